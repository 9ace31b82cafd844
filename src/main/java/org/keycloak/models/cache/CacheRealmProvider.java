/*
 * Merges the realm, client, client scope, group and role provider interfaces into one type. A
 * single realm cache implementation therefore answers for all five stores.
 */
package org.keycloak.models.cache;

import org.keycloak.models.ClientProvider;
import org.keycloak.models.ClientScopeProvider;
import org.keycloak.models.GroupProvider;
import org.keycloak.models.RealmProvider;
import org.keycloak.models.RoleProvider;

public interface CacheRealmProvider extends RealmProvider, ClientProvider, ClientScopeProvider, GroupProvider, RoleProvider {
}
