/*
 * Provider type of the component-factory SPI; it adds no methods.
 */
package org.keycloak.component;

import org.keycloak.provider.Provider;

public interface ComponentFactoryProvider extends Provider {
}
