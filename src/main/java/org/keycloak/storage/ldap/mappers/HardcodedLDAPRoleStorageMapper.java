/*
 * On each import or sync of a user from LDAP, grants one configured role. The role is resolved
 * first as a realm role and otherwise as a client role written clientId.roleName. A name that
 * resolves to nothing grants nothing.
 */
package org.keycloak.storage.ldap.mappers;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;

/**
 * Grants a role (a realm role, or {@code clientId.role}) to every user imported from LDAP.
 */
public class HardcodedLDAPRoleStorageMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public HardcodedLDAPRoleStorageMapper(ComponentModel mapperModel) {
        this.mapperModel = mapperModel;
    }

    @Override
    public ComponentModel getMapperModel() {
        return mapperModel;
    }

    @Override
    public void onImportUserFromLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel user, RealmModel realm,
            boolean isCreate) {
        RoleModel role = getRole(realm, mapperModel.get("role"));
        if (role != null) {
            user.grantRole(role);
        }
    }

    /**
     * Returns null for a null name, or when neither the realm lookup nor the client lookup finds a
     * role.
     */
    static RoleModel getRole(RealmModel realm, String name) {
        if (name == null) {
            return null;
        }
        RoleModel role = realm.getRole(name);
        // The split is at the first dot: for my-app.admin.read the client id is my-app and the
        // role name admin.read. A realm role with the full dotted name takes precedence, and a
        // leading dot (dot 0) never splits.
        int dot = name.indexOf('.');
        if (role == null && dot > 0) {
            ClientModel client = realm.getClientByClientId(name.substring(0, dot));
            role = client == null ? null : client.getRole(name.substring(dot + 1));
        }
        return role;
    }
}
