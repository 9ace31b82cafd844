/*
 * Declares the component-factory SPI, marked internal, with ComponentFactoryProvider as its
 * provider type and ComponentFactoryProviderFactory as its factory type. Each method only returns
 * a constant.
 */
package org.keycloak.component;

import org.keycloak.provider.Provider;
import org.keycloak.provider.ProviderFactory;
import org.keycloak.provider.Spi;

public class ComponentFactorySpi implements Spi {

    @Override
    public boolean isInternal() {
        return true;
    }

    @Override
    public String getName() {
        return "component-factory";
    }

    @Override
    public Class<? extends Provider> getProviderClass() {
        return ComponentFactoryProvider.class;
    }

    @Override
    public Class<? extends ProviderFactory> getProviderFactoryClass() {
        return ComponentFactoryProviderFactory.class;
    }
}
