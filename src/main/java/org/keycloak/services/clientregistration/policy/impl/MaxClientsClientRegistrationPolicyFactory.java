/*
 * Registers the max-clients policy type. create builds a MaxClientsClientRegistrationPolicy for
 * each component model, and the factory publishes the single integer setting the policy reads.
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

public class MaxClientsClientRegistrationPolicyFactory implements ClientRegistrationPolicyFactory {

    /**
     * The same string serves as the provider id and, separately, as the config key below.
     */
    public static final String PROVIDER_ID = "max-clients";
    public static final String MAX_CLIENTS = "max-clients";
    /**
     * Used both as the value DefaultClientRegistrationPolicies stores and as the policy's fallback
     * when the setting is missing.
     */
    public static final int DEFAULT_MAX_CLIENTS = 200;

    /**
     * The property's default is the literal "200", kept separately from DEFAULT_MAX_CLIENTS, so
     * both must change together.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(MAX_CLIENTS, "Max Clients Per Realm",
                    "It won't be allowed to register a new client if count of existing clients in realm is same or bigger than this limit.",
                    ProviderConfigProperty.INTEGER_TYPE, "200"));

    @Override
    public ClientRegistrationPolicy create(KeycloakSession session, ComponentModel model) {
        return new MaxClientsClientRegistrationPolicy(session, model);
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
        return "Allows to specify the maximum number of clients in the realm. The registration of a new client is rejected when the realm already has that many clients.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
