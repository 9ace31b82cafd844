package org.keycloak.authentication.authenticators.x509;

import org.keycloak.authentication.Authenticator;

public class X509ClientCertificateAuthenticator implements Authenticator {

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
