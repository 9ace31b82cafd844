/*
 * Registers the client-updater-context condition, builds its settings once in a static block and
 * gives each session a new ClientUpdaterContextCondition. The settings are a multi-choice list of
 * the ways a client can be created or updated, plus a negation switch. The lifecycle hooks are
 * empty.
 */
package org.keycloak.services.clientpolicy.condition;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ClientUpdaterContextConditionFactory implements ClientPolicyConditionProviderFactory {

    public static final String PROVIDER_ID = "client-updater-context";

    /**
     * Filled only by the static block; getConfigProperties hands out this same list.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Its default, ByAuthenticatedUser, mirrors the fallback the condition uses when reading
        // this setting.
        ProviderConfigProperty updateClientSource = new ProviderConfigProperty("update-client-source", "Update Client Context",
                "Specifies the context how the client is created or updated: by an authenticated user (admin REST API or admin console), anonymously, with an initial access token or with a registration access token (client registration API).",
                ProviderConfigProperty.MULTIVALUED_LIST_TYPE, List.of("ByAuthenticatedUser"));
        // The chosen strings are what the condition compares with the context's updater value, so
        // renaming one here stops it from matching.
        updateClientSource.setOptions(List.of("ByInitialAccessToken", "ByRegistrationAccessToken", "ByAuthenticatedUser", "ByAnonymous"));
        CONFIG_PROPERTIES.add(updateClientSource);
        // Negation switch, off by default.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("is_negative_logic", "Negative Logic",
                "If On, the result of the condition is negated: it applies when its check fails.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
    }

    @Override
    public ClientPolicyConditionProvider create(KeycloakSession session) {
        return new ClientUpdaterContextCondition();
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
        return "The condition checks the context in which the client is registered or updated to determine whether the policy is applied.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
