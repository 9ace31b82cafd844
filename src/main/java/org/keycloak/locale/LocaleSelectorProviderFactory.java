/*
 * Factory type for locale selectors, adding nothing to ProviderFactory.
 */
package org.keycloak.locale;

import org.keycloak.provider.ProviderFactory;

public interface LocaleSelectorProviderFactory extends ProviderFactory<LocaleSelectorProvider> {
}
