package org.keycloak.authorization.protection.introspect;

import com.fasterxml.jackson.databind.node.ObjectNode;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.AccessTokenIntrospectionProvider;

/**
 * Introspects an RPT (token_type_hint requesting_party_token): the answer of an access token, with the permissions
 * of its authorization claim as {@code permissions}.
 */
public class RPTIntrospectionProvider extends AccessTokenIntrospectionProvider {

    public RPTIntrospectionProvider(KeycloakSession session) {
        super(session);
    }

    @Override
    public Response introspect(String token) {
        Response response = super.introspect(token);
        ObjectNode claims = (ObjectNode) response.getEntity();
        if (claims.has("authorization")) {
            claims.set("permissions", claims.get("authorization").get("permissions"));
            claims.remove("authorization");
        }
        return response;
    }
}
