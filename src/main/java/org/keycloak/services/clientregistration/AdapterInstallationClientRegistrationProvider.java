/*
 * Serves the adapter configuration of one client as JSON. The request's bearer token is checked
 * through ClientRegistrationAuth.requireView before anything is read from the client, and the
 * answer is then built from realm and client settings. Keys keep their insertion order, so the
 * JSON lists realm first and confidential-port last.
 */
package org.keycloak.services.clientregistration;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.LinkedHashMap;
import java.util.Map;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;

/**
 * Gives the adapter configuration (keycloak.json) of a registered client (/realms/{realm}/clients-registrations/install).
 */
public class AdapterInstallationClientRegistrationProvider implements ClientRegistrationProvider {

    private final KeycloakSession session;

    public AdapterInstallationClientRegistrationProvider(KeycloakSession session) {
        this.session = session;
    }

    @GET
    @Path("/{clientId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response get(@PathParam("clientId") String clientId) {
        // Reads and checks the Authorization header at once, so a token that cannot be decoded,
        // comes from another issuer or has expired fails here with 401.
        ClientRegistrationAuth auth = new ClientRegistrationAuth(session);
        RealmModel realm = session.getContext().getRealm();
        ClientModel client = clientId == null ? null : realm.getClientByClientId(clientId);
        // Throws unless the caller may view the client and the client exists, so client is
        // non-null below. A registration access token also runs the realm's before-view policies
        // here.
        auth.requireView(client);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("realm", realm.getName());
        config.put("auth-server-url", OIDCHttpRequest.getBaseUri().toString());
        config.put("ssl-required", realm.getSslRequired().name().toLowerCase());
        config.put("resource", client.getClientId());
        if (client.isBearerOnly()) {
            config.put("bearer-only", true);
        }
        if (client.isPublicClient()) {
            config.put("public-client", true);
        } else if (client.getSecret() != null) {
            config.put("credentials", Map.of("secret", client.getSecret()));
        }
        config.put("confidential-port", 0);
        return Response.ok(config).build();
    }

    @Override
    public void close() {
    }
}
