/*
 * Declares the internal "cekmanagement" SPI, tying CekManagementProvider to
 * CekManagementProviderFactory so the provider framework finds factories such as
 * RsaesOaep256CekManagementProviderFactory under it.
 */
package org.keycloak.crypto;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class CekManagementSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "cekmanagement";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return CekManagementProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return CekManagementProviderFactory.class;
    }
}
