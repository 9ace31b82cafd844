/*
 * Checks or rewrites the proposed client representation on REGISTER and UPDATE events and ignores
 * every other event. setupConfiguration stores the policy's JSON settings, and executeOnEvent asks
 * autoConfigure for the auto-configure flag from them each time it runs, so the settings must be
 * stored before the first event.
 */
package org.keycloak.services.clientpolicy.executor;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyEvent;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * The client has full scope disabled: set on registration and update when {@code auto-configure}, otherwise required.
 */
public class FullScopeDisabledExecutor implements ClientPolicyExecutorProvider {

    /**
     * Policy settings from setupConfiguration; while this is null, autoConfigure treats
     * auto-configure as off.
     */
    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return FullScopeDisabledExecutorFactory.PROVIDER_ID;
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
                // Auto-configure forces the flag to false in place, so the representation carries
                // false whatever the request sent.
                if (autoConfigure()) {
                    rep.setFullScopeAllowed(false);
                } else if (Boolean.TRUE.equals(rep.isFullScopeAllowed())
                        || rep.isFullScopeAllowed() == null && context.getEvent() == ClientPolicyEvent.REGISTER) {
                    // A true value is rejected on either event, while an absent (null) value is
                    // rejected on REGISTER only. On UPDATE a null value passes, and false passes
                    // on both events.
                    throw new ClientPolicyException("invalid_client_metadata", "Invalid fullScopeAllowed");
                }
            }
            default -> {
            }
        }
    }

    private boolean autoConfigure() {
        return configuration != null && configuration.path("auto-configure").asBoolean(false);
    }
}
