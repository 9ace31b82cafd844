/*
 * Declares the e-mail sender SPI and reports it as internal. It links the SPI's name to the
 * provider and factory interfaces that its implementations use.
 */
package org.keycloak.email;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class EmailSenderSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "email-sender";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return EmailSenderProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return EmailSenderProviderFactory.class;
    }
}
