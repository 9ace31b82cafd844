/*
 * Splits one LDAP full-name attribute into first and last name on import, and joins them back into
 * that attribute when a user is registered to LDAP. Both directions take the attribute name from
 * the ldap.full.name.attribute entry of the mapper model.
 */
package org.keycloak.storage.ldap.mappers;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;

/**
 * Maps the full name LDAP attribute (such as cn, "John Doe") to the first and last name of the user.
 */
public class FullNameLDAPStorageMapper implements LDAPStorageMapper {

    private final ComponentModel mapperModel;

    public FullNameLDAPStorageMapper(ComponentModel mapperModel) {
        this.mapperModel = mapperModel;
    }

    @Override
    public ComponentModel getMapperModel() {
        return mapperModel;
    }

    @Override
    public void onImportUserFromLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel user, RealmModel realm,
            boolean isCreate) {
        // Write-only mappers skip reading. A missing flag parses as false, so reading is the
        // default.
        if (Boolean.parseBoolean(mapperModel.get("write.only"))) {
            return;
        }
        String fullName = ldapUser.getAttributeAsString(mapperModel.get("ldap.full.name.attribute"));
        if (fullName == null) {
            return;
        }
        fullName = fullName.trim();
        // Splits at the last space: "Mary Ann Smith" gives first name "Mary Ann" and last name
        // "Smith". "Cher" has no space, so the first name becomes null and the last name "Cher".
        int space = fullName.lastIndexOf(' ');
        user.setFirstName(space < 0 ? null : fullName.substring(0, space).trim());
        user.setLastName(space < 0 ? fullName : fullName.substring(space + 1));
    }

    @Override
    public void onRegisterUserToLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel localUser, RealmModel realm) {
        // A missing read.only parses as false, so writing happens unless the flag is set to
        // "true".
        if (Boolean.parseBoolean(mapperModel.get("read.only"))) {
            return;
        }
        String first = localUser.getFirstName() == null ? "" : localUser.getFirstName();
        String last = localUser.getLastName() == null ? "" : localUser.getLastName();
        // Missing parts become empty strings before joining. If both are missing the trimmed
        // result is empty and the username is written instead, while first "Ann" with no last name
        // gives "Ann".
        String fullName = (first + " " + last).trim();
        ldapUser.setSingleAttribute(mapperModel.get("ldap.full.name.attribute"), fullName.isEmpty() ? localUser.getUsername() : fullName);
    }
}
