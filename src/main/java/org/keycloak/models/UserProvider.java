package org.keycloak.models;

import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.provider.Provider;

/**
 * Stores and finds users.
 */
public interface UserProvider extends Provider {

    /**
     * Adds a user with the realm's default roles, default groups and default required actions.
     */
    default UserModel addUser(RealmModel realm, String username) {
        // A null id and both flags true: the short form always adds default roles and default
        // required actions.
        return addUser(realm, null, username, true, true);
    }

    /**
     * The two flags let imports and service accounts skip the realm defaults.
     */
    UserModel addUser(RealmModel realm, String id, String username, boolean addDefaultRoles, boolean addDefaultRequiredActions);

    UserModel getUserById(RealmModel realm, String id);

    UserModel getUserByUsername(RealmModel realm, String username);

    UserModel getUserByEmail(RealmModel realm, String email);

    UserModel getServiceAccount(ClientModel client);

    int getUsersCount(RealmModel realm, boolean includeServiceAccount);

    default int getUsersCount(RealmModel realm) {
        // The short form leaves service accounts out of the count.
        return getUsersCount(realm, false);
    }

    /**
     * Searches the users of the realm by the {@link UserModel} attribute names ({@code username}, {@code email},
     * {@code firstName}, {@code lastName}, {@code enabled}, {@code emailVerified}), by {@link UserModel#SEARCH} (a
     * substring of username, email, first or last name, or {@code *} for all), or by custom attribute values;
     * {@link UserModel#EXACT} asks for exact matches, and service accounts are left out unless
     * {@link UserModel#INCLUDE_SERVICE_ACCOUNT} is true.
     */
    Stream<UserModel> searchForUserStream(RealmModel realm, Map<String, String> attributes, Integer firstResult, Integer maxResults);

    default Stream<UserModel> searchForUserStream(RealmModel realm, String search, Integer firstResult, Integer maxResults) {
        // Wraps the search string under SEARCH; Map.of rejects null, so a null search throws
        // NullPointerException.
        return searchForUserStream(realm, Map.of(UserModel.SEARCH, search), firstResult, maxResults);
    }

    Stream<UserModel> getGroupMembersStream(RealmModel realm, GroupModel group, Integer firstResult, Integer maxResults);

    Stream<UserModel> getRoleMembersStream(RealmModel realm, RoleModel role, Integer firstResult, Integer maxResults);

    /**
     * False when the user could not be removed.
     */
    boolean removeUser(RealmModel realm, UserModel user);

    /**
     * The time (in seconds) before which the user's tokens are not valid, or 0.
     */
    int getNotBeforeOfUser(RealmModel realm, UserModel user);

    /**
     * Removes every user of the realm, before the realm itself is removed.
     */
    void preRemove(RealmModel realm);

    /**
     * The consent the user gave to the client (by its internal id), or null.
     */
    UserConsentModel getConsentByClient(RealmModel realm, String userId, String clientInternalId);

    void addConsent(RealmModel realm, String userId, UserConsentModel consent);

    /**
     * Replaces the granted client scopes of the user's existing consent to the client of the consent.
     */
    void updateConsent(RealmModel realm, String userId, UserConsentModel consent);

    void addFederatedIdentity(RealmModel realm, UserModel user, FederatedIdentityModel socialLink);

    boolean removeFederatedIdentity(RealmModel realm, UserModel user, String socialProvider);

    /**
     * Stores the new token of the user's link to the identity provider of the link.
     */
    void updateFederatedIdentity(RealmModel realm, UserModel federatedUser, FederatedIdentityModel federatedIdentityModel);

    Stream<FederatedIdentityModel> getFederatedIdentitiesStream(RealmModel realm, UserModel user);

    FederatedIdentityModel getFederatedIdentity(RealmModel realm, UserModel user, String socialProvider);

    /**
     * The user linked to the account of the link (identity provider alias and the user's id there), or null.
     */
    UserModel getUserByFederatedIdentity(RealmModel realm, FederatedIdentityModel socialLink);
    Stream<UserConsentModel> getConsentsStream(RealmModel realm, String userId);

    /**
     * Removes the user's consent to the client (by its internal id); false when there was none.
     */
    boolean revokeConsentForClient(RealmModel realm, String userId, String clientInternalId);
}
