/*
 * Factory type the provider framework uses to create export providers.
 */
package org.keycloak.exportimport;

import org.keycloak.provider.ProviderFactory;

public interface ExportProviderFactory extends ProviderFactory<ExportProvider> {
}
