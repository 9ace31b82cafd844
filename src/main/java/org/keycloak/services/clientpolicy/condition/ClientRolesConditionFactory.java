/*
 * Registers the client-roles condition and hands out a fresh ClientRolesCondition for each
 * session. It describes two settings for configuring the condition: the role names to check and a
 * negation switch. The lifecycle hooks do nothing, so the factory keeps no state beyond its
 * constant property list.
 */
package org.keycloak.services.clientpolicy.condition;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ClientRolesConditionFactory implements ClientPolicyConditionProviderFactory {

    /**
     * Shared with ClientRolesCondition.getProviderId, so the id a condition reports matches the id
     * the factory is registered under.
     */
    public static final String PROVIDER_ID = "client-roles";

    /**
     * Immutable list; the roles property has no default value, while the negation switch defaults
     * to false.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("roles", "Client Roles",
                    "Client roles that will be checked by the condition. The condition is satisfied if the client has at least one of them.",
                    ProviderConfigProperty.MULTIVALUED_STRING_TYPE, null),
            new ProviderConfigProperty("is_negative_logic", "Negative Logic",
                    "If On, the result of the condition is negated: it applies when its check fails.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyConditionProvider create(KeycloakSession session) {
        return new ClientRolesCondition();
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
        return "The condition checks whether one of the specified client roles exists on the client to determine whether the policy is applied.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
