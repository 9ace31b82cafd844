/*
 * Has two independent duties in executeOnEvent. On REGISTER and UPDATE it may switch the implicit
 * flow off in the proposed representation, depending on the auto-configure flag that autoConfigure
 * reads from setupConfiguration's JSON. On AUTHORIZATION_REQUEST it refuses response types that
 * contain token, whatever the configuration.
 */
package org.keycloak.services.clientpolicy.executor;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * No implicit or hybrid flow: authorization requests whose response type holds a token are refused; the client's
 * implicit flow is switched off on registration and update when {@code auto-configure}.
 */
public class RejectImplicitGrantExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return RejectImplicitGrantExecutorFactory.PROVIDER_ID;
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
                    // This happens only with auto-configure on. Otherwise a client with the
                    // implicit flow enabled passes unchanged, but its implicit requests are still
                    // refused below.
                    rep.setImplicitFlowEnabled(false);
                }
            }
            case AUTHORIZATION_REQUEST -> {
                String responseType = context.getParams().getFirst("response_type");
                // A substring test, so "token", "id_token", "code token" and "code id_token" are
                // all refused, while "code" and a missing response_type pass.
                if (responseType != null && (responseType.contains("token"))) {
                    throw new ClientPolicyException("invalid_request", "Implicit/Hybrid flow is prohibited.");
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
