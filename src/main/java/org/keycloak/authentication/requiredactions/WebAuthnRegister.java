package org.keycloak.authentication.requiredactions;

import org.keycloak.authentication.RequiredActionProvider;

public class WebAuthnRegister implements RequiredActionProvider {

    @Override
    public void close() {
    }
}
