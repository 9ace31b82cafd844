package org.keycloak.authentication.authenticators.conditional;

import org.keycloak.authentication.Authenticator;

public class ConditionalUserAttributeValue implements Authenticator {

    @Override
    public boolean requiresUser() {
        return true;
    }

    @Override
    public void close() {
    }
}
