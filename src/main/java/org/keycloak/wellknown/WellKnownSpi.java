/*
 * Registers the well-known extension point, pairing WellKnownProvider with
 * WellKnownProviderFactory under the name "well-known".
 */
package org.keycloak.wellknown;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class WellKnownSpi implements Spi {

    @Override
    public boolean isInternal() {
        // Reported as non-internal, unlike ClientValidationSPI, which returns true here.
        return false;
    }

    @Override
    public String getName() {
        return "well-known";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return WellKnownProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return WellKnownProviderFactory.class;
    }
}
