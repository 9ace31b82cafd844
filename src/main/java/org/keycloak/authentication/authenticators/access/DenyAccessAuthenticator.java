/*
 * Ends the flow with an access-denied error page whatever is posted, and records an access_denied
 * event.
 */
package org.keycloak.authentication.authenticators.access;

import java.util.Optional;

import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.AuthenticationFlowContext;
import org.keycloak.authentication.AuthenticationFlowError;
import org.keycloak.authentication.Authenticator;
import org.keycloak.models.AuthenticatorConfigModel;

/**
 * Always denies access with an error page showing the configured message (a message key of the theme or a text),
 * by default {@code accessDenied}.
 */
public class DenyAccessAuthenticator implements Authenticator {

    @Override
    public void authenticate(AuthenticationFlowContext context) {
        // Each stage tolerates absence. With no config, no map entry, or a blank value such as "
        // ", it falls back to accessDenied; a value such as "deny-access-role1" is used as given.
        String errorMessage = Optional.ofNullable(context.getAuthenticatorConfig())
                .map(AuthenticatorConfigModel::getConfig)
                .map(config -> config.get("denyErrorMessage"))
                .filter(message -> !message.isBlank())
                .orElse("accessDenied");
        context.getEvent().error("access_denied");
        // Status 401. The page is passed along with the failure so the browser receives it.
        Response challenge = context.form().setError(errorMessage).createErrorPage(Response.Status.UNAUTHORIZED);
        context.failure(AuthenticationFlowError.ACCESS_DENIED, challenge);
    }

    @Override
    public void action(AuthenticationFlowContext context) {
        // A form post is denied the same way, so posting cannot pass the step.
        authenticate(context);
    }

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
