/*
 * Registers the internal protocol-mapper SPI. ProtocolMapper serves as both provider and factory
 * class, so mappers such as AllowAllDockerProtocolMapper return themselves from create.
 */
package org.keycloak.protocol;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ProtocolMapperSpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "protocol-mapper";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ProtocolMapper.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ProtocolMapper.class;
    }
}
