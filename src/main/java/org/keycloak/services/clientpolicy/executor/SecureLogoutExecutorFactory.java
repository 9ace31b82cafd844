/*
 * Factory for the secure-logout executor. Each create call returns a new SecureLogoutExecutor, and
 * the lifecycle hooks are empty. Its one property, allow-front-channel-logout, is the flag the
 * executor reads. With the default of false, a client asking for front-channel logout is refused.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SecureLogoutExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "secure-logout";

    /**
     * Shared immutable list whose key must stay in step with the name the executor passes to flag.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("allow-front-channel-logout", "Allow front-channel logout",
                    "If On, the client may use front-channel logout.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new SecureLogoutExecutor();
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
        return "It makes sure that the client does not use front-channel logout and that its back-channel logout revokes the offline sessions.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
