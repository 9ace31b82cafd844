/*
 * Factory type for OTP application providers, which OTPApplicationSpi reports as this SPI's
 * factory class.
 */
package org.keycloak.authentication.otp;

import org.keycloak.provider.ProviderFactory;

public interface OTPApplicationProviderFactory extends ProviderFactory<OTPApplicationProvider> {
}
