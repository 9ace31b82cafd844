/*
 * Describes the allowed-client-templates policy type. create builds a
 * ClientScopesClientRegistrationPolicy per component, and the factory publishes the two settings
 * that policy reads from its component config.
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

public class ClientScopesClientRegistrationPolicyFactory implements ClientRegistrationPolicyFactory {

    /**
     * Stored components and DefaultClientRegistrationPolicies reference this id. If it is changed,
     * the manager finds no provider for existing components and answers 403.
     */
    public static final String PROVIDER_ID = "allowed-client-templates";
    /**
     * Config key holding the multivalued list of scope names the policy reads.
     */
    public static final String ALLOWED_CLIENT_SCOPES = "allowed-client-scopes";
    /**
     * Config key read as a boolean string; when it is absent, the policy allows realm scopes.
     */
    public static final String ALLOW_DEFAULT_SCOPES = "allow-default-scopes";

    /**
     * The scope list has no default. The boolean defaults to true, matching the policy's treatment
     * of a missing value.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(ALLOWED_CLIENT_SCOPES, "Allowed Client Scopes",
                    "Whitelisted client scopes, which can be used on newly registered clients. Attempt to register client with some client scope, which is not whitelisted, will be rejected.",
                    ProviderConfigProperty.MULTIVALUED_LIST_TYPE, null),
            new ProviderConfigProperty(ALLOW_DEFAULT_SCOPES, "Allow Default Scopes",
                    "If on, then newly registered clients will be allowed to have client scopes mentioned in realm default client scopes or realm optional client scopes",
                    ProviderConfigProperty.BOOLEAN_TYPE, true));

    @Override
    public ClientRegistrationPolicy create(KeycloakSession session, ComponentModel model) {
        return new ClientScopesClientRegistrationPolicy(session, model);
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
        return "When present, then newly registered client can only have client scopes mentioned in the configured list of client scopes or the realm default client scopes";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
