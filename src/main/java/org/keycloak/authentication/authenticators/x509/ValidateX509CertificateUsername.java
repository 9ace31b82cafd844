package org.keycloak.authentication.authenticators.x509;

import org.keycloak.authentication.Authenticator;

public class ValidateX509CertificateUsername implements Authenticator {

    @Override
    public boolean requiresUser() {
        return false;
    }

    @Override
    public void close() {
    }
}
