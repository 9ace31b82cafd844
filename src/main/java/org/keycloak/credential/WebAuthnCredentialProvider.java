package org.keycloak.credential;

public class WebAuthnCredentialProvider implements CredentialProvider {

    @Override
    public String getType() {
        return "webauthn";
    }

    @Override
    public void close() {
    }
}
