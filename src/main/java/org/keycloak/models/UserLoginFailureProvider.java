/*
 * Declares the store of per-user login failure records, addressed by realm and user id. It offers
 * lookup, creation, removal of one record and removal of all records in a realm.
 */
package org.keycloak.models;

import org.keycloak.provider.Provider;

/**
 * Stores and finds login failures.
 */
public interface UserLoginFailureProvider extends Provider {

    UserLoginFailureModel getUserLoginFailure(RealmModel realm, String userId);

    UserLoginFailureModel addUserLoginFailure(RealmModel realm, String userId);

    void removeUserLoginFailure(RealmModel realm, String userId);

    void removeAllUserLoginFailures(RealmModel realm);
}
