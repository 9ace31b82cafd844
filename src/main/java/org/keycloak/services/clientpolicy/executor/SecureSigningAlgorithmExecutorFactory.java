/*
 * Registers the secure-signature-algorithm executor, passes the session to each
 * SecureSigningAlgorithmExecutor it creates, and offers one setting, default-algorithm, as a
 * choice list. The list is built once in the static block and shared by every call to
 * getConfigProperties; the lifecycle methods do nothing.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SecureSigningAlgorithmExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "secure-signature-algorithm";

    /**
     * A mutable ArrayList filled once at class load; nothing else in the shown code adds to it.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        ProviderConfigProperty defaultAlgorithm = new ProviderConfigProperty("default-algorithm", "Default Algorithm",
                "The signature algorithm set on the client when it does not name one.",
                ProviderConfigProperty.LIST_TYPE, "PS256");
        // The options are the same seven names as the executor's SECURE_ALGORITHMS, so any choice
        // passes its verify. A change to one list needs the same change in the other.
        defaultAlgorithm.setOptions(List.of("PS256", "PS384", "PS512", "ES256", "ES384", "ES512", "EdDSA"));
        CONFIG_PROPERTIES.add(defaultAlgorithm);
    }

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new SecureSigningAlgorithmExecutor(session);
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
        return "It makes sure that the client uses secure signature algorithms for its tokens and requests.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
