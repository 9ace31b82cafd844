/*
 * Registers RejectImplicitGrantExecutor under reject-implicit-grant with one boolean setting.
 * create returns a new executor on each call, and the lifecycle hooks do nothing.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class RejectImplicitGrantExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "reject-implicit-grant";

    /**
     * auto-configure governs only the client edit on REGISTER and UPDATE. Implicit and hybrid
     * authorization requests are refused whether it is on or off, and it defaults to false.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("auto-configure", "Auto-configure",
                    "If On, then the client is configured to disable the implicit flow when it is created or updated.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new RejectImplicitGrantExecutor();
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
        return "It rejects the implicit and hybrid flows: authorization requests whose response_type contains token or id_token.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
