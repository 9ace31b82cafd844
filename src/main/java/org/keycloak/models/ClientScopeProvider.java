/*
 * Finds, adds and removes client scopes within one realm. Every call takes the realm.
 */
package org.keycloak.models;

import java.util.stream.Stream;

import org.keycloak.provider.Provider;

/**
 * Stores and finds client scopes.
 */
public interface ClientScopeProvider extends Provider {

    ClientScopeModel getClientScopeById(RealmModel realm, String id);

    Stream<ClientScopeModel> getClientScopesStream(RealmModel realm);

    /**
     * Delegates to the three-argument overload with a null id, so the caller supplies only the
     * name.
     */
    default ClientScopeModel addClientScope(RealmModel realm, String name) {
        return addClientScope(realm, null, name);
    }

    ClientScopeModel addClientScope(RealmModel realm, String id, String name);

    boolean removeClientScope(RealmModel realm, String id);

    void removeClientScopes(RealmModel realm);
}
