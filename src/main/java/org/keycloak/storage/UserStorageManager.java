/*
 * Routes each user operation of the session either to the local user store or to the realm's user
 * storage providers. It decides by the user id (StorageId.isLocalStorage) or by the user's
 * federation link. Lookups ask the local store first, check a linked user against its provider
 * through validated, and then ask each UserLookupProvider in priority order, where the first
 * non-null answer wins. Searches and group member lists put local users first and then users from
 * providers or the federated storage, with paginate applying one offset and limit to the joined
 * list. The only state is the session, and every store and provider is fetched from it again on
 * each call.
 */
package org.keycloak.storage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import org.jboss.logging.Logger;
import org.keycloak.component.ComponentModel;
import org.keycloak.credential.CredentialModel;
import org.keycloak.credential.UserCredentialStore;
import org.keycloak.models.ClientModel;
import org.keycloak.models.FederatedIdentityModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserConsentModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserProvider;
import org.keycloak.storage.federated.UserFederatedStorageProvider;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.user.UserLookupProvider;

/**
 * The users of a session ({@code session.users()}): the local database, and the enabled user storage providers of
 * the realm (LDAP, Kerberos) for the users it does not have yet, which they import. A local user imported from a
 * provider is checked with it at lookup, and removed when the provider does not know it any more. The users a
 * provider serves without importing them ({@link StorageId}) are found through it, their consents and credentials
 * kept by the federated user storage.
 */
public class UserStorageManager implements UserProvider, UserCredentialStore {

    private static final Logger logger = Logger.getLogger(UserStorageManager.class);

    private final KeycloakSession session;

    public UserStorageManager(KeycloakSession session) {
        this.session = session;
    }

    private UserProvider localStorage() {
        return session.getProvider(UserProvider.class);
    }

    private UserCredentialStore credentialStore(UserModel user) {
        // A local id selects the local store, which must also implement UserCredentialStore or the
        // cast fails. Any other id belongs to a user served without import, so its credentials go
        // to the federated storage.
        return StorageId.isLocalStorage(user.getId()) ? (UserCredentialStore) localStorage() : federatedStorage();
    }

    private UserFederatedStorageProvider federatedStorage() {
        return session.getProvider(UserFederatedStorageProvider.class);
    }

    /**
     * The enabled user storage components of the realm, by priority.
     */
    public static Stream<ComponentModel> getStorageProviderModels(RealmModel realm) {
        // Only an explicit "false" disables a component, so a missing enabled value counts as
        // enabled. The sort is ascending and stable: priorities "5", none and "-1" come out as -1,
        // 0, 5, and equal priorities keep their component order.
        return realm.getComponentsStream(realm.getId(), UserStorageProvider.class.getName())
                .filter(c -> !"false".equals(c.get("enabled")))
                .sorted((a, b) -> Integer.compare(priority(a), priority(b)));
    }

    private static int priority(ComponentModel model) {
        String priority = model.get("priority");
        // A null or blank priority counts as 0. A non-numeric value throws NumberFormatException,
        // which fails the whole provider stream.
        return priority == null || priority.isBlank() ? 0 : Integer.parseInt(priority.trim());
    }

    private <T> Stream<T> providers(RealmModel realm, Class<T> type) {
        // The stream is lazy, so a provider is created only when a consumer reaches it. Components
        // whose provider does not implement the requested type are dropped.
        return getStorageProviderModels(realm).map(m -> session.getProvider(UserStorageProvider.class, m))
                .filter(type::isInstance).map(type::cast);
    }

    /**
     * The provider the user was imported from, when it is enabled.
     */
    public UserStorageProvider getFederationProvider(RealmModel realm, UserModel user) {
        if (user.getFederationLink() == null) {
            return null;
        }
        // Only enabled components are searched. A link to a disabled or deleted component
        // therefore gives null.
        return getStorageProviderModels(realm).filter(m -> m.getId().equals(user.getFederationLink())).findFirst()
                .map(m -> session.getProvider(UserStorageProvider.class, m)).orElse(null);
    }

    // a linked user the provider does not know any more is removed; one of a disabled provider is kept as it is
    private UserModel validated(RealmModel realm, UserModel user) {
        // A null user, or a user whose provider is missing or cannot look users up, is returned
        // unchanged without any check.
        if (user == null || !(getFederationProvider(realm, user) instanceof UserLookupProvider provider)) {
            return user;
        }
        // validate gives null when the user's entry is gone. The local copy is then deleted within
        // this call, and the null lets callers fall through to the provider lookups.
        UserModel valid = provider.validate(realm, user);
        if (valid == null) {
            logger.debugf("User %s is not in its user storage any more: removed", user.getUsername());
            localStorage().removeUser(realm, user);
        }
        return valid;
    }

    /**
     * Adds the local user, and registers it (but not a service account) to the first LDAP provider that syncs
     * registrations.
     */
    @Override
    public UserModel addUser(RealmModel realm, String id, String username, boolean addDefaultRoles, boolean addDefaultRequiredActions) {
        // The local user is created first, so it has an id before any provider links it.
        UserModel user = localStorage().addUser(realm, id, username, addDefaultRoles, addDefaultRequiredActions);
        if (username.startsWith("service-account-")) {
            return user;
        }
        // Only the first LDAP provider in priority order that syncs registrations gets the user,
        // and isSyncRegistrations also requires WRITABLE mode.
        providers(realm, LDAPStorageProvider.class).filter(LDAPStorageProvider::isSyncRegistrations).findFirst()
                .ifPresent(provider -> provider.register(realm, user));
        return user;
    }

    @Override
    public UserModel getUserById(RealmModel realm, String id) {
        if (!StorageId.isLocalStorage(id)) {
            // The provider is chosen by the component id embedded in the user id, and only among
            // enabled LDAP providers. An unknown or disabled provider gives null, and such a user
            // is not validated.
            return providers(realm, LDAPStorageProvider.class).filter(p -> p.getModel().getId().equals(StorageId.providerId(id)))
                    .findFirst().map(p -> p.getUserById(realm, StorageId.externalId(id))).orElse(null);
        }
        return validated(realm, localStorage().getUserById(realm, id));
    }

    @Override
    public UserModel getUserByUsername(RealmModel realm, String username) {
        // Example: a linked local user whose LDAP entry was deleted is removed by validated. The
        // provider lookup below may then import a new entry with the same username.
        UserModel user = localStorage().getUserByUsername(realm, username);
        if (user != null) {
            user = validated(realm, user);
            if (user != null) {
                return user;
            }
        }
        // findFirst stops the lazy stream, so providers after the first match are never asked.
        return providers(realm, UserLookupProvider.class).map(p -> p.getUserByUsername(realm, username))
                .filter(Objects::nonNull).findFirst().orElse(null);
    }

    @Override
    public UserModel getUserByEmail(RealmModel realm, String email) {
        UserModel user = localStorage().getUserByEmail(realm, email);
        if (user != null) {
            user = validated(realm, user);
            if (user != null) {
                return user;
            }
        }
        return providers(realm, UserLookupProvider.class).map(p -> p.getUserByEmail(realm, email))
                .filter(Objects::nonNull).findFirst().orElse(null);
    }

    @Override
    public UserModel getServiceAccount(ClientModel client) {
        return localStorage().getServiceAccount(client);
    }

    @Override
    public int getUsersCount(RealmModel realm, boolean includeServiceAccount) {
        // Only the local store counts users, so users served without import are not included.
        return localStorage().getUsersCount(realm, includeServiceAccount);
    }

    /**
     * A search by {@link UserModel#SEARCH} imports the matching LDAP users first, as Keycloak's admin user search does;
     * those of providers with import off follow the local ones.
     */
    @Override
    public Stream<UserModel> searchForUserStream(RealmModel realm, Map<String, String> attributes, Integer firstResult, Integer maxResults) {
        String search = attributes.get(UserModel.SEARCH);
        // Each provider is asked for enough users to cover the requested page after its offset.
        // For example, firstResult 20 and maxResults 10 give 30. A null or negative maxResults
        // gives no limit.
        Integer limit = maxResults == null || maxResults < 0 ? null : first(firstResult) + maxResults;
        List<UserModel> federated = new ArrayList<>();
        if (search != null) {
            providers(realm, LDAPStorageProvider.class).forEach(p -> {
                try {
                    // Searching imports the LDAP users eagerly, before the local search runs, so
                    // imported users come back through the local store. Only users served without
                    // import, whose ids are not local, are collected here.
                    p.searchForUsers(realm, search, limit).filter(u -> !StorageId.isLocalStorage(u.getId())).forEach(federated::add);
                } catch (ModelException e) {
                    logger.warnf("Search of LDAP provider %s failed: %s", p.getModel().getName(), e.getMessage());
                }
            });
        }
        return paginate((first, max) -> localStorage().searchForUserStream(realm, attributes, first, max), federated, firstResult, maxResults);
    }

    /**
     * The local members, then those kept by the federated user storage.
     */
    @Override
    public Stream<UserModel> getGroupMembersStream(RealmModel realm, GroupModel group, Integer firstResult, Integer maxResults) {
        // The federated storage keeps memberships as ids, which are resolved through getUserById.
        // Ids that no longer resolve are dropped, and the list is built eagerly.
        List<UserModel> federated = federatedStorage().getMembershipStream(realm, group).map(id -> getUserById(realm, id))
                .filter(Objects::nonNull).toList();
        return paginate((first, max) -> localStorage().getGroupMembersStream(realm, group, first, max), federated, firstResult, maxResults);
    }

    // the local users (paginated by their store when there are no others), then the others, paginated together
    private static Stream<UserModel> paginate(BiFunction<Integer, Integer, Stream<UserModel>> local, List<UserModel> others,
            Integer firstResult, Integer maxResults) {
        // With nothing to append, the local store paginates itself.
        if (others.isEmpty()) {
            return local.apply(firstResult, maxResults);
        }
        // Otherwise the whole local result is read and then paginated together with the others.
        // For example, firstResult 5 and maxResults 10 over 8 local users and 4 others return
        // local users 6 to 8 followed by all 4 others, 7 in total.
        return Stream.concat(local.apply(null, null), others.stream()).skip(first(firstResult))
                .limit(maxResults == null || maxResults < 0 ? Long.MAX_VALUE : maxResults);
    }

    private static int first(Integer firstResult) {
        // A null or negative offset counts as 0.
        return firstResult == null || firstResult < 0 ? 0 : firstResult;
    }

    @Override
    public Stream<UserModel> getRoleMembersStream(RealmModel realm, RoleModel role, Integer firstResult, Integer maxResults) {
        // Only local role members are returned.
        return localStorage().getRoleMembersStream(realm, role, firstResult, maxResults);
    }

    @Override
    public boolean removeUser(RealmModel realm, UserModel user) {
        // The LDAP entry goes before the local row. If the provider returns false, nothing is
        // removed locally. Outside WRITABLE mode the LDAP provider returns true, so the local user
        // is still removed.
        if (getFederationProvider(realm, user) instanceof LDAPStorageProvider provider && !provider.removeUser(realm, user)) {
            return false;
        }
        // A user served without import has no local row, so only what the federated storage keeps
        // of it is removed.
        if (!StorageId.isLocalStorage(user.getId())) {
            federatedStorage().preRemove(realm, user.getId());
            return true;
        }
        return localStorage().removeUser(realm, user);
    }

    @Override
    public int getNotBeforeOfUser(RealmModel realm, UserModel user) {
        return localStorage().getNotBeforeOfUser(realm, user);
    }

    @Override
    public void preRemove(RealmModel realm) {
        // Federated data of the realm is removed before the local users.
        federatedStorage().preRemove(realm);
        localStorage().preRemove(realm);
    }

    @Override
    public UserConsentModel getConsentByClient(RealmModel realm, String userId, String clientInternalId) {
        // Consents follow the same rule as credentials: ids that are not local go to the federated
        // storage.
        if (!StorageId.isLocalStorage(userId)) {
            return federatedStorage().getConsentByClient(realm, userId, clientInternalId);
        }
        return localStorage().getConsentByClient(realm, userId, clientInternalId);
    }

    @Override
    public void addConsent(RealmModel realm, String userId, UserConsentModel consent) {
        if (!StorageId.isLocalStorage(userId)) {
            federatedStorage().addConsent(realm, userId, consent);
            return;
        }
        localStorage().addConsent(realm, userId, consent);
    }

    @Override
    public void updateConsent(RealmModel realm, String userId, UserConsentModel consent) {
        if (!StorageId.isLocalStorage(userId)) {
            federatedStorage().updateConsent(realm, userId, consent);
            return;
        }
        localStorage().updateConsent(realm, userId, consent);
    }

    @Override
    public Stream<UserConsentModel> getConsentsStream(RealmModel realm, String userId) {
        if (!StorageId.isLocalStorage(userId)) {
            return federatedStorage().getConsentsStream(realm, userId);
        }
        return localStorage().getConsentsStream(realm, userId);
    }

    @Override
    public boolean revokeConsentForClient(RealmModel realm, String userId, String clientInternalId) {
        if (!StorageId.isLocalStorage(userId)) {
            return federatedStorage().revokeConsentForClient(realm, userId, clientInternalId);
        }
        return localStorage().revokeConsentForClient(realm, userId, clientInternalId);
    }

    @Override
    public void updateCredential(RealmModel realm, UserModel user, CredentialModel cred) {
        // Each credential operation goes to the store credentialStore picks for the user, and no
        // provider is consulted.
        credentialStore(user).updateCredential(realm, user, cred);
    }

    @Override
    public CredentialModel createCredential(RealmModel realm, UserModel user, CredentialModel cred) {
        return credentialStore(user).createCredential(realm, user, cred);
    }

    @Override
    public boolean moveCredentialTo(RealmModel realm, UserModel user, String id, String newPreviousCredentialId) {
        return credentialStore(user).moveCredentialTo(realm, user, id, newPreviousCredentialId);
    }

    @Override
    public boolean removeStoredCredential(RealmModel realm, UserModel user, String id) {
        return credentialStore(user).removeStoredCredential(realm, user, id);
    }

    @Override
    public CredentialModel getStoredCredentialById(RealmModel realm, UserModel user, String id) {
        return credentialStore(user).getStoredCredentialById(realm, user, id);
    }

    @Override
    public Stream<CredentialModel> getStoredCredentialsStream(RealmModel realm, UserModel user) {
        return credentialStore(user).getStoredCredentialsStream(realm, user);
    }

    @Override
    public Stream<CredentialModel> getStoredCredentialsByTypeStream(RealmModel realm, UserModel user, String type) {
        return credentialStore(user).getStoredCredentialsByTypeStream(realm, user, type);
    }

    /**
     * The manager holds no resources of its own to release.
     */
    @Override
    public void close() {
    }

    @Override
    public void addFederatedIdentity(RealmModel realm, UserModel user, FederatedIdentityModel socialLink) {
        // Federated identity links always go to the local store, whatever the user's id.
        localStorage().addFederatedIdentity(realm, user, socialLink);
    }

    @Override
    public boolean removeFederatedIdentity(RealmModel realm, UserModel user, String socialProvider) {
        return localStorage().removeFederatedIdentity(realm, user, socialProvider);
    }

    @Override
    public void updateFederatedIdentity(RealmModel realm, UserModel federatedUser, FederatedIdentityModel federatedIdentityModel) {
        localStorage().updateFederatedIdentity(realm, federatedUser, federatedIdentityModel);
    }

    @Override
    public Stream<FederatedIdentityModel> getFederatedIdentitiesStream(RealmModel realm, UserModel user) {
        return localStorage().getFederatedIdentitiesStream(realm, user);
    }

    @Override
    public FederatedIdentityModel getFederatedIdentity(RealmModel realm, UserModel user, String socialProvider) {
        return localStorage().getFederatedIdentity(realm, user, socialProvider);
    }

    @Override
    public UserModel getUserByFederatedIdentity(RealmModel realm, FederatedIdentityModel socialLink) {
        UserModel user = localStorage().getUserByFederatedIdentity(realm, socialLink);
        // The local match is looked up again by id, so a linked user is validated. The result is
        // null if validation removed it.
        return user == null ? null : getUserById(realm, user.getId());
    }
}
