package org.keycloak.authentication.authenticators.broker;

import org.keycloak.authentication.Authenticator;

public class IdpReviewProfileAuthenticator implements Authenticator {

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
