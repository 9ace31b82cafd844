/*
 * Registers the protocol condition under the id client-type: each create call returns a new
 * ClientProtocolCondition, and the static property list describes its protocol list and negation
 * switch to administrators. It keeps no state, so its lifecycle methods are empty.
 */
package org.keycloak.services.clientpolicy.condition;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ClientProtocolConditionFactory implements ClientPolicyConditionProviderFactory {

    /**
     * Policies name this id as the condition provider id, and the manager checks and creates the
     * condition by it.
     */
    public static final String PROVIDER_ID = "client-type";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // Offers openid-connect and saml, with openid-connect as the default; a policy may select
        // both.
        ProviderConfigProperty protocol = new ProviderConfigProperty("protocol", "Client Protocol",
                "The client protocols that satisfy the condition.",
                ProviderConfigProperty.MULTIVALUED_LIST_TYPE, List.of("openid-connect"));
        protocol.setOptions(List.of("openid-connect", "saml"));
        CONFIG_PROPERTIES.add(protocol);
        // Read by AbstractClientPolicyConditionProvider, which inverts YES and NO but leaves
        // ABSTAIN.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("is_negative_logic", "Negative Logic",
                "If On, the result of the condition is negated: it applies when its check fails.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
    }

    @Override
    public ClientPolicyConditionProvider create(KeycloakSession session) {
        // A fresh condition on each call, configured later through setupConfiguration.
        return new ClientProtocolCondition();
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
        return "The condition checks the protocol of the client (openid-connect or saml) to determine whether the policy is applied.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
