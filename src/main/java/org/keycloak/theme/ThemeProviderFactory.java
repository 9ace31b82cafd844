/*
 * Factory contract whose implementations create ThemeProvider instances, the sources of themes.
 */
package org.keycloak.theme;

import org.keycloak.provider.ProviderFactory;

public interface ThemeProviderFactory extends ProviderFactory<ThemeProvider> {
}
