package org.keycloak.credential;

public class OTPCredentialProvider implements CredentialProvider {

    @Override
    public String getType() {
        return "otp";
    }

    @Override
    public void close() {
    }
}
