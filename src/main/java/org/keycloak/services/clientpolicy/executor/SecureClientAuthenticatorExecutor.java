/*
 * Checks the client authentication method at two points. On registration it fills a missing method
 * from the configured default, and on registration or update it rejects a proposed method outside
 * the allowed list. On token, refresh, service-account and password-grant requests it rejects a
 * confidential client whose stored method is outside that list. The allowed list is rebuilt from
 * the configuration on each check.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.ArrayList;
import java.util.List;


import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyEvent;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * Only the client authenticators of {@code allowed-client-authenticators}: a registration without one gets
 * {@code default-client-authenticator}; token requests of a client with another are refused.
 */
public class SecureClientAuthenticatorExecutor implements ClientPolicyExecutorProvider {

    /**
     * Null until setupConfiguration runs; a null configuration leaves the allowed list empty and
     * gives no default.
     */
    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return SecureClientAuthenticatorExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        // Read before the switch for every event, though only the registration and update branch
        // uses it.
        ClientRepresentation rep = context.getProposedClientRepresentation();
        switch (context.getEvent()) {
            case REGISTER, UPDATE -> {
                String defaultAuthenticator = configuration == null ? null : configuration.path("default-client-authenticator").asText(null);
                // On update a missing method stays unset, so the allowed-list check below is
                // skipped. For example, with default client-jwt a registration without a method
                // gets client-jwt, which must then itself be in the allowed list. With no default
                // configured, the method stays null and passes.
                if (rep.getClientAuthenticatorType() == null && context.getEvent() == ClientPolicyEvent.REGISTER) {
                    rep.setClientAuthenticatorType(defaultAuthenticator);
                }
                if (rep.getClientAuthenticatorType() != null && !allowed().contains(rep.getClientAuthenticatorType())) {
                    throw new ClientPolicyException("invalid_client_metadata", "Invalid client metadata: token_endpoint_auth_method");
                }
            }
            case TOKEN_REQUEST, SERVICE_ACCOUNT_TOKEN_REQUEST, TOKEN_REFRESH, RESOURCE_OWNER_PASSWORD_CREDENTIALS_REQUEST -> {
                // Public clients skip the check. For a confidential client, an empty allowed list
                // rejects every method.
                if (!context.getClient().isPublicClient() && !allowed().contains(context.getClient().getClientAuthenticatorType())) {
                    throw new ClientPolicyException("invalid_client", "Configured client authentication method not allowed for client");
                }
            }
            default -> {
            }
        }
    }

    private boolean autoConfigure() {
        return configuration != null && configuration.path("auto-configure").asBoolean(false);
    }

    /**
     * Adds the text of each element of the allowed-client-authenticators array. A missing key
     * yields an empty list.
     */
    private List<String> allowed() {
        List<String> allowed = new ArrayList<>();
        if (configuration != null) {
            configuration.path("allowed-client-authenticators").forEach(a -> allowed.add(a.asText()));
        }
        return allowed;
    }
}
