/*
 * Factory contract whose implementations create ThemeResourceProvider instances for
 * extension-supplied theme resources.
 */
package org.keycloak.theme;

import org.keycloak.provider.ProviderFactory;

public interface ThemeResourceProviderFactory extends ProviderFactory<ThemeResourceProvider> {
}
