/*
 * Registers PKCEEnforcerExecutor under pkce-enforcer with one boolean setting. The factory holds
 * no state, so its lifecycle hooks are empty and create builds a new executor on each call.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class PKCEEnforcerExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "pkce-enforcer";

    /**
     * auto-configure defaults to false, so unless a policy turns it on, the executor only
     * validates the client method and never rewrites it.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("auto-configure", "Auto-configure",
                    "If On, then the client is configured to require S256 PKCE when it is created or updated.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        // No session is passed, because the executor works only from its configuration and the
        // request parameters.
        return new PKCEEnforcerExecutor();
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
        return "It makes sure that the authorization code flow of the client uses PKCE (RFC 7636) with the S256 code challenge method.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
