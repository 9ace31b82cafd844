/*
 * Declares the ldap-mapper SPI, marked non-internal. It pairs LDAPStorageMapper with
 * LDAPStorageMapperFactory, so factories such as the hardcoded and group mapper factories register
 * under this one name.
 */
package org.keycloak.storage.ldap.mappers;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class LDAPStorageMapperSpi implements Spi {

    @Override
    public boolean isInternal() {
        return false;
    }

    @Override
    public String getName() {
        return "ldap-mapper";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return LDAPStorageMapper.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return LDAPStorageMapperFactory.class;
    }
}
