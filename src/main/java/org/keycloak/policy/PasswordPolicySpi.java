/*
 * Registers the password-policy SPI, whose providers each check one rule of a realm's password
 * policy and whose factories describe that rule's value.
 */
package org.keycloak.policy;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class PasswordPolicySpi implements Spi {

    @Override
    public boolean isInternal() {
        // False, unlike the internal password-policy-manager SPI.
        return false;
    }

    @Override
    public String getName() {
        return "password-policy";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return PasswordPolicyProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return PasswordPolicyProviderFactory.class;
    }
}
