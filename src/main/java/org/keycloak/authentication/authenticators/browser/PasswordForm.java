package org.keycloak.authentication.authenticators.browser;

import org.keycloak.authentication.Authenticator;

public class PasswordForm implements Authenticator {

    @Override
    public boolean requiresUser() {
        return true;
    }

    @Override
    public void close() {
    }
}
