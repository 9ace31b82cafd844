package org.keycloak.services.clientpolicy.executor;

import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * The access tokens of the token requests carry only the claims of the mappers added to lightweight access tokens
 * (and the subject); the others are available through token introspection.
 */
public class UseLightweightAccessTokenExecutor implements ClientPolicyExecutorProvider {

    private final KeycloakSession session;

    public UseLightweightAccessTokenExecutor(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String getProviderId() {
        return UseLightweightAccessTokenExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case TOKEN_REQUEST, TOKEN_REFRESH, SERVICE_ACCOUNT_TOKEN_REQUEST, RESOURCE_OWNER_PASSWORD_CREDENTIALS_REQUEST ->
                    session.setAttribute(Constants.USE_LIGHTWEIGHT_ACCESS_TOKEN_ENABLED, Boolean.TRUE);
            default -> {
            }
        }
    }
}
