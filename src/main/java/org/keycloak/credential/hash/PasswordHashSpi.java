/*
 * Declares the non-internal password-hashing SPI and ties PasswordHashProvider to
 * PasswordHashProviderFactory. The session can then look up hash providers by id, such as
 * pbkdf2-sha256, or its default one.
 */
package org.keycloak.credential.hash;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class PasswordHashSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "password-hashing";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return PasswordHashProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return PasswordHashProviderFactory.class;
    }
}
