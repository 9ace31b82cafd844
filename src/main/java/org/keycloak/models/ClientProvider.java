/*
 * Creates, finds, counts and removes clients. Every call takes the realm first, and clients are
 * reached either by internal id or by clientId. The interface also handles linking client scopes
 * to a client, taking the realm and client explicitly.
 */
package org.keycloak.models;

import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.keycloak.provider.Provider;

/**
 * Stores and finds clients.
 */
public interface ClientProvider extends Provider {

    /**
     * Delegates to the three-argument overload with a null id, so only the clientId is chosen by
     * the caller.
     */
    default ClientModel addClient(RealmModel realm, String clientId) {
        return addClient(realm, null, clientId);
    }

    ClientModel addClient(RealmModel realm, String id, String clientId);

    ClientModel getClientById(RealmModel realm, String id);

    ClientModel getClientByClientId(RealmModel realm, String clientId);

    Stream<ClientModel> getClientsStream(RealmModel realm);

    /**
     * The paging bounds are boxed Integers, unlike the count, which is returned as a primitive
     * long.
     */
    Stream<ClientModel> getClientsStream(RealmModel realm, Integer firstResult, Integer maxResults);

    Stream<ClientModel> searchClientsByClientIdStream(RealmModel realm, String clientId, Integer firstResult, Integer maxResults);

    long getClientsCount(RealmModel realm);

    boolean removeClient(RealmModel realm, String id);

    void removeClients(RealmModel realm);

    /**
     * Store-level counterpart of ClientModel.addClientScopes: one defaultScope flag applies to
     * every scope in the set.
     */
    void addClientScopes(RealmModel realm, ClientModel client, Set<ClientScopeModel> clientScopes, boolean defaultScope);

    void removeClientScope(RealmModel realm, ClientModel client, ClientScopeModel clientScope);

    Map<String, ClientScopeModel> getClientScopes(RealmModel realm, ClientModel client, boolean defaultScope);
}
