/*
 * Registers the secure-response-type executor with two boolean settings, both off by default. Each
 * create call returns a fresh SecureResponseTypeExecutor without passing the session, which that
 * executor does not take. The lifecycle methods are empty, so the factory holds no state.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SecureResponseTypeExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "secure-response-type";

    /**
     * The keys must equal the names SecureResponseTypeExecutor passes to flag; a key renamed here
     * alone would leave that flag always reading as off.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("auto-configure", "Auto-configure",
                    "If On, then the client is configured for the \"code id_token\" response type when it is created or updated.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false),
            new ProviderConfigProperty("allow-token-response-type", "Allow-token-response-type",
                    "If On, the response type \"code id_token token\" is allowed too.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new SecureResponseTypeExecutor();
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
        return "It makes sure that the authorization request uses the response type \"code id_token\" (or \"code\" with JARM).";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
