/*
 * Declares the internal SPI named "user-session-persister". It links UserSessionPersisterProvider
 * to UserSessionPersisterProviderFactory, so factories such as the "jpa" and "disabled" ones are
 * registered under this name.
 */
package org.keycloak.models.session;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class UserSessionPersisterSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "user-session-persister";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return UserSessionPersisterProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return UserSessionPersisterProviderFactory.class;
    }
}
