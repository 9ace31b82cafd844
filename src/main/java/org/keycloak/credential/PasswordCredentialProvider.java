package org.keycloak.credential;

public class PasswordCredentialProvider implements CredentialProvider {

    @Override
    public String getType() {
        return "password";
    }

    @Override
    public void close() {
    }
}
