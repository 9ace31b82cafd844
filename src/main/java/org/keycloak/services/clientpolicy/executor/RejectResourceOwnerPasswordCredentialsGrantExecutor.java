/*
 * On RESOURCE_OWNER_PASSWORD_CREDENTIALS_REQUEST it throws invalid_grant unconditionally. On
 * REGISTER and UPDATE it switches direct access grants off in the proposed representation, but
 * only when the auto-configure flag from setupConfiguration is set. Other events pass.
 */
package org.keycloak.services.clientpolicy.executor;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * No resource owner password credentials grant; the client's direct access grants are switched off on registration
 * and update when {@code auto-configure}.
 */
public class RejectResourceOwnerPasswordCredentialsGrantExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return RejectResourceOwnerPasswordCredentialsGrantExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        ClientRepresentation rep = context.getProposedClientRepresentation();
        switch (context.getEvent()) {
            case REGISTER, UPDATE -> {
                if (autoConfigure()) {
                    // Without auto-configure a client keeps direct access grants enabled, but
                    // every password grant it attempts is still refused below.
                    rep.setDirectAccessGrantsEnabled(false);
                }
            }
            // There is no condition and no configuration lookup: this event alone is enough to
            // fail the request.
            case RESOURCE_OWNER_PASSWORD_CREDENTIALS_REQUEST ->
                throw new ClientPolicyException("invalid_grant", "resource owner password credentials grant is prohibited.");
            default -> {
            }
        }
    }

    private boolean autoConfigure() {
        return configuration != null && configuration.path("auto-configure").asBoolean(false);
    }
}
