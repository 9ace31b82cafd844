/*
 * Narrows a component factory to KeyProvider products and makes each factory list its
 * configuration properties.
 */
package org.keycloak.keys;

import java.util.List;

import org.keycloak.component.ComponentFactory;
import org.keycloak.provider.ProviderConfigProperty;

public interface KeyProviderFactory<T extends KeyProvider> extends ComponentFactory<T, KeyProvider> {

    List<ProviderConfigProperty> getConfigProperties();
}
