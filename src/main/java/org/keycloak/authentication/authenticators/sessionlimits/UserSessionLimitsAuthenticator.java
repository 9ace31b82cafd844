/*
 * authenticate reads the two limits from the execution's config and counts the user's sessions in
 * the realm. Only when a client limit is set does it also count the sessions holding a client
 * session for the login's client. The realm count is checked before the client count, and only the
 * first exceeded limit is handled. handleLimitExceeded either logs out the oldest sessions and
 * lets the login succeed, or records an error event and fails the flow with a 403 error page.
 * action simply reruns authenticate.
 */
package org.keycloak.authentication.authenticators.sessionlimits;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jakarta.ws.rs.core.Response;

import org.jboss.logging.Logger;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.Authenticator;
import org.keycloak.models.ClientModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.services.managers.AuthenticationManager;

/**
 * Limits the sessions of the user: in the realm (realmLimit) and with the client of the login (clientLimit), 0
 * meaning no limit. When this login would go over a limit it is denied (an error page with the configured message,
 * by default {@code sessionLimitExceeded}) or the oldest sessions are logged out, as the behavior says.
 */
public class UserSessionLimitsAuthenticator implements Authenticator {

    private static final Logger logger = Logger.getLogger(UserSessionLimitsAuthenticator.class);

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        // Without an execution config both limits read as 0, so every login passes.
        Map<String, String> config = context.getAuthenticatorConfig() == null ? Map.of()
                : context.getAuthenticatorConfig().getConfig();
        int realmLimit = intConfig(config, "realmLimit");
        int clientLimit = intConfig(config, "clientLimit");
        // With no user in the flow there is nothing to count, and the step passes.
        if (context.getUser() == null) {
            context.success();
            return;
        }
        List<UserSessionModel> realmSessions = context.getSession().sessions()
                .getUserSessionsStream(context.getRealm(), context.getUser()).collect(Collectors.toList());
        ClientModel client = context.getAuthenticationSession().getClient();
        // A client limit of 0 or less skips the filtering: the empty list can never exceed a
        // non-positive limit.
        List<UserSessionModel> clientSessions = clientLimit <= 0 ? List.of() : realmSessions.stream()
                .filter(s -> s.getAuthenticatedClientSessionByClient(client.getId()) != null)
                .collect(Collectors.toList());
        if (exceedsLimit(realmSessions.size(), realmLimit)) {
            logger.debugf("Too many sessions in realm %s for user %s: %d", context.getRealm().getName(),
                    context.getUser().getUsername(), realmSessions.size());
            handleLimitExceeded(context, config, realmSessions, realmLimit);
        } else if (exceedsLimit(clientSessions.size(), clientLimit)) {
            logger.debugf("Too many sessions with client %s for user %s: %d", client.getClientId(),
                    context.getUser().getUsername(), clientSessions.size());
            handleLimitExceeded(context, config, clientSessions, clientLimit);
        } else {
            context.success();
        }
    }

    private static int intConfig(Map<String, String> config, String name) {
        String value = config.get(name);
        // Blank or absent means 0 (no limit); a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        return value == null || value.isBlank() ? 0 : Integer.parseInt(value.trim());
    }

    // this login makes one more session
    private static boolean exceedsLimit(int count, int limit) {
        // The existing sessions plus the new one must stay within the limit. With a limit of 3, a
        // count of 2 gives 2 - 2 = 0 and passes, while a count of 3 gives 1 and is over.
        return limit > 0 && count - (limit - 1) > 0;
    }

    private void handleLimitExceeded(AuthenticationFlowContext context, Map<String, String> config,
            List<UserSessionModel> sessions, int limit) {
        // Only this exact string selects termination; any other or missing behavior denies the
        // login.
        if ("Terminate oldest session".equals(config.get("behavior"))) {
            sessions.stream()
                    .sorted(Comparator.comparingInt(UserSessionModel::getLastSessionRefresh))
                    .limit(sessions.size() - (limit - 1))
                    .forEach(s -> AuthenticationManager.backchannelLogout(context.getSession(), context.getRealm(), s));
            context.success();
            return;
        }
        String errorMessage = config.get("errorMessage");
        if (errorMessage == null || errorMessage.isBlank()) {
            errorMessage = "sessionLimitExceeded";
        }
        context.getEvent().error("generic_authentication_error");
        Response challenge = context.form().setError(errorMessage).createErrorPage(Response.Status.FORBIDDEN);
        context.failure(AuthenticationFlowError.GENERIC_AUTHENTICATION_ERROR, challenge);
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        authenticate(context);
    }

    @Override
    public boolean requiresUser() {
        return true;
    }

    @Override
    public void close() {
    }
}
