/*
 * Marker type that ties the user session persister SPI to its provider type; it declares no
 * members of its own.
 */
package org.keycloak.models.session;

import org.keycloak.provider.ProviderFactory;

public interface UserSessionPersisterProviderFactory extends ProviderFactory<UserSessionPersisterProvider> {
}
