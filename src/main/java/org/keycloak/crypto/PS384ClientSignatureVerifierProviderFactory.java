/*
 * Creates, for each session, an AsymmetricClientSignatureVerifierProvider for PS384 under the id
 * PS384, which checks client JWTs signed with RSASSA-PSS and SHA-384. It keeps no state, so init,
 * postInit and close are empty.
 */
package org.keycloak.crypto;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class PS384ClientSignatureVerifierProviderFactory implements ClientSignatureVerifierProviderFactory {

    @Override
    public ClientSignatureVerifierProvider create(KeycloakSession session) {
        return new AsymmetricClientSignatureVerifierProvider(session, Algorithm.PS384);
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
        return Algorithm.PS384;
    }
}
