/*
 * Refuses authorization requests that lack the parameter tying them to the browser. OpenID Connect
 * requests, recognised from their scope, need a nonce, and all others need a state. Every other
 * event passes unchanged, and executeOnEvent never reads the stored configuration.
 */
package org.keycloak.services.clientpolicy.executor;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * Authorization requests bound to the browser session: a nonce for OpenID Connect requests, a state otherwise.
 */
public class SecureSessionEnforceExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return SecureSessionEnforceExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case AUTHORIZATION_REQUEST -> {
                // Only presence is checked, so an empty nonce or state is non-null and passes. A
                // request with an openid scope that sends a state but no nonce is still refused.
                if (TokenManager.isOpenIdRequest(context.getParams().getFirst("scope"))) {
                    if (context.getParams().getFirst("nonce") == null) {
                        throw new ClientPolicyException("invalid_request", "Missing parameter: nonce");
                    }
                } else if (context.getParams().getFirst("state") == null) {
                    throw new ClientPolicyException("invalid_request", "Missing parameter: state");
                }
            }
            default -> {
            }
        }
    }
}
