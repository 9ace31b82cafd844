package org.keycloak.storage.user;

import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;

/**
 * A user storage provider that finds users the local database does not know yet, and imports them.
 */
public interface UserLookupProvider {

    UserModel getUserByUsername(RealmModel realm, String username);

    UserModel getUserByEmail(RealmModel realm, String email);

    /**
     * The local user imported from this provider, or null when the provider does not know it any more.
     */
    default UserModel validate(RealmModel realm, UserModel user) {
        return user;
    }
}
