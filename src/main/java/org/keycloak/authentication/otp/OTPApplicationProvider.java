package org.keycloak.authentication.otp;

import org.keycloak.provider.Provider;

/**
 * An authenticator application the OTP setup page lists as supported.
 */
public interface OTPApplicationProvider extends Provider {

    /**
     * The message key of the application's name in the login theme.
     */
    String getName();
}
