/*
 * Registers the client-updater-source-groups condition, which matches when the user creating or
 * updating a client belongs to one of the named groups. It returns a new
 * ClientUpdaterSourceGroupsCondition for each session. It offers two settings, the group names and
 * a negation switch; init, postInit and close do nothing.
 */
package org.keycloak.services.clientpolicy.condition;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ClientUpdaterSourceGroupsConditionFactory implements ClientPolicyConditionProviderFactory {

    /**
     * Also returned by the condition's getProviderId.
     */
    public static final String PROVIDER_ID = "client-updater-source-groups";

    /**
     * The groups default, topGroup, is the same fallback the condition uses; names are compared
     * with the user's group names by exact match.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("groups", "Groups",
                    "Name of groups to check. Condition is true, if the entity, who creates or updates the client, is a member of some of the specified groups.",
                    ProviderConfigProperty.MULTIVALUED_STRING_TYPE, List.of("topGroup")),
            new ProviderConfigProperty("is_negative_logic", "Negative Logic",
                    "If On, the result of the condition is negated: it applies when its check fails.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyConditionProvider create(KeycloakSession session) {
        return new ClientUpdaterSourceGroupsCondition();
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
        return "The condition checks the group of the entity who tries to create or update the client to determine whether the policy is applied.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
