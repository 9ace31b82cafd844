/*
 * Declares client-policy-condition as an internal service kind whose providers are
 * ClientPolicyConditionProvider and whose factories are ClientPolicyConditionProviderFactory; the
 * manager validates and creates conditions by provider id within it.
 */
package org.keycloak.services.clientpolicy.condition;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientPolicyConditionSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "client-policy-condition";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientPolicyConditionProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClientPolicyConditionProviderFactory.class;
    }
}
