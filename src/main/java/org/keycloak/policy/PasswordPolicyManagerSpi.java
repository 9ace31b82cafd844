/*
 * Registers the password-policy-manager SPI, pairing PasswordPolicyManagerProvider with its
 * factory interface so the provider framework can find their implementations.
 */
package org.keycloak.policy;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class PasswordPolicyManagerSpi implements Spi {

    @Override
    public boolean isInternal() {
        // Internal, unlike the password-policy SPI in PasswordPolicySpi, which returns false.
        return true;
    }

    @Override
    public String getName() {
        return "password-policy-manager";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return PasswordPolicyManagerProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return PasswordPolicyManagerProviderFactory.class;
    }
}
