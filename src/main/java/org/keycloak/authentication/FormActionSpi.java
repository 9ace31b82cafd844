/*
 * Declares the public form-action SPI, not an internal one. Its FormActionFactory implementations
 * create FormAction providers, which validate and process parts of a form. getName gives the SPI's
 * identifier.
 */
package org.keycloak.authentication;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class FormActionSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "form-action";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return FormAction.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return FormActionFactory.class;
    }
}
