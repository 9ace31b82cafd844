package org.keycloak.authentication.authenticators.sessionlimits;

import org.keycloak.authentication.Authenticator;

public class UserSessionLimitsAuthenticator implements Authenticator {

    @Override
    public boolean requiresUser() {
        return true;
    }

    @Override
    public void close() {
    }
}
