/*
 * On client registration or update, rejects a proposed representation that turns front-channel
 * logout on unless the policy's allow-front-channel-logout flag is set. Every other event is
 * ignored.
 */
package org.keycloak.services.clientpolicy.executor;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * No front-channel logout for the client unless {@code allow-front-channel-logout}.
 */
public class SecureLogoutExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return SecureLogoutExecutorFactory.PROVIDER_ID;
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
                // Boolean.TRUE.equals treats a null setting as off, so an update that omits the
                // field is never refused.
                if (Boolean.TRUE.equals(rep.isFrontchannelLogout()) && !flag("allow-front-channel-logout")) {
                    throw new ClientPolicyException("invalid_client_metadata", "Front-channel logout is not allowed for this client");
                }
            }
            default -> {
            }
        }
    }

    /**
     * A missing configuration, a missing key or a non-boolean value all read as false.
     */
    private boolean flag(String name) {
        return configuration != null && configuration.path(name).asBoolean(false);
    }
}
