/*
 * Registers the allowed-protocol-mappers policy: it gives the provider id, declares its single
 * multivalued option and builds one ProtocolMappersClientRegistrationPolicy per session and
 * component model. The lifecycle methods are empty, so the factory keeps no state beyond its
 * constants.
 */
package org.keycloak.services.clientregistration.policy.impl;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicyFactory;

public class ProtocolMappersClientRegistrationPolicyFactory implements ClientRegistrationPolicyFactory {

    public static final String PROVIDER_ID = "allowed-protocol-mappers";
    /**
     * Config key the policy reads its allowed types from; both classes use this constant, so
     * renaming it changes the key for both.
     */
    public static final String ALLOWED_PROTOCOL_MAPPER_TYPES = "allowed-protocol-mapper-types";

    /**
     * With a null default the option can stay unset, which the policy reads as an empty list, so
     * every mapper is refused until types are chosen.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(ALLOWED_PROTOCOL_MAPPER_TYPES, "Allowed Protocol Mappers",
                    "Whitelisted protocol mapper providers. If some client registration request contains protocol mapper, which is not whitelisted, then registration request will be rejected.",
                    ProviderConfigProperty.MULTIVALUED_LIST_TYPE, null));

    @Override
    public ClientRegistrationPolicy create(KeycloakSession session, ComponentModel model) {
        // A new policy per call; it only keeps the session and model it is given.
        return new ProtocolMappersClientRegistrationPolicy(session, model);
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getHelpText() {
        return "When present, then newly registered client can only have protocol mappers, whose type is in the configured list.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
