/*
 * Factory for the saml-signature-enforcer executor. Each create call returns a new
 * SamlSignatureEnforcerExecutor, and the lifecycle hooks are empty. Its single declared property,
 * auto-configure, is the key the executor reads from its JSON configuration.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SamlSignatureEnforcerExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "saml-signature-enforcer";

    /**
     * Immutable list shared by every call to getConfigProperties. The property name must match the
     * key the executor reads, and its default of false matches the executor's fallback when the
     * key is absent.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("auto-configure", "Auto-configure",
                    "If On, then signatures are enabled on the client when it is created or updated.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new SamlSignatureEnforcerExecutor();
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
        return "It makes sure that the SAML client signs its documents and assertions and requires signed documents from the server.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
