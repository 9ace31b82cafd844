/*
 * Declares client-policy-manager as an internal service kind, binding the ClientPolicyManager
 * provider type to the ClientPolicyManagerFactory type that creates its instances.
 */
package org.keycloak.services.clientpolicy;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientPolicyManagerSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "client-policy-manager";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientPolicyManager.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClientPolicyManagerFactory.class;
    }
}
