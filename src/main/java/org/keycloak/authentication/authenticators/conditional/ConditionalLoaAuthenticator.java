package org.keycloak.authentication.authenticators.conditional;

import org.keycloak.authentication.Authenticator;

public class ConditionalLoaAuthenticator implements Authenticator {

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
