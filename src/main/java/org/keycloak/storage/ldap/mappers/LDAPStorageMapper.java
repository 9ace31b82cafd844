package org.keycloak.storage.ldap.mappers;

import org.keycloak.component.ComponentModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.provider.Provider;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.idm.model.LDAPObject;
import org.keycloak.storage.user.SynchronizationResult;

/**
 * A mapper of an LDAP user storage: moves one piece of data between LDAP entries and the users of the realm.
 */
public interface LDAPStorageMapper extends Provider {

    ComponentModel getMapperModel();

    /**
     * Sets on the local user what the mapper takes from its LDAP entry, when the user is imported or synced.
     */
    default void onImportUserFromLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel user, RealmModel realm,
            boolean isCreate) {
    }

    /**
     * Sets on the new LDAP entry what the mapper takes from the local user, when a user is registered to LDAP.
     */
    default void onRegisterUserToLDAP(LDAPStorageProvider provider, LDAPObject ldapUser, UserModel localUser, RealmModel realm) {
    }

    default SynchronizationResult syncDataFromFederationProviderToKeycloak(LDAPStorageProvider provider, RealmModel realm) {
        SynchronizationResult result = new SynchronizationResult();
        result.setIgnored(true);
        return result;
    }

    default SynchronizationResult syncDataFromKeycloakToFederationProvider(LDAPStorageProvider provider, RealmModel realm) {
        SynchronizationResult result = new SynchronizationResult();
        result.setIgnored(true);
        return result;
    }

    @Override
    default void close() {
    }
}
