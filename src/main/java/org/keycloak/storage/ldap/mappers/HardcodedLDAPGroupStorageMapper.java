/*
 * On each import or sync of a user from LDAP, looks up the group configured by its full path and
 * adds the user to it if the user is not already a member. A missing path setting does nothing.
 */
package org.keycloak.storage.ldap.mappers;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;

/**
 * Makes every user imported from LDAP a member of a group (given by its path).
 */
public class HardcodedLDAPGroupStorageMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public HardcodedLDAPGroupStorageMapper(ComponentModel mapperModel) {
        this.mapperModel = mapperModel;
    }

    @Override
    public ComponentModel getMapperModel() {
        return mapperModel;
    }

    @Override
    public void onImportUserFromLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel user, RealmModel realm,
            boolean isCreate) {
        String path = mapperModel.get("group");
        // A null path skips the lookup. Whenever the lookup yields no group, the user's
        // memberships are left as they are, and no group is created.
        GroupModel group = path == null ? null : RepresentationToModel.findGroupByPath(realm, path);
        if (group != null && !user.isMemberOf(group)) {
            user.joinGroup(group);
        }
    }
}
