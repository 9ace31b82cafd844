/*
 * Enforces two boolean client attributes on SAML clients at two stages. When a client is
 * registered or updated, the proposed representation is either patched to turn both on or
 * rejected. When the client later sends an authentication or logout request, its stored attributes
 * are read again, and the request fails if either is off. The configuration given to
 * setupConfiguration is only read, never changed.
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
 * A SAML client signs its requests and gets signed documents: the client's signature settings are turned on at
 * registration and update when {@code auto-configure}, otherwise required; the requests of a client without them are
 * refused.
 */
public class SamlSignatureEnforcerExecutor implements ClientPolicyExecutorProvider {

    /**
     * Attribute names, checked in this order. The first one found off raises the exception, and
     * both must parse as true to pass.
     */
    private static final String[] SIGNATURES = {SamlProtocol.SAML_CLIENT_SIGNATURE_ATTRIBUTE, SamlProtocol.SAML_SERVER_SIGNATURE};

    /**
     * Null until setupConfiguration runs; a null configuration behaves as auto-configure off.
     */
    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return SamlSignatureEnforcerExecutorFactory.PROVIDER_ID;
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
                if (!SamlProtocol.LOGIN_PROTOCOL.equals(rep.getProtocol())) {
                    return;
                }
                // Copies the attributes so the map handed to setAttributes is a separate mutable
                // map. A client without attributes starts with an empty map, which fails on the
                // first name unless auto-configure is on.
                Map<String, String> attributes = rep.getAttributes() == null ? new HashMap<>() : new HashMap<>(rep.getAttributes());
                for (String name : SIGNATURES) {
                    // The auto-configure test sits inside the loop, so with it on both names are
                    // forced to true and nothing throws. A missing key or a non-boolean value
                    // counts as off.
                    if (configuration != null && configuration.path("auto-configure").asBoolean(false)) {
                        attributes.put(name, "true");
                    } else if (!Boolean.parseBoolean(attributes.get(name))) {
                        throw new ClientPolicyException("invalid_client_metadata", "Signatures not ensured for the client. Ensure Client signature required and Sign documents are ON");
                    }
                }
                // Writes the map back even when nothing in it was changed.
                rep.setAttributes(attributes);
            }
            // Reads the stored client rather than a proposed representation, so a client saved
            // before the policy applied is still refused here. A missing attribute parses as
            // false.
            case SAML_AUTHN_REQUEST, SAML_LOGOUT_REQUEST -> {
                for (String name : SIGNATURES) {
                    if (!Boolean.parseBoolean(context.getClient().getAttribute(name))) {
                        throw new ClientPolicyException("invalid_request", "Signatures not ensured for the client. Ensure Client signature required and Sign documents are ON");
                    }
                }
            }
            default -> {
            }
        }
    }
}
