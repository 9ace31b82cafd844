/*
 * Creates, for each session, a JavaAlgorithmHashProvider for SHA-512. Unlike the signature
 * factories, its id is the JCA name JavaAlgorithm.SHA512, not a JOSE algorithm name. Nothing is
 * configured.
 */
package org.keycloak.crypto;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class SHA512HashProviderFactory implements HashProviderFactory {

    @Override
    public HashProvider create(KeycloakSession session) {
        return new JavaAlgorithmHashProvider(JavaAlgorithm.SHA512);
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
        return JavaAlgorithm.SHA512;
    }
}
