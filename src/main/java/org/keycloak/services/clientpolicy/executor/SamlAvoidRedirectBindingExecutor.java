/*
 * On REGISTER and UPDATE it skips clients of other protocols, then either turns the
 * force-POST-binding attribute on or rejects a SAML client that lacks it. On SAML authentication
 * and logout requests it refuses the redirect binding. Settings come from setupConfiguration, and
 * nothing else is kept between calls.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.protocol.saml.SamlProtocol;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * A SAML client uses the POST binding: "Force POST binding" turned on at registration and update when
 * {@code auto-configure}, otherwise required; requests by the redirect binding are refused.
 */
public class SamlAvoidRedirectBindingExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return SamlAvoidRedirectBindingExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case REGISTER, UPDATE -> {
                ClientRepresentation rep = context.getProposedClientRepresentation();
                // The return exits executeOnEvent, so a client of any other protocol passes
                // untouched, even with auto-configure on.
                if (!SamlProtocol.LOGIN_PROTOCOL.equals(rep.getProtocol())) {
                    return;
                }
                // Works on a copy, so the request's map is never edited in place. A null map
                // becomes an empty one, and the copy is written back at the end.
                Map<String, String> attributes = rep.getAttributes() == null ? new HashMap<>() : new HashMap<>(rep.getAttributes());
                if (configuration != null && configuration.path("auto-configure").asBoolean(false)) {
                    attributes.put(SamlProtocol.SAML_FORCE_POST_BINDING, "true");
                } else if (!Boolean.parseBoolean(attributes.get(SamlProtocol.SAML_FORCE_POST_BINDING))) {
                    throw new ClientPolicyException("invalid_client_metadata", "Force POST binding is not enabled for the client");
                }
                // Reached only when no exception was thrown, and from then on the representation
                // carries the new mutable map.
                rep.setAttributes(attributes);
            }
            case SAML_AUTHN_REQUEST, SAML_LOGOUT_REQUEST -> {
                // The binding is read from the request parameters, so the POST binding or an
                // absent value passes.
                if (SamlProtocol.SAML_REDIRECT_BINDING.equals(context.getParams().getFirst(SamlProtocol.SAML_BINDING))) {
                    throw new ClientPolicyException("invalid_request", "REDIRECT binding is used for the login or logout request");
                }
            }
            default -> {
            }
        }
    }
}
