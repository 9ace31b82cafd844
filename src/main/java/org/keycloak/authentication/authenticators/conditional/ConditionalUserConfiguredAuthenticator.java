/*
 * Decides a condition by asking the sibling steps of the same sub-flow whether the current user is
 * set up for them. It lists the executions of this step's parent flow. It skips nested flows, this
 * execution itself, providers that cannot be found and other conditions, then calls configuredFor
 * on each remaining step. Every required step must be configured; when there is none, at least one
 * configured alternative is needed.
 */
package org.keycloak.authentication.authenticators.conditional;

import java.util.List;
import java.util.stream.Collectors;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.Authenticator;
import org.keycloak.authentication.AuthenticatorFactory;
import org.keycloak.models.AuthenticationExecutionModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

/**
 * "Condition - user configured": matches when the user has what the other steps of the sub-flow need (all its
 * required steps, or one of its alternatives).
 */
public class ConditionalUserConfiguredAuthenticator implements ConditionalAuthenticator {

    @Override
    public boolean matchCondition(AuthenticationFlowContext context) {
        UserModel user = context.getUser();
        if (user == null) {
            return false;
        }
        KeycloakSession session = context.getSession();
        RealmModel realm = context.getRealm();
        // Only direct siblings are checked: nested flows are not looked into, and this execution
        // is excluded by its id.
        List<AuthenticationExecutionModel> executions = realm
                .getAuthenticationExecutionsStream(context.getExecution().getParentFlow())
                .filter(e -> !e.isAuthenticatorFlow() && !e.getId().equals(context.getExecution().getId()))
                .collect(Collectors.toList());
        boolean anyRequired = false;
        boolean anyAlternativeConfigured = false;
        for (AuthenticationExecutionModel execution : executions) {
            AuthenticatorFactory factory = (AuthenticatorFactory) session.getKeycloakSessionFactory()
                    .getProviderFactory(Authenticator.class, execution.getAuthenticator());
            // An execution whose provider factory cannot be found is skipped rather than failing
            // the condition.
            if (factory == null) {
                continue;
            }
            Authenticator authenticator = factory.create(session);
            // Other conditions are skipped, so they count neither as required nor as alternative.
            if (authenticator instanceof ConditionalAuthenticator) {
                continue;
            }
            boolean configured = authenticator.configuredFor(session, realm, user);
            // One unconfigured required step decides false at once. Steps with any requirement
            // other than required or alternative are not counted.
            if (execution.getRequirement() == AuthenticationExecutionModel.Requirement.REQUIRED) {
                anyRequired = true;
                if (!configured) {
                    return false;
                }
            } else if (execution.getRequirement() == AuthenticationExecutionModel.Requirement.ALTERNATIVE && configured) {
                anyAlternativeConfigured = true;
            }
        }
        // Example: a configured required OTP step plus an unconfigured alternative gives true. A
        // sub-flow with no required step and no configured alternative gives false, and so does an
        // empty one.
        return anyRequired || anyAlternativeConfigured;
    }

    @Override
    public boolean requiresUser() {
        return true;
    }

    @Override
    public void close() {
    }
}
