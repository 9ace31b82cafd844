/*
 * Registers the client-access-type condition: each create call returns a new
 * ClientAccessTypeCondition, and the static property list tells administrators which configuration
 * keys it takes. The factory keeps no state, so its lifecycle methods are empty.
 */
package org.keycloak.services.clientpolicy.condition;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ClientAccessTypeConditionFactory implements ClientPolicyConditionProviderFactory {

    public static final String PROVIDER_ID = "client-access-type";

    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        // The key type and its default confidential are what ClientAccessTypeCondition reads
        // through strings; a policy may select several of the three options.
        ProviderConfigProperty type = new ProviderConfigProperty("type", "Client Access Type",
                "Client access type that will be checked by the condition: confidential, public or bearer-only.",
                ProviderConfigProperty.MULTIVALUED_LIST_TYPE, List.of("confidential"));
        type.setOptions(List.of("confidential", "public", "bearer-only"));
        CONFIG_PROPERTIES.add(type);
        // is_negative_logic is read by AbstractClientPolicyConditionProvider, which inverts YES
        // and NO but leaves ABSTAIN.
        CONFIG_PROPERTIES.add(new ProviderConfigProperty("is_negative_logic", "Negative Logic",
                "If On, the result of the condition is negated: it applies when its check fails.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
    }

    @Override
    public ClientPolicyConditionProvider create(KeycloakSession session) {
        // A fresh condition on each call; the manager hands it the policy's configuration
        // afterwards through setupConfiguration.
        return new ClientAccessTypeCondition();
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

    /**
     * Text shown to administrators describing the condition.
     */
    @Override
    public String getHelpText() {
        return "It uses the client access type (confidential, public, bearer-only) to determine whether the policy is applied.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
