/*
 * Factory contract whose implementations create FreeMarkerProvider instances that render theme
 * templates.
 */
package org.keycloak.theme.freemarker;

import org.keycloak.provider.ProviderFactory;

public interface FreeMarkerProviderFactory extends ProviderFactory<FreeMarkerProvider> {
}
