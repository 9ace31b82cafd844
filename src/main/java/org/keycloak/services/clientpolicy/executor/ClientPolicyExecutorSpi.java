/*
 * Declares the internal client-policy-executor extension point. It binds
 * ClientPolicyExecutorProvider as its provider type and ClientPolicyExecutorProviderFactory as its
 * factory type, so executor factories are found and created through the provider framework.
 */
package org.keycloak.services.clientpolicy.executor;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientPolicyExecutorSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "client-policy-executor";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientPolicyExecutorProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClientPolicyExecutorProviderFactory.class;
    }
}
