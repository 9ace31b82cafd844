package org.keycloak.authentication.authenticators.broker;

import org.keycloak.authentication.Authenticator;

public class IdpDetectExistingBrokerUserAuthenticator implements Authenticator {

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
