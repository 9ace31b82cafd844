/*
 * Registers the consent-required policy type. create builds a
 * ConsentRequiredClientRegistrationPolicy for each component model, getHelpText supplies the
 * type's description, and no settings are offered.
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

public class ConsentRequiredClientRegistrationPolicyFactory implements ClientRegistrationPolicyFactory {

    /**
     * DefaultClientRegistrationPolicies uses this id for its Consent Required component; stored
     * components are matched to this factory by it.
     */
    public static final String PROVIDER_ID = "consent-required";

    @Override
    public ClientRegistrationPolicy create(KeycloakSession session, ComponentModel model) {
        return new ConsentRequiredClientRegistrationPolicy(session, model);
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
        return "When present, then newly registered client will always have 'consentRequired' switch enabled";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        // No configuration is offered, because the policy's behaviour is fixed.
        return List.of();
    }
}
