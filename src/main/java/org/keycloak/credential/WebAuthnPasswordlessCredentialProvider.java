package org.keycloak.credential;

public class WebAuthnPasswordlessCredentialProvider implements CredentialProvider {

    @Override
    public String getType() {
        return "webauthn-passwordless";
    }

    @Override
    public void close() {
    }
}
