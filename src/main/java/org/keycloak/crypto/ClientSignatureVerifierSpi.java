/*
 * Declares the internal "client-signature" SPI, tying ClientSignatureVerifierProvider to its
 * factory type. Per-algorithm factories such as HS384ClientSignatureVerifierProviderFactory and
 * PS384ClientSignatureVerifierProviderFactory are grouped under it.
 */
package org.keycloak.crypto;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientSignatureVerifierSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "client-signature";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientSignatureVerifierProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClientSignatureVerifierProviderFactory.class;
    }
}
