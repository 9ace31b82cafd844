package org.keycloak.crypto;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

/**
 * Creates, for each session, a MacSecretSignatureProvider fixed to HS256 under the id HS256, so
 * only secret keys tagged HS256 pass its check. There is no configuration, so the lifecycle
 * methods are empty.
 */
public class HS256SignatureProviderFactory implements SignatureProviderFactory {

    @Override
    public SignatureProvider create(KeycloakSession session) {
        return new MacSecretSignatureProvider(session, Algorithm.HS256);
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
        return Algorithm.HS256;
    }
}
