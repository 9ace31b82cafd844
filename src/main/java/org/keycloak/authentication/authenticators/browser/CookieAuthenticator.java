package org.keycloak.authentication.authenticators.browser;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.Authenticator;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.TokenManager;

/**
 * Single sign-on: succeeds with the user session of a valid KEYCLOAK_IDENTITY cookie, unless the client asks for a
 * new login (prompt=login) or its max_age is exceeded by the session's authentication time.
 */
public class CookieAuthenticator implements Authenticator {

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        UserSessionModel userSession = AuthenticationProcessor.authenticateIdentityCookie(context.getSession(), context.getRealm());
        if (userSession == null || TokenManager.scopeNames(context.getAuthenticationSession().getClientNote("prompt")).contains("login")) {
            context.attempted();
            return;
        }
        String maxAge = context.getAuthenticationSession().getClientNote("max_age");
        String authTime = userSession.getNote(UserSessionModel.AUTH_TIME);
        if (maxAge != null && authTime != null) {
            try {
                if (Integer.parseInt(authTime) + Integer.parseInt(maxAge) < System.currentTimeMillis() / 1000) {
                    context.attempted();
                    return;
                }
            } catch (NumberFormatException e) {
                context.attempted();
                return;
            }
        }
        context.setUser(userSession.getUser());
        context.attachUserSession(userSession);
        context.success();
    }

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
