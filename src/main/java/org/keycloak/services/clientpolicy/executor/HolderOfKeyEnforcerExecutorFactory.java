/*
 * Registers HolderOfKeyEnforcerExecutor under holder-of-key-enforcer with one boolean setting. The
 * lifecycle hooks are empty because the factory holds nothing beyond constants.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class HolderOfKeyEnforcerExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "holder-of-key-enforcer";

    /**
     * The key auto-configure, which defaults to false, must match the key the executor reads from
     * its JSON configuration.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("auto-configure", "Auto-configure",
                    "If On, then the client is configured to use certificate bound tokens when it is created or updated.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        // The session is handed over because the token request and refresh checks read the
        // certificate thumbprint and decode tokens through it.
        return new HolderOfKeyEnforcerExecutor(session);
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
        return "It makes sure that the client uses holder-of-key (certificate bound, RFC 8705) tokens.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
