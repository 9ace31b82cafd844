/*
 * Keeps a realm's users in JPA entities and answers lookups, searches, deletions, consents and
 * federated-identity links with JPQL queries on the session's entity manager. Each user it returns
 * wraps its UserEntity in a UserAdapter bound to the same session, realm and entity manager.
 * Credential calls are forwarded to a JpaUserCredentialStore built on that same entity manager, so
 * both share one persistence context. Many writes flush at once so that failures surface inside
 * the call. Removing one user or a whole realm's users bulk-deletes the dependent rows before the
 * user rows, children before parents.
 */
package org.keycloak.models.jpa;

import static org.keycloak.models.jpa.PaginationUtils.paginateQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;
import jakarta.persistence.TypedQuery;

import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.credential.CredentialModel;
import org.keycloak.credential.UserCredentialStore;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.FederatedIdentityModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RequiredActionProviderModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserConsentModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserProvider;
import org.keycloak.models.jpa.entities.FederatedIdentityEntity;
import org.keycloak.models.jpa.entities.UserConsentClientScopeEntity;
import org.keycloak.models.jpa.entities.UserConsentEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.utils.KeycloakModelUtils;

/**
 * The JPA store of the local users and their credentials.
 */
public class JpaUserProvider implements UserProvider, UserCredentialStore {

    /**
     * Entities whose rows point at a user and that preRemove bulk-deletes for a whole realm; each
     * needs a user association with an id, because the delete queries filter on c.user.id.
     */
    private static final List<String> USER_CHILDREN = List.of("CredentialEntity", "UserAttributeEntity",
            "UserRequiredActionEntity", "UserRoleMappingEntity", "UserGroupMembershipEntity", "FederatedIdentityEntity");

    private final KeycloakSession session;
    private final EntityManager em;
    /**
     * Built on the same entity manager in the constructor, so credential changes and user changes
     * go through one persistence context.
     */
    private final JpaUserCredentialStore credentialStore;

    public JpaUserProvider(KeycloakSession session) {
        this.session = session;
        this.em = session.getProvider(JpaConnectionProvider.class).getEntityManager();
        this.credentialStore = new JpaUserCredentialStore(em);
    }

    @Override
    public UserModel addUser(RealmModel realm, String id, String username, boolean addDefaultRoles, boolean addDefaultRequiredActions) {
        UserEntity entity = new UserEntity();
        // A caller-given id is kept as is; null gets a generated one.
        entity.setId(id == null ? KeycloakModelUtils.generateId() : id);
        // Usernames are stored lower-cased, and getUserByUsername lower-cases its argument too, so
        // "Alice" and "alice" name the same user; a null username throws NullPointerException
        // here.
        entity.setUsername(username.toLowerCase());
        entity.setRealmId(realm.getId());
        entity.setCreatedTimestamp(System.currentTimeMillis());
        // Every new user gets its own generated value in the email-constraint column, independent
        // of the email address itself.
        entity.setEmailConstraint(KeycloakModelUtils.generateId());
        em.persist(entity);
        // Flushing at once turns a unique-constraint violation into a ModelDuplicateException
        // thrown from this call rather than at commit, and it does so before any role, group or
        // required action is attached.
        PersistenceExceptionConverter.flush(em);
        UserModel user = new UserAdapter(session, realm, em, entity);
        // The default role and default groups are attached only on request; a realm without a
        // default role still has its default groups joined.
        if (addDefaultRoles) {
            RoleModel defaultRole = realm.getDefaultRole();
            if (defaultRole != null) {
                user.grantRole(defaultRole);
            }
            realm.getDefaultGroupsStream().forEach(user::joinGroup);
        }
        if (addDefaultRequiredActions) {
            // Only required actions that are both enabled and marked as default are added, each by
            // its alias; e.g. with action A enabled and default and action B enabled but not
            // default, only A's alias is added.
            realm.getRequiredActionProvidersStream().filter(a -> a.isEnabled() && a.isDefaultAction())
                    .map(RequiredActionProviderModel::getAlias).forEach(user::addRequiredAction);
        }
        return user;
    }

    @Override
    public UserModel getUserById(RealmModel realm, String id) {
        // A null id returns null without a query, since em.find rejects a null primary key.
        UserEntity entity = id == null ? null : em.find(UserEntity.class, id);
        // A user that exists but belongs to another realm is reported as absent, so a lookup by id
        // only ever returns users of the given realm.
        return entity == null || !entity.getRealmId().equals(realm.getId()) ? null : new UserAdapter(session, realm, em, entity);
    }

    @Override
    public UserModel getUserByUsername(RealmModel realm, String username) {
        // The argument is lower-cased to match the stored form; if several rows matched, only the
        // first would be used.
        return em.createQuery("select u from UserEntity u where u.username = :username and u.realmId = :realm", UserEntity.class)
                .setParameter("username", username.toLowerCase()).setParameter("realm", realm.getId())
                .getResultStream().findFirst().map(u -> (UserModel) new UserAdapter(session, realm, em, u)).orElse(null);
    }

    @Override
    public UserModel getUserByEmail(RealmModel realm, String email) {
        List<UserEntity> users = em.createQuery("select u from UserEntity u where u.email = :email and u.realmId = :realm",
                UserEntity.class).setParameter("email", email.toLowerCase()).setParameter("realm", realm.getId()).getResultList();
        // Email matches are not assumed to be unique: more than one user with the lower-cased
        // email makes the lookup fail with ModelDuplicateException rather than pick one.
        if (users.size() > 1) {
            throw new ModelDuplicateException("Multiple users with email '" + email + "' exist in realm " + realm.getName());
        }
        // No match gives null.
        return users.isEmpty() ? null : new UserAdapter(session, realm, em, users.get(0));
    }

    @Override
    public UserModel getServiceAccount(ClientModel client) {
        RealmModel realm = client.getRealm();
        // The service account is the user whose serviceAccountClientLink holds the client's
        // internal id, in the client's own realm; null when there is none.
        return em.createQuery("select u from UserEntity u where u.serviceAccountClientLink = :client and u.realmId = :realm",
                        UserEntity.class).setParameter("client", client.getId()).setParameter("realm", realm.getId())
                .getResultStream().findFirst().map(u -> (UserModel) new UserAdapter(session, realm, em, u)).orElse(null);
    }

    @Override
    public int getUsersCount(RealmModel realm, boolean includeServiceAccount) {
        // Service accounts are users with serviceAccountClientLink set; leaving them out adds an
        // is-null condition to the count query.
        String condition = includeServiceAccount ? "" : " and u.serviceAccountClientLink is null";
        // The count comes back as a Long and is narrowed to int with intValue.
        return em.createQuery("select count(u) from UserEntity u where u.realmId = :realm" + condition, Long.class)
                .setParameter("realm", realm.getId()).getSingleResult().intValue();
    }

    @Override
    public Stream<UserModel> searchForUserStream(RealmModel realm, Map<String, String> attributes, Integer firstResult, Integer maxResults) {
        // EXACT switches the name fields from substring to equality matching; a missing value, or
        // any value other than "true", reads as false.
        boolean exact = Boolean.parseBoolean(attributes.get(UserModel.EXACT));
        StringBuilder jpql = new StringBuilder("select u from UserEntity u where u.realmId = :realm");
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("realm", realm.getId());
        // Counter for the parameter names p0, p1 and so on. It is increased before the switch, so
        // a skipped search term still uses up a number, which keeps names unique though not
        // contiguous.
        int i = 0;
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            // Null values and the two flag keys never become query conditions.
            if (value == null || name.equals(UserModel.EXACT) || name.equals(UserModel.INCLUDE_SERVICE_ACCOUNT)) {
                continue;
            }
            String p = "p" + i++;
            switch (name) {
                case UserModel.SEARCH -> {
                    String search = value.trim();
                    // A blank search or a lone "*" means match everything and adds no condition.
                    if (search.isEmpty() || search.equals("*")) {
                        continue;
                    }
                    // One parameter is bound to all four fields, so a user matches if any of
                    // username, email, first name or last name contains the term.
                    jpql.append(" and (lower(u.username) like :").append(p).append(" or lower(u.email) like :").append(p)
                            .append(" or lower(u.firstName) like :").append(p).append(" or lower(u.lastName) like :").append(p).append(")");
                    // Stars inside the term become JPQL wildcards and the whole term is wrapped in
                    // %, e.g. " Jo*n " becomes "%jo%n%", which matches "john" and "joan".
                    parameters.put(p, "%" + search.toLowerCase().replace('*', '%') + "%");
                }
                case UserModel.USERNAME, UserModel.EMAIL, UserModel.FIRST_NAME, UserModel.LAST_NAME -> {
                    // The key itself is used as the entity field name, so these constants must
                    // equal UserEntity field names. Exact mode binds the lower-cased value for
                    // equality; otherwise it binds a substring pattern, e.g. "Ann" becomes
                    // "%ann%".
                    jpql.append(" and lower(u.").append(name).append(exact ? ") = :" : ") like :").append(p);
                    parameters.put(p, exact ? value.toLowerCase() : "%" + value.toLowerCase() + "%");
                }
                case UserModel.ENABLED, UserModel.EMAIL_VERIFIED -> {
                    // Boolean fields are compared with the parsed value, so anything but "true" in
                    // any letter case binds false and matches false rows.
                    jpql.append(" and u.").append(name).append(" = :").append(p);
                    parameters.put(p, Boolean.parseBoolean(value));
                }
                default -> {
                    // Any other key is a custom attribute: the user needs an attribute row with
                    // exactly that name whose lower-cased value equals the lower-cased input. The
                    // name is bound as pNn and the value as pN, e.g. key dept with "Sales" at
                    // index 2 binds p2n = "dept" and p2 = "sales".
                    jpql.append(" and exists (select a from UserAttributeEntity a where a.user = u and a.name = :").append(p)
                            .append("n and lower(a.value) = :").append(p).append(")");
                    parameters.put(p + "n", name);
                    parameters.put(p, value.toLowerCase());
                }
            }
        }
        // Service accounts are left out unless INCLUDE_SERVICE_ACCOUNT is "true".
        if (!Boolean.parseBoolean(attributes.get(UserModel.INCLUDE_SERVICE_ACCOUNT))) {
            jpql.append(" and u.serviceAccountClientLink is null");
        }
        // A fixed order by username keeps pages taken with firstResult and maxResults consistent
        // between calls.
        jpql.append(" order by u.username");
        TypedQuery<UserEntity> query = em.createQuery(jpql.toString(), UserEntity.class);
        // Parameters are bound only after the whole JPQL text is built, since the query object
        // exists only from then on.
        parameters.forEach(query::setParameter);
        // paginateQuery ignores null or negative paging values, so such a call returns all
        // matching rows.
        return paginateQuery(query, firstResult, maxResults).getResultStream().map(u -> new UserAdapter(session, realm, em, u));
    }

    @Override
    public Stream<UserModel> getGroupMembersStream(RealmModel realm, GroupModel group, Integer firstResult, Integer maxResults) {
        // Members are found through the group's membership rows, filtered by group id and ordered
        // by username so that pages stay stable.
        return paginateQuery(em.createQuery("select u from UserGroupMembershipEntity m join m.user u where m.groupId = :group"
                + " order by u.username", UserEntity.class).setParameter("group", group.getId()), firstResult, maxResults)
                .getResultStream().map(u -> new UserAdapter(session, realm, em, u));
    }

    @Override
    public Stream<UserModel> getRoleMembersStream(RealmModel realm, RoleModel role, Integer firstResult, Integer maxResults) {
        // Role members are filtered by both the role id and the realm, and ordered by username.
        return paginateQuery(em.createQuery("select u from UserRoleMappingEntity m join m.user u where m.roleId = :role"
                        + " and u.realmId = :realm order by u.username", UserEntity.class)
                .setParameter("role", role.getId()).setParameter("realm", realm.getId()), firstResult, maxResults)
                .getResultStream().map(u -> new UserAdapter(session, realm, em, u));
    }

    @Override
    public boolean removeUser(RealmModel realm, UserModel user) {
        UserEntity entity = em.find(UserEntity.class, user.getId());
        // A user that is not in the database returns false and deletes nothing.
        if (entity == null) {
            return false;
        }
        // Consents go first, each preceded by its granted-scope rows. Then come role mappings,
        // group memberships and federated identities, so that none of these rows still point at
        // the user row when it is removed.
        removeConsents("= :user", user.getId());
        for (String mapping : List.of("UserRoleMappingEntity", "UserGroupMembershipEntity", "FederatedIdentityEntity")) {
            // These are bulk deletes that go straight to the database and bypass the persistence
            // context.
            em.createQuery("delete from " + mapping + " c where c.user.id = :user").setParameter("user", user.getId()).executeUpdate();
        }
        em.remove(entity);
        // Flushing makes the removal take effect within this call.
        em.flush();
        return true;
    }

    @Override
    public int getNotBeforeOfUser(RealmModel realm, UserModel user) {
        UserEntity entity = em.find(UserEntity.class, user.getId());
        // A user missing from the database counts as 0.
        return entity == null ? 0 : entity.getNotBefore();
    }

    @Override
    public void preRemove(RealmModel realm) {
        // Sub-select of every user id in the realm. The parameter is named user even though it
        // carries the realm id, because removeConsents binds its fragment under the name user.
        String users = "in (select u.id from UserEntity u where u.realmId = :user)";
        removeConsents(users, realm.getId());
        // Order matters: consents and then each USER_CHILDREN entity are cleared before the
        // realm's user rows are deleted at the end.
        for (String child : USER_CHILDREN) {
            em.createQuery("delete from " + child + " c where c.user.id " + users).setParameter("user", realm.getId()).executeUpdate();
        }
        em.createQuery("delete from UserEntity u where u.realmId = :realm").setParameter("realm", realm.getId()).executeUpdate();
    }

    @Override
    public UserConsentModel getConsentByClient(RealmModel realm, String userId, String clientInternalId) {
        // Null when the user has no consent for that client, or when the client no longer exists
        // in the realm.
        return toConsentModel(realm, consentEntity(userId, clientInternalId));
    }

    @Override
    public Stream<UserConsentModel> getConsentsStream(RealmModel realm, String userId) {
        // Results are read into a list before mapping and ordered by creation time; consents whose
        // client has gone are dropped by the null filter.
        return em.createQuery("select c from UserConsentEntity c where c.user.id = :user order by c.createdDate",
                UserConsentEntity.class).setParameter("user", userId).getResultList().stream()
                .map(entity -> toConsentModel(realm, entity)).filter(Objects::nonNull);
    }

    @Override
    public boolean revokeConsentForClient(RealmModel realm, String userId, String clientInternalId) {
        UserConsentEntity entity = consentEntity(userId, clientInternalId);
        // No consent for the user and client pair gives false.
        if (entity == null) {
            return false;
        }
        em.remove(entity);
        em.flush();
        return true;
    }

    /**
     * Rebuilds a consent model from its entity. It returns null when given null or when the client
     * id no longer resolves in the realm. Granted scopes that no longer exist are skipped, so the
     * model can hold fewer scopes than there are stored rows.
     */
    private UserConsentModel toConsentModel(RealmModel realm, UserConsentEntity entity) {
        if (entity == null) {
            return null;
        }
        ClientModel client = realm.getClientById(entity.getClientId());
        if (client == null) {
            return null;
        }
        UserConsentModel consent = new UserConsentModel(client);
        consent.setCreatedDate(entity.getCreatedDate());
        consent.setLastUpdatedDate(entity.getLastUpdatedDate());
        for (UserConsentClientScopeEntity scope : entity.getGrantedClientScopes()) {
            ClientScopeModel clientScope = realm.getClientScopeById(scope.getScopeId());
            if (clientScope != null) {
                consent.addGrantedClientScope(clientScope);
            }
        }
        return consent;
    }

    @Override
    public void addConsent(RealmModel realm, String userId, UserConsentModel consent) {
        // At most one consent per user and client: a second add fails with ModelDuplicateException
        // before anything is written.
        if (consentEntity(userId, consent.getClient().getId()) != null) {
            throw new ModelDuplicateException("Consent already exists for client [" + consent.getClient().getClientId()
                    + "] and user [" + userId + "]");
        }
        // The created and last-updated dates start out equal.
        long now = System.currentTimeMillis();
        UserConsentEntity entity = new UserConsentEntity();
        entity.setId(KeycloakModelUtils.generateId());
        // getReference takes the user by id without loading its row.
        entity.setUser(em.getReference(UserEntity.class, userId));
        entity.setClientId(consent.getClient().getId());
        entity.setCreatedDate(now);
        entity.setLastUpdatedDate(now);
        // The consent is persisted before its scope rows are created, so each scope row refers to
        // a managed consent.
        em.persist(entity);
        grantScopes(entity, consent);
        em.flush();
    }

    @Override
    public void updateConsent(RealmModel realm, String userId, UserConsentModel consent) {
        UserConsentEntity entity = consentEntity(userId, consent.getClient().getId());
        // Updating a consent that does not exist fails with ModelException instead of creating
        // one.
        if (entity == null) {
            throw new ModelException("Consent not found for client [" + consent.getClient().getClientId() + "] and user ["
                    + userId + "]");
        }
        // The loop iterates over a copy because it removes from the collection it walks; iterating
        // the live collection could throw ConcurrentModificationException.
        for (UserConsentClientScopeEntity scope : List.copyOf(entity.getGrantedClientScopes())) {
            entity.getGrantedClientScopes().remove(scope);
            em.remove(scope);
        }
        // This flush sends the deletions before the new scope rows are inserted, even when the
        // same scopes are granted again.
        em.flush();
        // Only the last-updated date changes; the created date stays as it was.
        entity.setLastUpdatedDate(System.currentTimeMillis());
        grantScopes(entity, consent);
        em.flush();
    }

    /**
     * Writes one scope row per granted client scope of the model and adds it to the entity's
     * collection, so the in-memory consent matches what is persisted; e.g. a model with three
     * scopes gives three rows.
     */
    private void grantScopes(UserConsentEntity entity, UserConsentModel consent) {
        for (ClientScopeModel clientScope : consent.getGrantedClientScopes()) {
            UserConsentClientScopeEntity scope = new UserConsentClientScopeEntity();
            scope.setUserConsent(entity);
            scope.setScopeId(clientScope.getId());
            em.persist(scope);
            entity.getGrantedClientScopes().add(scope);
        }
    }

    /**
     * Returns the user's first consent for the client's internal id, or null.
     */
    private UserConsentEntity consentEntity(String userId, String clientInternalId) {
        return em.createQuery("select c from UserConsentEntity c where c.user.id = :user and c.clientId = :client",
                UserConsentEntity.class).setParameter("user", userId).setParameter("client", clientInternalId)
                .getResultStream().findFirst().orElse(null);
    }

    /**
     * Deletes the consents of the users selected by userCondition, a JPQL fragment placed right
     * after c.user.id that must use the parameter :user. Scope rows go first because they refer to
     * the consents being deleted. E.g. "= :user" with a user id covers one user, while the realm
     * sub-select covers every user of a realm.
     */
    private void removeConsents(String userCondition, String parameter) {
        em.createQuery("delete from UserConsentClientScopeEntity s where s.userConsent.id in"
                + " (select c.id from UserConsentEntity c where c.user.id " + userCondition + ")")
                .setParameter("user", parameter).executeUpdate();
        em.createQuery("delete from UserConsentEntity c where c.user.id " + userCondition).setParameter("user", parameter).executeUpdate();
    }

    @Override
    public void updateCredential(RealmModel realm, UserModel user, CredentialModel cred) {
        // The credential methods forward to the store built in the constructor, which works on the
        // same entity manager.
        credentialStore.updateCredential(realm, user, cred);
    }

    @Override
    public CredentialModel createCredential(RealmModel realm, UserModel user, CredentialModel cred) {
        return credentialStore.createCredential(realm, user, cred);
    }

    @Override
    public boolean removeStoredCredential(RealmModel realm, UserModel user, String id) {
        return credentialStore.removeStoredCredential(realm, user, id);
    }

    @Override
    public boolean moveCredentialTo(RealmModel realm, UserModel user, String id, String newPreviousCredentialId) {
        return credentialStore.moveCredentialTo(realm, user, id, newPreviousCredentialId);
    }

    @Override
    public CredentialModel getStoredCredentialById(RealmModel realm, UserModel user, String id) {
        return credentialStore.getStoredCredentialById(realm, user, id);
    }

    @Override
    public Stream<CredentialModel> getStoredCredentialsStream(RealmModel realm, UserModel user) {
        return credentialStore.getStoredCredentialsStream(realm, user);
    }

    @Override
    public Stream<CredentialModel> getStoredCredentialsByTypeStream(RealmModel realm, UserModel user, String type) {
        return credentialStore.getStoredCredentialsByTypeStream(realm, user, type);
    }

    @Override
    public void close() {
    }

    @Override
    public void addFederatedIdentity(RealmModel realm, UserModel user, FederatedIdentityModel link) {
        FederatedIdentityEntity entity = new FederatedIdentityEntity();
        entity.setRealmId(realm.getId());
        entity.setIdentityProvider(link.getIdentityProvider());
        entity.setUserId(link.getUserId());
        // The external username is stored lower-cased; a null one throws NullPointerException.
        entity.setUserName(link.getUserName().toLowerCase());
        entity.setToken(link.getToken());
        // Takes the user by reference from its id without loading it.
        entity.setUser(em.getReference(UserEntity.class, user.getId()));
        em.persist(entity);
        // Flushed so that a failed insert surfaces within this call.
        em.flush();
    }

    @Override
    public boolean removeFederatedIdentity(RealmModel realm, UserModel user, String identityProvider) {
        FederatedIdentityEntity entity = federatedIdentity(user, identityProvider);
        // A user with no link to that provider gives false.
        if (entity == null) {
            return false;
        }
        em.remove(entity);
        em.flush();
        return true;
    }

    @Override
    public void updateFederatedIdentity(RealmModel realm, UserModel user, FederatedIdentityModel link) {
        FederatedIdentityEntity entity = federatedIdentity(user, link.getIdentityProvider());
        // Only the token is updated; a missing link is ignored without error.
        if (entity != null) {
            entity.setToken(link.getToken());
            em.flush();
        }
    }

    @Override
    public Stream<FederatedIdentityModel> getFederatedIdentitiesStream(RealmModel realm, UserModel user) {
        // The user's links, ordered by identity provider and read fully into a list before being
        // mapped to models.
        return em.createQuery("select f from FederatedIdentityEntity f where f.user.id = :user order by f.identityProvider",
                        FederatedIdentityEntity.class).setParameter("user", user.getId()).getResultList().stream()
                .map(f -> new FederatedIdentityModel(f.getIdentityProvider(), f.getUserId(), f.getUserName(), f.getToken()));
    }

    @Override
    public FederatedIdentityModel getFederatedIdentity(RealmModel realm, UserModel user, String identityProvider) {
        FederatedIdentityEntity f = federatedIdentity(user, identityProvider);
        return f == null ? null : new FederatedIdentityModel(f.getIdentityProvider(), f.getUserId(), f.getUserName(), f.getToken());
    }

    @Override
    public UserModel getUserByFederatedIdentity(RealmModel realm, FederatedIdentityModel link) {
        // Finds the local user id linked to that external user id at that provider in the realm;
        // with no link the result is null.
        List<String> users = em.createQuery("select f.user.id from FederatedIdentityEntity f where f.realmId = :realm "
                        + "and f.identityProvider = :provider and f.userId = :userId", String.class)
                .setParameter("realm", realm.getId()).setParameter("provider", link.getIdentityProvider())
                .setParameter("userId", link.getUserId()).getResultList();
        // The first id found is resolved through getUserById, which checks the realm again and
        // wraps the entity.
        return users.isEmpty() ? null : getUserById(realm, users.get(0));
    }

    /**
     * Returns the user's first link with that provider, or null; results are read as a list, so
     * several matches don't throw.
     */
    private FederatedIdentityEntity federatedIdentity(UserModel user, String identityProvider) {
        List<FederatedIdentityEntity> found = em.createQuery("select f from FederatedIdentityEntity f where f.user.id = :user "
                        + "and f.identityProvider = :provider", FederatedIdentityEntity.class)
                .setParameter("user", user.getId()).setParameter("provider", identityProvider).getResultList();
        return found.isEmpty() ? null : found.get(0);
    }
}
