/*
 * Creates, for each session, a MacSecretClientSignatureVerifierProvider for HS384 under the id
 * HS384, which checks client JWTs whose HMAC-SHA-384 is keyed with the client secret. It keeps no
 * configuration or state.
 */
package org.keycloak.crypto;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class HS384ClientSignatureVerifierProviderFactory implements ClientSignatureVerifierProviderFactory {

    @Override
    public ClientSignatureVerifierProvider create(KeycloakSession session) {
        return new MacSecretClientSignatureVerifierProvider(session, Algorithm.HS384);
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
        return Algorithm.HS384;
    }
}
