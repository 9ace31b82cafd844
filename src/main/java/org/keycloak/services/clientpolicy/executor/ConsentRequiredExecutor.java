/*
 * Enforces consent on registration and update. With auto-configure on, it marks the proposed
 * client as requiring consent; otherwise it rejects proposals that turn consent off.
 */
package org.keycloak.services.clientpolicy.executor;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyEvent;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * The client requires consent: set on registration and update when {@code auto-configure}, otherwise required.
 */
public class ConsentRequiredExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return ConsentRequiredExecutorFactory.PROVIDER_ID;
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
                // Auto-configure overwrites whatever the request sent, so a proposal with
                // consentRequired false is accepted and changed to true.
                if (autoConfigure()) {
                    rep.setConsentRequired(true);
                } else if (Boolean.FALSE.equals(rep.isConsentRequired())
                        || rep.isConsentRequired() == null && context.getEvent() == ClientPolicyEvent.REGISTER) {
                    // Reached when consent is explicitly false, or left unset on a registration;
                    // an update that omits the field passes this check.
                    throw new ClientPolicyException("invalid_client_metadata", "Invalid consentRequired");
                }
            }
            default -> {
            }
        }
    }

    /**
     * A null configuration or an absent key counts as off.
     */
    private boolean autoConfigure() {
        return configuration != null && configuration.path("auto-configure").asBoolean(false);
    }
}
