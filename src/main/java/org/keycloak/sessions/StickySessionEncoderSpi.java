/*
 * Declares the internal SPI named sticky-session-encoder. It links the
 * StickySessionEncoderProvider type to its factory type so sessions can obtain an encoder through
 * a registered factory.
 */
package org.keycloak.sessions;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class StickySessionEncoderSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "sticky-session-encoder";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return StickySessionEncoderProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return StickySessionEncoderProviderFactory.class;
    }
}
