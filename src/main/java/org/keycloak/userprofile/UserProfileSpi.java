/*
 * Declares the SPI named "user-profile", not marked internal, whose providers implement
 * UserProfileProvider and whose factories implement UserProfileProviderFactory, such as
 * declarative-user-profile.
 */
package org.keycloak.userprofile;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class UserProfileSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "user-profile";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return UserProfileProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return UserProfileProviderFactory.class;
    }
}
