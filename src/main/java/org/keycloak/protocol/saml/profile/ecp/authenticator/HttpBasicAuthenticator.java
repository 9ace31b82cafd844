package org.keycloak.protocol.saml.profile.ecp.authenticator;

import org.keycloak.authentication.Authenticator;

public class HttpBasicAuthenticator implements Authenticator {

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
