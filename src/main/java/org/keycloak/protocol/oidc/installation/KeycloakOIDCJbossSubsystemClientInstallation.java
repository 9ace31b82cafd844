/*
 * Writes a secure-deployment XML element for the Keycloak subsystem that describes the client. The
 * element holds the realm, the server URL, the client kind, the SSL requirement and the client id,
 * adds the plain secret when there is one, and adds role mappings when the client has roles. Like
 * the CLI form, it reuses KeycloakOIDCClientInstallation.credentials and writes only its "secret"
 * entry. The element text is returned as the plain-text body of an OK response.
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

public class KeycloakOIDCJbossSubsystemClientInstallation implements ClientInstallationProvider {

    public static final String PROVIDER_ID = "keycloak-oidc-jboss-subsystem";

    @Override
    public Response generateInstallation(KeycloakSession session, RealmModel realm, ClientModel client, URI serverBaseUri) {
        // The name attribute is placeholder text that the user replaces with the WAR module name.
        StringBuilder xml = new StringBuilder("<secure-deployment name=\"WAR MODULE NAME.war\">\n");
        xml.append("    <realm>").append(realm.getName()).append("</realm>\n");
        xml.append("    <auth-server-url>").append(serverBaseUri).append("</auth-server-url>\n");
        // bearer-only takes precedence over public-client; a confidential client gets neither
        // element.
        if (client.isBearerOnly()) {
            xml.append("    <bearer-only>true</bearer-only>\n");
        } else if (client.isPublicClient()) {
            xml.append("    <public-client>true</public-client>\n");
        }
        // The enum name is written unchanged, e.g. EXTERNAL, not lower-cased as in keycloak.json.
        xml.append("    <ssl-required>").append(realm.getSslRequired().name()).append("</ssl-required>\n");
        xml.append("    <resource>").append(client.getClientId()).append("</resource>\n");
        // Public clients get no credential element. For the JWT authenticators, credentials
        // returns a map without a "secret" key, so no element is written there either.
        Map<String, Object> credentials = client.isPublicClient() ? null : KeycloakOIDCClientInstallation.credentials(client);
        if (credentials != null && credentials.get("secret") != null) {
            xml.append("    <credential name=\"secret\">").append(credentials.get("secret")).append("</credential>\n");
        }
        // findAny stops at the first role; a client with no roles leaves the element out.
        if (client.getRolesStream().findAny().isPresent()) {
            xml.append("    <use-resource-role-mappings>true</use-resource-role-mappings>\n");
        }
        xml.append("</secure-deployment>\n");
        return Response.ok(xml.toString(), MediaType.TEXT_PLAIN_TYPE).build();
    }

    @Override
    public ClientInstallationProvider create(KeycloakSession session) {
        // Stateless, so this one instance serves every session.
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
        return "Keycloak OIDC JBoss Subsystem XML";
    }

    @Override
    public String getHelpText() {
        return "The secure-deployment XML element of the Keycloak OIDC JBoss subsystem for this client; put it in the subsystem configuration of standalone.xml.";
    }

    @Override
    public String getFilename() {
        return "keycloak-oidc-subsystem.xml";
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
