/*
 * Writes one configured value into one configured user property or attribute of the local user
 * each time a user is imported or synced from LDAP.
 */
package org.keycloak.storage.ldap.mappers;

import java.util.Collections;
import java.util.List;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;

/**
 * Sets a fixed value on a user property or attribute of every user imported from LDAP.
 */
public class HardcodedAttributeMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public HardcodedAttributeMapper(ComponentModel mapperModel) {
        this.mapperModel = mapperModel;
    }

    @Override
    public ComponentModel getMapperModel() {
        return mapperModel;
    }

    @Override
    public void onImportUserFromLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel user, RealmModel realm,
            boolean isCreate) {
        // isCreate is ignored, so the value is set again on every import, replacing any local
        // change; the LDAP entry is not read.
        UserAttributeLDAPStorageMapper.setUserValues(user, mapperModel.get("user.model.attribute"),
                Collections.singletonList(mapperModel.get("attribute.value")));
    }
}
