/*
 * Renders the client's adapter settings as JBoss CLI commands. It writes one :add operation on a
 * secure-deployment of the Keycloak subsystem and, for a client with a plain secret, a second
 * operation that adds the secret credential. The deployment name is placeholder text the user must
 * edit. Credentials come from KeycloakOIDCClientInstallation.credentials, but only its "secret"
 * entry is read, so JWT-based authenticators produce no credential command.
 */
package org.keycloak.protocol.oidc.installation;

import java.net.URI;
import java.util.Map;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.Config;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.ClientInstallationProvider;

public class KeycloakOIDCJbossSubsystemClientCliInstallation implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "keycloak-oidc-jboss-subsystem-cli";

    @Override
    public Response generateInstallation(KeycloakSession session, RealmModel realm, ClientModel client, URI serverBaseUri) {
        // Address prefix shared by both commands; its trailing slash lets the credential path be
        // appended directly.
        String deployment = "/subsystem=keycloak/secure-deployment=\"WAR MODULE NAME.war\"/";
        // Each attribute line ends in a comma and a backslash-newline, so the CLI reads the whole
        // :add as one command. ssl-required is written last because it closes the parenthesis.
        StringBuilder cli = new StringBuilder(deployment).append(":add( \\\n");
        cli.append("    realm=").append(realm.getName()).append(", \\\n");
        cli.append("    resource=").append(client.getClientId()).append(", \\\n");
        cli.append("    auth-server-url=").append(serverBaseUri).append(", \\\n");
        // Same precedence as in keycloak.json: bearer-only over public-client, and neither for a
        // confidential client.
        if (client.isBearerOnly()) {
            cli.append("    bearer-only=true, \\\n");
        } else if (client.isPublicClient()) {
            cli.append("    public-client=true, \\\n");
        }
        if (client.getRolesStream().findAny().isPresent()) {
            cli.append("    use-resource-role-mappings=true, \\\n");
        }
        // The enum name goes in unchanged, e.g. EXTERNAL, unlike the lower-cased value in
        // keycloak.json.
        cli.append("    ssl-required=").append(realm.getSslRequired().name()).append(")\n");
        // Public clients skip the credentials lookup entirely.
        Map<String, Object> credentials = client.isPublicClient() ? null : KeycloakOIDCClientInstallation.credentials(client);
        if (credentials != null && credentials.get("secret") != null) {
            // After a blank line, secret "abc" yields /subsystem=keycloak/secure-deployment="WAR
            // MODULE NAME.war"/credential=secret:add(value=abc).
            cli.append("\n").append(deployment).append("credential=secret:add(value=").append(credentials.get("secret")).append(")\n");
        }
        return Response.ok(cli.toString(), MediaType.TEXT_PLAIN_TYPE).build();
    }

    @Override
    public ClientInstallationProvider create(KeycloakSession session) {
        // Stateless, so the same instance is handed to every session.
        return this;
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getProtocol() {
        return "openid-connect";
    }

    @Override
    public String getDisplayType() {
        return "Keycloak OIDC JBoss Subsystem CLI";
    }

    @Override
    public String getHelpText() {
        return "The JBoss CLI script that configures the Keycloak OIDC subsystem for this client.";
    }

    @Override
    public String getFilename() {
        return "keycloak-oidc-subsystem.cli";
    }

    @Override
    public String getMediaType() {
        return "text/plain";
    }

    @Override
    public boolean isDownloadOnly() {
        return false;
    }
}
