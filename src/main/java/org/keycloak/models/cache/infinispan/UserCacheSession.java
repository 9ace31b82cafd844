/*
 * Serves as a session's user cache by forwarding each call straight to the session's UserProvider,
 * so every read and write reaches the user store and nothing is held between calls. The store is
 * looked up through users() on every call rather than kept in a field, and the only state is the
 * session passed to the constructor. Only getUserByFederatedIdentity adds a step: it finds the
 * linked user in the store, then fetches that user again by id through this class's own
 * getUserById.
 */
package org.keycloak.models.cache.infinispan;

import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.models.ClientModel;
import org.keycloak.models.FederatedIdentityModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserConsentModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserProvider;
import org.keycloak.models.cache.UserCache;

/**
 * The user cache of a session; it caches nothing yet and passes every call to the user store.
 */
public class UserCacheSession implements UserCache {

    /**
     * The session whose providers answer every call; it is the only state this class holds.
     */
    private final KeycloakSession session;

    public UserCacheSession(KeycloakSession session) {
        this.session = session;
    }

    /**
     * Asks the session for its UserProvider on every call, so each call reaches whichever provider
     * the session hands out at that moment rather than one fixed at construction.
     */
    private UserProvider users() {
        return session.getProvider(UserProvider.class);
    }

    @Override
    public UserModel addUser(RealmModel realm, String id, String username, boolean addDefaultRoles, boolean addDefaultRequiredActions) {
        // Like every other forwarding method here, arguments go through unchanged, and any
        // exception from the store reaches the caller as is, with no catch in between.
        return users().addUser(realm, id, username, addDefaultRoles, addDefaultRequiredActions);
    }

    @Override
    public UserModel getUserById(RealmModel realm, String id) {
        return users().getUserById(realm, id);
    }

    @Override
    public UserModel getUserByUsername(RealmModel realm, String username) {
        return users().getUserByUsername(realm, username);
    }

    @Override
    public UserModel getUserByEmail(RealmModel realm, String email) {
        return users().getUserByEmail(realm, email);
    }

    @Override
    public UserModel getServiceAccount(ClientModel client) {
        return users().getServiceAccount(client);
    }

    @Override
    public int getUsersCount(RealmModel realm, boolean includeServiceAccount) {
        return users().getUsersCount(realm, includeServiceAccount);
    }

    /**
     * Filtering, paging and ordering are left entirely to the store; firstResult and maxResults
     * are passed on without being checked here.
     */
    @Override
    public Stream<UserModel> searchForUserStream(RealmModel realm, Map<String, String> attributes, Integer firstResult, Integer maxResults) {
        return users().searchForUserStream(realm, attributes, firstResult, maxResults);
    }

    @Override
    public Stream<UserModel> getGroupMembersStream(RealmModel realm, GroupModel group, Integer firstResult, Integer maxResults) {
        return users().getGroupMembersStream(realm, group, firstResult, maxResults);
    }

    @Override
    public Stream<UserModel> getRoleMembersStream(RealmModel realm, RoleModel role, Integer firstResult, Integer maxResults) {
        return users().getRoleMembersStream(realm, role, firstResult, maxResults);
    }

    /**
     * No cached entry has to be dropped, because nothing is held; the store's result alone tells
     * whether a user was removed.
     */
    @Override
    public boolean removeUser(RealmModel realm, UserModel user) {
        return users().removeUser(realm, user);
    }

    @Override
    public int getNotBeforeOfUser(RealmModel realm, UserModel user) {
        return users().getNotBeforeOfUser(realm, user);
    }

    @Override
    public void preRemove(RealmModel realm) {
        users().preRemove(realm);
    }

    @Override
    public UserConsentModel getConsentByClient(RealmModel realm, String userId, String clientInternalId) {
        return users().getConsentByClient(realm, userId, clientInternalId);
    }

    @Override
    public void addConsent(RealmModel realm, String userId, UserConsentModel consent) {
        users().addConsent(realm, userId, consent);
    }

    @Override
    public void updateConsent(RealmModel realm, String userId, UserConsentModel consent) {
        users().updateConsent(realm, userId, consent);
    }

    @Override
    public Stream<UserConsentModel> getConsentsStream(RealmModel realm, String userId) {
        return users().getConsentsStream(realm, userId);
    }

    @Override
    public boolean revokeConsentForClient(RealmModel realm, String userId, String clientInternalId) {
        return users().revokeConsentForClient(realm, userId, clientInternalId);
    }

    /**
     * Holds no resources of its own; the UserProvider belongs to the session, so it is not closed
     * here.
     */
    @Override
    public void close() {
    }

    @Override
    public void addFederatedIdentity(RealmModel realm, UserModel user, FederatedIdentityModel socialLink) {
        users().addFederatedIdentity(realm, user, socialLink);
    }

    @Override
    public boolean removeFederatedIdentity(RealmModel realm, UserModel user, String socialProvider) {
        return users().removeFederatedIdentity(realm, user, socialProvider);
    }

    @Override
    public void updateFederatedIdentity(RealmModel realm, UserModel federatedUser, FederatedIdentityModel federatedIdentityModel) {
        users().updateFederatedIdentity(realm, federatedUser, federatedIdentityModel);
    }

    @Override
    public Stream<FederatedIdentityModel> getFederatedIdentitiesStream(RealmModel realm, UserModel user) {
        return users().getFederatedIdentitiesStream(realm, user);
    }

    @Override
    public FederatedIdentityModel getFederatedIdentity(RealmModel realm, UserModel user, String socialProvider) {
        return users().getFederatedIdentity(realm, user, socialProvider);
    }

    @Override
    public UserModel getUserByFederatedIdentity(RealmModel realm, FederatedIdentityModel socialLink) {
        // A null result from the store means no user is linked to that identity, and it is
        // returned as is without a second lookup.
        UserModel user = users().getUserByFederatedIdentity(realm, socialLink);
        // The found user is used only for its id and is fetched again through getUserById, so the
        // caller receives whatever the by-id path returns for that id rather than the object from
        // the first lookup.
        return user == null ? null : getUserById(realm, user.getId());
    }
}
