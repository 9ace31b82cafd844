/*
 * Registers the client-validation extension point, pairing ClientValidationProvider with
 * ClientValidationProviderFactory under the name "client-validation".
 */
package org.keycloak.validation;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ClientValidationSPI implements Spi {

    @Override
    public boolean isInternal() {
        // Reported as internal, unlike WellKnownSpi, which returns false here.
        return true;
    }

    @Override
    public String getName() {
        return "client-validation";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ClientValidationProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ClientValidationProviderFactory.class;
    }
}
