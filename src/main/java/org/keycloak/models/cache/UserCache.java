/*
 * Subtype of UserProvider that adds no members. It gives the user-cache SPI a provider type of its
 * own.
 */
package org.keycloak.models.cache;

import org.keycloak.models.UserProvider;

public interface UserCache extends UserProvider {
}
