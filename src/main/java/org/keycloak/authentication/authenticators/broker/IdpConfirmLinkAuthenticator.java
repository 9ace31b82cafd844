package org.keycloak.authentication.authenticators.broker;

import org.keycloak.authentication.Authenticator;

public class IdpConfirmLinkAuthenticator implements Authenticator {

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
