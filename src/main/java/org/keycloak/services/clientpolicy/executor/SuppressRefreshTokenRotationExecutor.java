package org.keycloak.services.clientpolicy.executor;

import org.keycloak.models.KeycloakSession;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * A refresh request answers the refresh token it was sent, which stays in use, instead of a new one.
 */
public class SuppressRefreshTokenRotationExecutor implements ClientPolicyExecutorProvider {

    /** Session attribute: the refresh token of the refresh request is not rotated. */
    public static final String REFRESH_TOKEN_ROTATION_SUPPRESSED = "refresh.token.rotation.suppressed";

    private final KeycloakSession session;

    public SuppressRefreshTokenRotationExecutor(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String getProviderId() {
        return SuppressRefreshTokenRotationExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case TOKEN_REFRESH -> session.setAttribute(REFRESH_TOKEN_ROTATION_SUPPRESSED, Boolean.TRUE);
            default -> {
            }
        }
    }
}
