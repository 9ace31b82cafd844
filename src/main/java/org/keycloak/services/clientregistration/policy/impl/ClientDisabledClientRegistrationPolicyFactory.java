/*
 * Registers the client-disabled policy type. create builds a
 * ClientDisabledClientRegistrationPolicy for each component model, getHelpText supplies the
 * description shown for the type, and no settings are offered.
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

public class ClientDisabledClientRegistrationPolicyFactory implements ClientRegistrationPolicyFactory {

    /**
     * A stored component whose provider id equals this string is served by this factory; changing
     * it leaves existing components without a provider.
     */
    public static final String PROVIDER_ID = "client-disabled";

    @Override
    public ClientRegistrationPolicy create(KeycloakSession session, ComponentModel model) {
        return new ClientDisabledClientRegistrationPolicy(session, model);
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
        return "When present, then newly registered client will be disabled and admin needs to manually enable them";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        // An empty list means the policy has nothing to configure.
        return List.of();
    }
}
