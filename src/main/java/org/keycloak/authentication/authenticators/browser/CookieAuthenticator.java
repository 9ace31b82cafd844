package org.keycloak.authentication.authenticators.browser;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.authenticators.conditional.ConditionalLoaAuthenticator;
import org.keycloak.models.Constants;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.sessions.AuthenticationSessionModel;

/**
 * Single sign-on: succeeds with the user session of a valid KEYCLOAK_IDENTITY cookie, unless the client asks for a
 * new login (prompt=login) or its max_age is exceeded by the session's authentication time. When the client asks for
 * a higher level of authentication than the session's (step-up), the user is known but the flow goes on.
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
        AuthenticationSessionModel authSession = context.getAuthenticationSession();
        if (userSession.getNote(Constants.LOA_MAP) != null) {
            authSession.setAuthNote(Constants.LOA_MAP, userSession.getNote(Constants.LOA_MAP));
        }
        context.setUser(userSession.getUser());
        context.attachUserSession(userSession);
        int previousLevel = ConditionalLoaAuthenticator.previousLevel(authSession);
        if (ConditionalLoaAuthenticator.requestedLevel(authSession) > previousLevel) {
            // step-up: the levels of the session count, the higher one requested is still to be authenticated
            authSession.setAuthNote(Constants.LEVEL_OF_AUTHENTICATION, String.valueOf(previousLevel));
            context.attempted();
            return;
        }
        authSession.setAuthNote(Constants.LEVEL_OF_AUTHENTICATION, String.valueOf(Constants.MINIMUM_LOA));
        context.success();
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        // no form of this step is ever submitted
    }

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
