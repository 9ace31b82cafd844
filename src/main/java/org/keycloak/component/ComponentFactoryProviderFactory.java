/*
 * Factory type of the component-factory SPI, adding no methods to ProviderFactory.
 */
package org.keycloak.component;

import org.keycloak.provider.ProviderFactory;

public interface ComponentFactoryProviderFactory extends ProviderFactory<ComponentFactoryProvider> {
}
