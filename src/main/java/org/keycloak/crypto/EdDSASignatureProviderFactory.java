/*
 * Creates, for each session, an AsymmetricSignatureProvider fixed to EdDSA under the id EdDSA, so
 * the id and the algorithm that keys are checked against are the same string. Nothing is
 * configured, so the lifecycle methods are empty.
 */
package org.keycloak.crypto;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class EdDSASignatureProviderFactory implements SignatureProviderFactory {

    @Override
    public SignatureProvider create(KeycloakSession session) {
        return new AsymmetricSignatureProvider(session, Algorithm.EdDSA);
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
        return Algorithm.EdDSA;
    }
}
