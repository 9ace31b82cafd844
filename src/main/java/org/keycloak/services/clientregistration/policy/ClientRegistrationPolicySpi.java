/*
 * Declares the internal SPI "client-registration-policy". It pairs ClientRegistrationPolicy
 * providers with ClientRegistrationPolicyFactory factories, which is what lets the policy manager
 * obtain a policy for each component model through the session.
 */
package org.keycloak.services.clientregistration.policy;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientRegistrationPolicySpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "client-registration-policy";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientRegistrationPolicy.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClientRegistrationPolicyFactory.class;
    }
}
