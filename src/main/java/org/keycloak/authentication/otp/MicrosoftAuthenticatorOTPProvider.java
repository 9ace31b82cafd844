/*
 * Registers one OTP application entry under PROVIDER_ID. getName returns a message key for the
 * name shown to users, not the text itself. The class is its own factory, returning the same
 * instance from create, and its lifecycle hooks do nothing.
 */
package org.keycloak.authentication.otp;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class MicrosoftAuthenticatorOTPProvider implements OTPApplicationProvider, OTPApplicationProviderFactory {

    public static final String PROVIDER_ID = "microsoft-authenticator";

    @Override
    public OTPApplicationProvider create(KeycloakSession session) {
        return this;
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

    @Override
    public String getName() {
        // Message-bundle key, not display text.
        return "totpAppMicrosoftAuthenticatorName";
    }
}
