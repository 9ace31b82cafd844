package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.grants.ciba.CibaGrantType;
import org.keycloak.protocol.oidc.grants.ciba.channel.AuthenticationChannelResponse;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.JsonWebToken;

/**
 * Receives the result of a CIBA authentication from the authentication device, at
 * /realms/{realm}/protocol/openid-connect/ext/ciba/auth/callback.
 * <p>
 * The device answers with the bearer token it was sent and {"status": "SUCCEED"|"UNAUTHORIZED"|"CANCELLED"}; the answer
 * is recorded, once, for the client's next poll of the token endpoint.
 */
public class BackchannelAuthenticationCallbackEndpoint {

    private final KeycloakSession session;

    public BackchannelAuthenticationCallbackEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response processAuthenticationChannelResult(AuthenticationChannelResponse response) {
        RealmModel realm = session.getContext().getRealm();
        String header = OIDCHttpRequest.getHttpHeaders().getHeaderString(HttpHeaders.AUTHORIZATION);
        String[] parts = header == null ? new String[0] : header.trim().split("\\s+", 2);
        JsonWebToken bearer = parts.length == 2 && "bearer".equalsIgnoreCase(parts[0])
                ? session.tokens().decode(parts[1], JsonWebToken.class) : null;
        TokenManager tokenManager = new TokenManager(session);
        if (bearer == null || !BackchannelAuthenticationEndpoint.CHANNEL_TOKEN_TYPE.equals(bearer.getType())
                || !tokenManager.issuer().equals(bearer.getIssuer()) || tokenManager.isExpired(bearer)) {
            throw OAuth2ErrorException.bearer(realm.getName(), OAuth2ErrorException.INVALID_TOKEN, "Invalid token",
                    Response.Status.UNAUTHORIZED);
        }
        if (response == null || response.getStatus() == null) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Missing parameter: status",
                    Response.Status.BAD_REQUEST);
        }
        Map<String, String> notes = CibaGrantType.getAuthRequest(session, bearer.getId());
        if (notes == null || !CibaGrantType.putAuthResult(session, bearer.getId(), notes, response.getStatus().name())) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "The authentication request is not pending",
                    Response.Status.BAD_REQUEST);
        }
        return Response.ok().build();
    }
}
