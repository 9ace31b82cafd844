/*
 * Answers token introspection for access tokens. The token must verify, and its user must still be
 * reachable: through an active user session for a token with a session id, or as an enabled user
 * found by subject otherwise. An active answer holds the token's claims as JSON plus client_id,
 * username, token_type and active true; session-bound answers also get the claims of the client's
 * introspection mappers. Any failed check gives just active false, still with HTTP 200.
 */
package org.keycloak.protocol.oidc;

import com.fasterxml.jackson.databind.node.ObjectNode;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.representations.AccessToken;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.services.util.DPoPUtil;
import org.keycloak.util.JsonSerialization;

public class AccessTokenIntrospectionProvider implements TokenIntrospectionProvider {

    protected final KeycloakSession session;

    public AccessTokenIntrospectionProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public Response introspect(String token) {
        TokenManager tokenManager = new TokenManager(session);
        // Null means verification failed; the answer then reveals nothing beyond active false.
        AccessToken accessToken = tokenManager.verifyAccessToken(token);
        if (accessToken == null) {
            return inactive();
        }
        UserModel user;
        // A session id ties the token to a user session, so the token counts as inactive once that
        // session has ended.
        if (accessToken.getSessionId() != null) {
            UserSessionModel userSession = tokenManager.activeUserSession(accessToken);
            if (userSession == null) {
                return inactive();
            }
            user = userSession.getUser();
            // The entity is the ObjectNode that active built; the mapper step below adds to it in
            // place before it is returned.
            Response response = active(accessToken, user, tokenType(accessToken));
            // the claims of the mappers included in the introspection
            ClientModel client = session.getContext().getRealm().getClientByClientId(accessToken.getIssuedFor());
            // There is no client session if the issued-for client no longer exists in the realm or
            // has no session inside this user session. The answer then keeps only the token's own
            // claims.
            AuthenticatedClientSessionModel clientSession = client == null ? null
                    : userSession.getAuthenticatedClientSessionByClient(client.getId());
            if (clientSession != null) {
                // The cast holds because active always sets an ObjectNode entity. The scopes come
                // from the scope note saved on the client session.
                tokenManager.mapClaims((ObjectNode) response.getEntity(), TokenManager.INTROSPECTION, client, userSession,
                        clientSession, tokenManager.clientScopes(client, clientSession.getNote(TokenManager.SCOPE_PARAM)));
            }
            return response;
        } else {
            // A token without a subject, or whose subject user is gone or disabled, is reported as
            // inactive.
            user = accessToken.getSubject() == null ? null
                    : session.users().getUserById(session.getContext().getRealm(), accessToken.getSubject());
            if (user == null || !user.isEnabled()) {
                return inactive();
            }
        }
        return active(accessToken, user, tokenType(accessToken));
    }

    private static String tokenType(AccessToken token) {
        // DPoP-bound tokens report the DPoP type; every other token reports Bearer.
        return DPoPUtil.isBound(token) ? DPoPUtil.DPOP_TOKEN_TYPE : TokenManager.TOKEN_TYPE_BEARER;
    }

    static Response active(JsonWebToken token, UserModel user, String tokenType) {
        // valueToTree turns the token's claims into a mutable tree so the fields below can be
        // added.
        ObjectNode claims = JsonSerialization.mapper.valueToTree(token);
        if (token.getIssuedFor() != null) {
            // client_id mirrors the issued-for claim and is left out when that claim is absent.
            claims.put("client_id", token.getIssuedFor());
        }
        // A null user leaves username out.
        if (user != null) {
            claims.put("username", user.getUsername());
        }
        claims.put("token_type", tokenType);
        // Put after the token's claims, so a claim already named token_type or active is
        // overwritten by these values.
        claims.put("active", true);
        return Response.ok(claims, MediaType.APPLICATION_JSON_TYPE).build();
    }

    static Response inactive() {
        // Only active false, so an inactive token discloses none of its claims.
        ObjectNode claims = JsonSerialization.createObjectNode();
        claims.put("active", false);
        return Response.ok(claims, MediaType.APPLICATION_JSON_TYPE).build();
    }

    @Override
    public void close() {
    }
}
