/*
 * Registers the SPI named "validator", which pairs the Validator provider type with
 * ValidatorFactory for its factories; isInternal returning false means it is not flagged internal.
 */
package org.keycloak.validate;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ValidatorSPI implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "validator";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return Validator.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ValidatorFactory.class;
    }
}
