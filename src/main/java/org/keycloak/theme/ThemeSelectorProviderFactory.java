/*
 * Factory contract whose implementations create ThemeSelectorProvider instances that pick request
 * themes.
 */
package org.keycloak.theme;

import org.keycloak.provider.ProviderFactory;

public interface ThemeSelectorProviderFactory extends ProviderFactory<ThemeSelectorProvider> {
}
