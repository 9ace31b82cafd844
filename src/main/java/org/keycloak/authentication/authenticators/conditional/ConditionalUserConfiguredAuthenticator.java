package org.keycloak.authentication.authenticators.conditional;

import org.keycloak.authentication.Authenticator;

public class ConditionalUserConfiguredAuthenticator implements Authenticator {

    @Override
    public boolean requiresUser() {
        return true;
    }

    @Override
    public void close() {
    }
}
