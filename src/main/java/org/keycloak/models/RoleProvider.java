/*
 * Declares the role store. Realm roles are found by realm and name or by id, and client roles by
 * client and name, each with plain, paged and search listings. Both two-argument add methods
 * forward to their three-argument forms with a null id. Bulk removal is keyed either by realm or
 * by client.
 */
package org.keycloak.models;

import java.util.stream.Stream;

import org.keycloak.provider.Provider;

/**
 * Stores and finds roles.
 */
public interface RoleProvider extends Provider {

    /**
     * Passing null as the id leaves the choice of id to whatever implements the three-argument
     * form.
     */
    default RoleModel addRealmRole(RealmModel realm, String name) {
        return addRealmRole(realm, null, name);
    }

    RoleModel addRealmRole(RealmModel realm, String id, String name);

    RoleModel getRealmRole(RealmModel realm, String name);

    RoleModel getRoleById(RealmModel realm, String id);

    Stream<RoleModel> getRealmRolesStream(RealmModel realm);

    Stream<RoleModel> getRealmRolesStream(RealmModel realm, Integer first, Integer max);

    Stream<RoleModel> searchForRolesStream(RealmModel realm, String search, Integer first, Integer max);

    /**
     * Removes the role, its composites links and every mapping of it.
     */
    boolean removeRole(RoleModel role);

    /**
     * Removes every role of the realm. The overload at the end does the same for the roles of one
     * client.
     */
    void removeRoles(RealmModel realm);

    default RoleModel addClientRole(ClientModel client, String name) {
        return addClientRole(client, null, name);
    }

    RoleModel addClientRole(ClientModel client, String id, String name);

    RoleModel getClientRole(ClientModel client, String name);

    Stream<RoleModel> getClientRolesStream(ClientModel client);

    Stream<RoleModel> getClientRolesStream(ClientModel client, Integer first, Integer max);

    Stream<RoleModel> searchForClientRolesStream(ClientModel client, String search, Integer first, Integer max);

    void removeRoles(ClientModel client);
}
