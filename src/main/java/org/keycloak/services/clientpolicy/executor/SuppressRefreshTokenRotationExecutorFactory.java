/*
 * Registers the suppress-refresh-token-rotation executor, which has no settings, so
 * getConfigProperties returns an empty list. Each create call hands the executor the current
 * session, which it needs to mark a refresh request through a session attribute.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SuppressRefreshTokenRotationExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "suppress-refresh-token-rotation";

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new SuppressRefreshTokenRotationExecutor(session);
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
        return "It keeps the refresh token of a refresh request: no new refresh token is issued.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return List.of();
    }
}
