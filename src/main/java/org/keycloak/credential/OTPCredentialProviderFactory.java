/*
 * Registers the OTP credential provider under the id keycloak-otp. Each create call returns a new
 * OTPCredentialProvider, which gets no session, and init, postInit and close do nothing.
 */
package org.keycloak.credential;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class OTPCredentialProviderFactory implements CredentialProviderFactory {

    public static final String PROVIDER_ID = "keycloak-otp";

    @Override
    public CredentialProvider create(KeycloakSession session) {
        return new OTPCredentialProvider();
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }
}
