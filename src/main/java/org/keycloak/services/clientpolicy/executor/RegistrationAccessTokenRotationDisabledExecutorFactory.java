/*
 * Registers RegistrationAccessTokenRotationDisabledExecutor under
 * registration-access-token-rotation-disabled. The executor has no settings, so
 * getConfigProperties gives an empty list, and the init, postInit and close hooks do nothing.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class RegistrationAccessTokenRotationDisabledExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "registration-access-token-rotation-disabled";

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        // The session must be handed over, because the executor marks it with the
        // ROTATION_DISABLED attribute on an update made with a registration access token.
        return new RegistrationAccessTokenRotationDisabledExecutor(session);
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
        return "It disables the rotation of the registration access token of the client registration API: the token stays valid after a client update.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return List.of();
    }
}
