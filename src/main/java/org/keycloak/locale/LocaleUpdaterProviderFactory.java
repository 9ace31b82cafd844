/*
 * Factory type for locale updaters, adding nothing to ProviderFactory.
 */
package org.keycloak.locale;

import org.keycloak.provider.ProviderFactory;

public interface LocaleUpdaterProviderFactory extends ProviderFactory<LocaleUpdaterProvider> {
}
