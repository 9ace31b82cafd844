/*
 * Factory type the provider framework uses to create import providers.
 */
package org.keycloak.exportimport;

import org.keycloak.provider.ProviderFactory;

public interface ImportProviderFactory extends ProviderFactory<ImportProvider> {
}
