/*
 * Registers A192CBC-HS384 as a content encryption provider. Each create call returns a new
 * AesCbcHmacShaContentEncryptionProvider, given the session and this same id as its algorithm, so
 * the provider id and JWE algorithm name are the same. The lifecycle methods do nothing.
 */
package org.keycloak.crypto;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class Aes192CbcHmacSha384ContentEncryptionProviderFactory implements ContentEncryptionProviderFactory {

    public static final String ID = "A192CBC-HS384";

    @Override
    public ContentEncryptionProvider create(KeycloakSession session) {
        return new AesCbcHmacShaContentEncryptionProvider(session, ID);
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
        return ID;
    }
}
