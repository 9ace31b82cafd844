/*
 * Marker provider type for locale selection, adding nothing to Provider.
 */
package org.keycloak.locale;

import org.keycloak.provider.Provider;

public interface LocaleSelectorProvider extends Provider {
}
