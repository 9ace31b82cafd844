/*
 * Registers the use-lightweight-access-token executor, which has no settings, and hands it the
 * session on each create, since the executor flags token requests through a session attribute. Its
 * empty lifecycle methods leave the factory without state.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class UseLightweightAccessTokenExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "use-lightweight-access-token";

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new UseLightweightAccessTokenExecutor(session);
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
        return "It makes the server issue lightweight access tokens: the claims are available through token introspection only.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return List.of();
    }
}
