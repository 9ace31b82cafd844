/*
 * Translates one account flag between Active Directory and the local user: onImportUserFromLDAP
 * reads the attribute into the user's enabled state, and onRegisterUserToLDAP writes it the other
 * way from that state.
 */
package org.keycloak.storage.ldap.mappers.msad;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;
import org.keycloak.storage.ldap.mappers.LDAPStorageMapper;

/**
 * Active Directory's userAccountControl: an account with the ACCOUNTDISABLE flag (2) is imported disabled; users
 * registered to AD get a normal account (512), or a disabled one (514) when disabled locally.
 */
public class MSADUserAccountControlStorageMapper implements LDAPStorageMapper {

    private static final String USER_ACCOUNT_CONTROL = "userAccountControl";

    private final ComponentModel mapperModel;

    public MSADUserAccountControlStorageMapper(ComponentModel mapperModel) {
        this.mapperModel = mapperModel;
    }

    @Override
    public ComponentModel getMapperModel() {
        return mapperModel;
    }

    @Override
    public void onImportUserFromLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel user, RealmModel realm,
            boolean isCreate) {
        String control = ldapUser.getAttributeAsString(USER_ACCOUNT_CONTROL);
        if (control != null) {
            // Example: 514 & 2 = 2, so the user is disabled; 512 & 2 = 0, so the user is enabled.
            // A missing attribute leaves the enabled state as it was; a non-numeric value throws
            // NumberFormatException.
            user.setEnabled((Long.parseLong(control.trim()) & 2) == 0);
        }
    }

    @Override
    public void onRegisterUserToLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel localUser, RealmModel realm) {
        // Replaces any value set earlier, so no other bits of the attribute are kept.
        ldapUser.setSingleAttribute(USER_ACCOUNT_CONTROL, localUser.isEnabled() ? "512" : "514");
    }
}
