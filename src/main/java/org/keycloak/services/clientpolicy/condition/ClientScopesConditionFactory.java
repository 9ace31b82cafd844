/*
 * Registers the client-scopes condition and builds the settings it offers once, at class load. The
 * settings are the scope names to look for, whether those count as default or optional client
 * scopes, and a negation switch. Each session gets a new ClientScopesCondition; init, postInit and
 * close do nothing.
 */
package org.keycloak.services.clientpolicy.condition;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ClientScopesConditionFactory implements ClientPolicyConditionProviderFactory {

    public static final String PROVIDER_ID = "client-scopes";

    /**
     * Mutable list filled only by the static block below; getConfigProperties returns this same
     * instance.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Defaults to offline_access, the same fallback ClientScopesCondition passes when it reads
        // the scopes setting.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("scopes", "Expected Scopes",
                "Client scopes, which will be examined during each request to the OIDC endpoints. The condition is satisfied if one of them is used.",
                ProviderConfigProperty.MULTIVALUED_STRING_TYPE, List.of("offline_access")));
        // Defaults to Optional, which ClientScopesCondition also passes as its own fallback; it
        // treats any value other than exactly Default as optional.
        ProviderConfigProperty scopeType = new ProviderConfigProperty("type", "Scope Type",
                "If set to Default, the condition checks whether the client has one of the scopes as a default client scope; if set to Optional, whether the request asks for one of them as an optional client scope.",
                ProviderConfigProperty.LIST_TYPE, "Optional");
        // Restricts the list choice to these two spellings, which match the literal
        // ClientScopesCondition compares against.
        scopeType.setOptions(List.of("Default", "Optional"));
        CONFIG_PROPERTIES.add(scopeType);
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("is_negative_logic", "Negative Logic",
                "If On, the result of the condition is negated: it applies when its check fails.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
    }

    @Override
    public ClientPolicyConditionProvider create(KeycloakSession session) {
        return new ClientScopesCondition();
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
        return "It uses the scopes requested or assigned in advance to the client to determine whether the policy is applied to this client.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
