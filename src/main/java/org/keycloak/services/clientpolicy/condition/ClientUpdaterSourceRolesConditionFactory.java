/*
 * Registers the client-updater-source-roles condition, which matches when the user creating or
 * updating a client holds one of the listed roles. It creates a new
 * ClientUpdaterSourceRolesCondition for each session and describes two settings, role names and a
 * negation switch. The lifecycle hooks do nothing.
 */
package org.keycloak.services.clientpolicy.condition;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ClientUpdaterSourceRolesConditionFactory implements ClientPolicyConditionProviderFactory {

    /**
     * Also reported by the condition's getProviderId.
     */
    public static final String PROVIDER_ID = "client-updater-source-roles";

    /**
     * The roles default is admin. The condition compares realm roles by name and client roles as
     * clientId.roleName, so role manage-users of client realm-management is written
     * realm-management.manage-users.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("roles", "Updating entity role",
                    "The condition is checked during client registration or update requests and it evaluates to true if the entity, usually a user, who creates or updates the client, has at least one of the specified roles.",
                    ProviderConfigProperty.MULTIVALUED_STRING_TYPE, List.of("admin")),
            new ProviderConfigProperty("is_negative_logic", "Negative Logic",
                    "If On, the result of the condition is negated: it applies when its check fails.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyConditionProvider create(KeycloakSession session) {
        return new ClientUpdaterSourceRolesCondition();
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
        return "The condition checks the role of the entity who tries to create or update the client to determine whether the policy is applied.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
