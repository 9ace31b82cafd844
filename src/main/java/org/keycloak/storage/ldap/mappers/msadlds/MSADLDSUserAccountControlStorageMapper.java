/*
 * Does for AD LDS what the MSAD mapper does, using a single boolean attribute instead of a bit
 * field: import copies it into the user's enabled state, and registration writes it from that
 * state.
 */
package org.keycloak.storage.ldap.mappers.msadlds;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapper;

/**
 * AD LDS's msDS-UserAccountDisabled: an account where it is TRUE is imported disabled; it is written for users
 * registered to AD LDS.
 */
public class MSADLDSUserAccountControlStorageMapper implements LDAPStorageMapper {

    private static final String ACCOUNT_DISABLED = "msDS-UserAccountDisabled";

    private final ComponentModel mapperModel;

    public MSADLDSUserAccountControlStorageMapper(ComponentModel mapperModel) {
        this.mapperModel = mapperModel;
    }

    @Override
    public ComponentModel getMapperModel() {
        return mapperModel;
    }

    @Override
    public void onImportUserFromLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel user, RealmModel realm,
            boolean isCreate) {
        String disabled = ldapUser.getAttributeAsString(ACCOUNT_DISABLED);
        if (disabled != null) {
            // Boolean.parseBoolean ignores case, so "TRUE" and "true" disable the user, and any
            // other value, such as "FALSE" or "1", enables it. A missing attribute leaves the
            // state unchanged.
            user.setEnabled(!Boolean.parseBoolean(disabled));
        }
    }

    @Override
    public void onRegisterUserToLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel localUser, RealmModel realm) {
        // Written in upper case; the import path reads these values back correctly because its
        // parsing ignores case.
        ldapUser.setSingleAttribute(ACCOUNT_DISABLED, localUser.isEnabled() ? "FALSE" : "TRUE");
    }
}
