package org.keycloak.authentication.authenticators.browser;

import org.keycloak.authentication.Authenticator;

public class CookieAuthenticator implements Authenticator {

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
