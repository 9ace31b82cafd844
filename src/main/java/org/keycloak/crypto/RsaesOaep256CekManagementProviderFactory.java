/*
 * Creates, for each session, an RsaCekManagementProvider for RSA-OAEP-256 under the id
 * RSA-OAEP-256, the JWE "alg" value it serves. It has no configuration, so the lifecycle methods
 * are empty.
 */
package org.keycloak.crypto;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class RsaesOaep256CekManagementProviderFactory implements CekManagementProviderFactory {

    @Override
    public CekManagementProvider create(KeycloakSession session) {
        return new RsaCekManagementProvider(session, Algorithm.RSA_OAEP_256);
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
        return Algorithm.RSA_OAEP_256;
    }
}
