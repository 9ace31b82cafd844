/*
 * Registers the passwordless WebAuthn provider under the id keycloak-webauthn-passwordless. Each
 * create call returns a new WebAuthnPasswordlessCredentialProvider, which needs no session and
 * shares the static WebAuthn manager of its parent. Init, postInit and close do nothing.
 */
package org.keycloak.credential;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class WebAuthnPasswordlessCredentialProviderFactory implements CredentialProviderFactory {

    public static final String PROVIDER_ID = "keycloak-webauthn-passwordless";

    @Override
    public CredentialProvider create(KeycloakSession session) {
        return new WebAuthnPasswordlessCredentialProvider();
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
}
