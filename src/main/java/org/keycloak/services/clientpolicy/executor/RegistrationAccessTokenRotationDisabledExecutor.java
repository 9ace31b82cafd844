package org.keycloak.services.clientpolicy.executor;

import org.keycloak.models.KeycloakSession;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * An update of the client through the registration service with its registration access token answers that same
 * token, which stays valid, instead of a new one.
 */
public class RegistrationAccessTokenRotationDisabledExecutor implements ClientPolicyExecutorProvider {

    /** Session attribute: the registration access token of the request is not rotated. */
    public static final String ROTATION_DISABLED = "registration.access.token.rotation.disabled";

    private final KeycloakSession session;

    public RegistrationAccessTokenRotationDisabledExecutor(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String getProviderId() {
        return RegistrationAccessTokenRotationDisabledExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case UPDATE -> {
                if (ClientPolicyContext.BY_REGISTRATION_ACCESS_TOKEN.equals(context.getUpdater())) {
                    session.setAttribute(ROTATION_DISABLED, Boolean.TRUE);
                }
            }
            default -> {
            }
        }
    }
}
