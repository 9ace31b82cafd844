package org.keycloak.authentication.requiredactions;

import org.keycloak.authentication.RequiredActionProvider;

public class WebAuthnPasswordlessRegister implements RequiredActionProvider {

    @Override
    public void close() {
    }
}
