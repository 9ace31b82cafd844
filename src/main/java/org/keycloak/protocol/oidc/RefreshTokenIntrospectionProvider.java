/*
 * Introspects refresh and offline tokens. The token is decoded and then put through a series of
 * checks, and any failed check yields the same inactive response, so the caller cannot tell which
 * check failed. A token passing every check is reported active together with its user and its own
 * token type.
 */
package org.keycloak.protocol.oidc;

import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.SingleUseObjectProvider;
import org.keycloak.models.UserSessionModel;
import org.keycloak.representations.RefreshToken;

public class RefreshTokenIntrospectionProvider implements TokenIntrospectionProvider {

    private final KeycloakSession session;

    public RefreshTokenIntrospectionProvider(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public Response introspect(String token) {
        TokenManager tokenManager = new TokenManager(session);
        RefreshToken refreshToken = session.tokens().decode(token, RefreshToken.class);
        // Inactive when decoding fails, the issuer differs from this realm's, the type is neither
        // refresh nor offline, the token is expired, or its id plus the revoked suffix is stored
        // as a single-use object.
        if (refreshToken == null || !tokenManager.issuer().equals(refreshToken.getIssuer())
                || !(TokenManager.TOKEN_TYPE_REFRESH.equals(refreshToken.getType())
                        || TokenManager.TOKEN_TYPE_OFFLINE.equals(refreshToken.getType()))
                || tokenManager.isExpired(refreshToken)
                || session.singleUseObjects().contains(refreshToken.getId() + SingleUseObjectProvider.REVOKED_KEY)) {
            return AccessTokenIntrospectionProvider.inactive();
        }
        // A token that passes every check is still inactive when activeUserSession finds no active
        // user session for it.
        UserSessionModel userSession = tokenManager.activeUserSession(refreshToken);
        if (userSession == null) {
            return AccessTokenIntrospectionProvider.inactive();
        }
        return AccessTokenIntrospectionProvider.active(refreshToken, userSession.getUser(), refreshToken.getType());
    }

    @Override
    public void close() {
    }
}
