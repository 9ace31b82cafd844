package org.keycloak.authentication.authenticators.access;

import org.keycloak.authentication.Authenticator;

public class AllowAccessAuthenticator implements Authenticator {

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
