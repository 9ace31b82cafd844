/*
 * Revokes a token for its own authenticated client: it decodes the token, ends the client's
 * session for refresh and offline tokens, then records the token id as revoked in the single-use
 * store until the token expires. Failed client authentication, a missing token and a token issued
 * to another client are errors; every other path answers 200 with no-store headers.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.util.Map;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.SingleUseObjectProvider;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.AuthorizeClientUtil;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.RefreshToken;

/**
 * Token revocation (RFC 7009) at /realms/{realm}/protocol/openid-connect/revoke. A refresh token ends its client's
 * session (and the user session when no other client is left in it); an access token is refused from then on until
 * it expires. An invalid or expired token is answered 200 as well (RFC 7009 section 2.2).
 */
public class TokenRevocationEndpoint {

    private final KeycloakSession session;

    public TokenRevocationEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response revoke() {
        MultivaluedMap<String, String> form = OIDCHttpRequest.getDecodedFormParameters();
        ClientModel client = AuthorizeClientUtil.authorizeClient(session, form, OIDCHttpRequest.getHttpHeaders());
        String encoded = form.getFirst("token");
        if (encoded == null || encoded.isEmpty()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Token not provided",
                    Response.Status.BAD_REQUEST);
        }
        TokenManager tokenManager = new TokenManager(session);
        RefreshToken token = session.tokens().decode(encoded, RefreshToken.class);
        // A token that fails to decode, comes from another issuer or has expired needs no action.
        if (token == null || !tokenManager.issuer().equals(token.getIssuer()) || tokenManager.isExpired(token)) {
            return ok();
        }
        // A client can revoke only tokens issued for itself; any other client gets 400.
        if (!client.getClientId().equals(token.getIssuedFor())) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Unmatching clients",
                    Response.Status.BAD_REQUEST);
        }
        RealmModel realm = session.getContext().getRealm();
        if (TokenManager.TOKEN_TYPE_REFRESH.equals(token.getType()) || TokenManager.TOKEN_TYPE_OFFLINE.equals(token.getType())) {
            // Offline tokens look up the offline session store, refresh tokens the regular one,
            // both by the session id in the token.
            UserSessionModel userSession = TokenManager.TOKEN_TYPE_OFFLINE.equals(token.getType())
                    ? session.sessions().getOfflineUserSession(realm, token.getSessionId())
                    : session.sessions().getUserSession(realm, token.getSessionId());
            if (userSession != null) {
                AuthenticatedClientSessionModel clientSession = userSession.getAuthenticatedClientSessionByClient(client.getId());
                if (clientSession != null) {
                    clientSession.detachFromUserSession();
                }
                // The user session is removed only once no client session is left in it, so other
                // clients keep their logins.
                if (userSession.getAuthenticatedClientSessions().isEmpty()) {
                    session.sessions().removeUserSession(realm, userSession);
                }
            }
        }
        if (token.getId() != null && token.getExp() != null) {
            // Lifespan runs from now to the token's exp plus one, e.g. exp 1000 and current time
            // 940 give 61, so the revoked mark outlives the token by one unit.
            long lifespan = token.getExp() - TokenManager.currentTime() + 1;
            // The key is the token id with the revoked suffix; tokens without an id or exp are not
            // marked.
            session.singleUseObjects().put(token.getId() + SingleUseObjectProvider.REVOKED_KEY, lifespan, Map.of());
        }
        return ok();
    }

    /**
     * no-store and no-cache keep the response out of caches.
     */
    private static Response ok() {
        return Response.ok().header("Cache-Control", "no-store").header("Pragma", "no-cache").build();
    }

    @OPTIONS
    public Response preflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "POST, OPTIONS").build();
    }
}
