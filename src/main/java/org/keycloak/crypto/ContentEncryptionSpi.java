/*
 * Declares the internal "contentencryption" SPI, tying ContentEncryptionProvider, which supplies a
 * JWE content encryption provider, to ContentEncryptionProviderFactory for the provider framework.
 */
package org.keycloak.crypto;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ContentEncryptionSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "contentencryption";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ContentEncryptionProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ContentEncryptionProviderFactory.class;
    }
}
