package org.keycloak.models;

import java.util.stream.Stream;

import org.keycloak.provider.Provider;

/**
 * Stores and finds realms.
 */
public interface RealmProvider extends Provider {

    RealmModel createRealm(String name);

    RealmModel createRealm(String id, String name);

    RealmModel getRealm(String id);

    RealmModel getRealmByName(String name);

    Stream<RealmModel> getRealmsStream();

    /**
     * Removes the realm and everything in it.
     *
     * @return false if there was no such realm
     */
    boolean removeRealm(String id);
}
