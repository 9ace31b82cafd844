/*
 * Implements the federated user storage with JPA on the session's EntityManager, inside the
 * current transaction. Persisted entities reach the database at flush or commit, while the delete
 * queries run at once. Reads filter rows by user id alone; writes also store the realm id and the
 * component id that StorageId.providerId takes from the user id. Adding a required action, group
 * or role checks for an existing row first, so repeats do nothing, while adding a consent throws
 * on a duplicate. Credentials are ordered by a priority spaced by PRIORITY_DIFFERENCE, and the
 * preRemove methods delete all rows of a user or a realm.
 */
package org.keycloak.storage.jpa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;

import org.keycloak.connections.jpa.JpaConnectionProvider;
import org.keycloak.credential.CredentialModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserConsentModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.jpa.JpaUserCredentialStore;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.storage.StorageId;
import org.keycloak.storage.federated.UserFederatedStorageProvider;
import org.keycloak.storage.jpa.entity.FederatedUserAttributeEntity;
import org.keycloak.storage.jpa.entity.FederatedUserConsentClientScopeEntity;
import org.keycloak.storage.jpa.entity.FederatedUserConsentEntity;
import org.keycloak.storage.jpa.entity.FederatedUserCredentialEntity;
import org.keycloak.storage.jpa.entity.FederatedUserGroupMembershipEntity;
import org.keycloak.storage.jpa.entity.FederatedUserRequiredActionEntity;
import org.keycloak.storage.jpa.entity.FederatedUserRoleMappingEntity;

/**
 * The federated user storage over the {@code FED_USER_*} tables: each row keeps the user's id, its realm and the
 * user storage component the id names.
 */
public class JpaUserFederatedStorageProvider implements UserFederatedStorageProvider {

    /**
     * Entity names for the bulk deletes in removeUserData; each must have userId and realmId
     * fields. Consents are not listed, because their scope rows must be deleted first.
     */
    private static final List<String> USER_CHILDREN = List.of("FederatedUserAttributeEntity", "FederatedUserRequiredActionEntity",
            "FederatedUserGroupMembershipEntity", "FederatedUserRoleMappingEntity", "FederatedUserCredentialEntity");

    private final KeycloakSession session;
    private final EntityManager em;

    public JpaUserFederatedStorageProvider(KeycloakSession session) {
        this.session = session;
        // The EntityManager is taken once, so every call of this provider shares its persistence
        // context and transaction.
        this.em = session.getProvider(JpaConnectionProvider.class).getEntityManager();
    }

    @Override
    public Map<String, List<String>> getAttributes(RealmModel realm, String userId) {
        Map<String, List<String>> attributes = new HashMap<>();
        // Rows are filtered by user id only and grouped by name in row order; rows (email, a),
        // (role, x), (role, y) give {email=[a], role=[x, y]}.
        em.createQuery("select a from FederatedUserAttributeEntity a where a.userId = :user", FederatedUserAttributeEntity.class)
                .setParameter("user", userId).getResultStream()
                .forEach(a -> attributes.computeIfAbsent(a.getName(), k -> new ArrayList<>()).add(a.getValue()));
        // A new HashMap on each call, so callers may change it without touching the stored rows.
        return attributes;
    }

    @Override
    public void setAttribute(RealmModel realm, String userId, String name, List<String> values) {
        // Replaces all values: existing rows of the name are deleted first, then one row is
        // inserted per non-null value. Null entries are skipped, and an empty list only removes
        // the attribute.
        removeAttribute(realm, userId, name);
        values.stream().filter(Objects::nonNull).forEach(value -> {
            FederatedUserAttributeEntity attribute = new FederatedUserAttributeEntity();
            // Each value row gets its own generated id, so a value repeated in the list becomes
            // separate rows.
            attribute.setId(KeycloakModelUtils.generateId());
            attribute.setUserId(userId);
            attribute.setRealmId(realm.getId());
            // For a user id f:comp:ext this is comp; for a local id it is null.
            attribute.setStorageProviderId(StorageId.providerId(userId));
            attribute.setName(name);
            attribute.setValue(value);
            em.persist(attribute);
        });
    }

    @Override
    public void removeAttribute(RealmModel realm, String userId, String name) {
        // Deletes every value of the name in one statement without loading the rows.
        em.createQuery("delete from FederatedUserAttributeEntity a where a.userId = :user and a.name = :name")
                .setParameter("user", userId).setParameter("name", name).executeUpdate();
    }

    @Override
    public Stream<String> getRequiredActionsStream(RealmModel realm, String userId) {
        return em.createQuery("select a.action from FederatedUserRequiredActionEntity a where a.userId = :user", String.class)
                .setParameter("user", userId).getResultStream();
    }

    @Override
    public void addRequiredAction(RealmModel realm, String userId, String action) {
        // Looks up the composite key (user id, action); if the row exists nothing happens, so
        // adding the same action twice leaves one row.
        if (em.find(FederatedUserRequiredActionEntity.class, new FederatedUserRequiredActionEntity.Key(userId, action)) != null) {
            return;
        }
        FederatedUserRequiredActionEntity entity = new FederatedUserRequiredActionEntity();
        entity.setUserId(userId);
        entity.setAction(action);
        entity.setRealmId(realm.getId());
        entity.setStorageProviderId(StorageId.providerId(userId));
        em.persist(entity);
    }

    @Override
    public void removeRequiredAction(RealmModel realm, String userId, String action) {
        // Deleting an action the user does not have affects no rows and raises no error.
        em.createQuery("delete from FederatedUserRequiredActionEntity a where a.userId = :user and a.action = :action")
                .setParameter("user", userId).setParameter("action", action).executeUpdate();
    }

    @Override
    public Stream<GroupModel> getGroupsStream(RealmModel realm, String userId) {
        // Group ids are resolved through the realm, and a membership whose group no longer exists
        // is dropped by the null filter instead of failing.
        return em.createQuery("select m.groupId from FederatedUserGroupMembershipEntity m where m.userId = :user", String.class)
                .setParameter("user", userId).getResultStream().map(realm::getGroupById).filter(Objects::nonNull);
    }

    @Override
    public void joinGroup(RealmModel realm, String userId, GroupModel group) {
        // Same duplicate check as for required actions, keyed by user id and group id.
        if (em.find(FederatedUserGroupMembershipEntity.class, new FederatedUserGroupMembershipEntity.Key(userId, group.getId())) != null) {
            return;
        }
        FederatedUserGroupMembershipEntity membership = new FederatedUserGroupMembershipEntity();
        membership.setUserId(userId);
        membership.setGroupId(group.getId());
        membership.setRealmId(realm.getId());
        membership.setStorageProviderId(StorageId.providerId(userId));
        em.persist(membership);
    }

    @Override
    public void leaveGroup(RealmModel realm, String userId, GroupModel group) {
        // Leaving a group the user is not in affects no rows.
        em.createQuery("delete from FederatedUserGroupMembershipEntity m where m.userId = :user and m.groupId = :groupId")
                .setParameter("user", userId).setParameter("groupId", group.getId()).executeUpdate();
    }

    @Override
    public Stream<String> getMembershipStream(RealmModel realm, GroupModel group) {
        // Sorting by user id gives a stable order across calls; only the group id filters.
        return em.createQuery("select m.userId from FederatedUserGroupMembershipEntity m where m.groupId = :groupId order by m.userId",
                String.class).setParameter("groupId", group.getId()).getResultStream();
    }

    @Override
    public Stream<RoleModel> getRoleMappingsStream(RealmModel realm, String userId) {
        return em.createQuery("select m.roleId from FederatedUserRoleMappingEntity m where m.userId = :user", String.class)
                .setParameter("user", userId).getResultStream()
                .map(id -> session.roles().getRoleById(realm, id)).filter(Objects::nonNull);
    }

    @Override
    public void grantRole(RealmModel realm, String userId, RoleModel role) {
        // A role already granted is left alone, so grantRole can be repeated.
        if (em.find(FederatedUserRoleMappingEntity.class, new FederatedUserRoleMappingEntity.Key(userId, role.getId())) != null) {
            return;
        }
        FederatedUserRoleMappingEntity mapping = new FederatedUserRoleMappingEntity();
        mapping.setUserId(userId);
        mapping.setRoleId(role.getId());
        mapping.setRealmId(realm.getId());
        mapping.setStorageProviderId(StorageId.providerId(userId));
        em.persist(mapping);
    }

    @Override
    public void deleteRoleMapping(RealmModel realm, String userId, RoleModel role) {
        em.createQuery("delete from FederatedUserRoleMappingEntity m where m.userId = :user and m.roleId = :roleId")
                .setParameter("user", userId).setParameter("roleId", role.getId()).executeUpdate();
    }

    @Override
    public void addConsent(RealmModel realm, String userId, UserConsentModel consent) {
        // A second consent for the same user and client is rejected with ModelDuplicateException;
        // updateConsent is the way to change an existing one.
        if (consentEntity(userId, consent.getClient().getId()) != null) {
            throw new ModelDuplicateException("Consent already exists for client [" + consent.getClient().getClientId()
                    + "] and user [" + userId + "]");
        }
        // Created and last-updated dates share one timestamp in epoch milliseconds.
        long now = System.currentTimeMillis();
        FederatedUserConsentEntity entity = new FederatedUserConsentEntity();
        entity.setId(KeycloakModelUtils.generateId());
        entity.setUserId(userId);
        entity.setRealmId(realm.getId());
        entity.setStorageProviderId(StorageId.providerId(userId));
        entity.setClientId(consent.getClient().getId());
        entity.setCreatedDate(now);
        entity.setLastUpdatedDate(now);
        em.persist(entity);
        // The consent is persisted before the scope rows that point to it are created.
        grantScopes(entity, consent);
        // Flushing here writes the consent and its scope rows, so a constraint violation surfaces
        // from addConsent rather than at commit.
        em.flush();
    }

    @Override
    public UserConsentModel getConsentByClient(RealmModel realm, String userId, String clientInternalId) {
        return toConsentModel(realm, consentEntity(userId, clientInternalId));
    }

    @Override
    public Stream<UserConsentModel> getConsentsStream(RealmModel realm, String userId) {
        // All consents are loaded before mapping; a consent whose client is gone maps to null and
        // is filtered out, and creation order is kept.
        return em.createQuery("select c from FederatedUserConsentEntity c where c.userId = :user order by c.createdDate",
                FederatedUserConsentEntity.class).setParameter("user", userId).getResultList().stream()
                .map(entity -> toConsentModel(realm, entity)).filter(Objects::nonNull);
    }

    @Override
    public void updateConsent(RealmModel realm, String userId, UserConsentModel consent) {
        FederatedUserConsentEntity entity = consentEntity(userId, consent.getClient().getId());
        // Unlike addConsent, updating requires the consent to exist already.
        if (entity == null) {
            throw new ModelException("Consent not found for client [" + consent.getClient().getClientId() + "] and user ["
                    + userId + "]");
        }
        // Iterates a copy because the loop removes from the live collection; every old scope row
        // is deleted before the new set is written.
        for (FederatedUserConsentClientScopeEntity scope : List.copyOf(entity.getGrantedClientScopes())) {
            entity.getGrantedClientScopes().remove(scope);
            em.remove(scope);
        }
        // Sends the deletes to the database before grantScopes inserts the new rows.
        em.flush();
        // Only the last-updated date changes; the created date is kept.
        entity.setLastUpdatedDate(System.currentTimeMillis());
        grantScopes(entity, consent);
        em.flush();
    }

    @Override
    public boolean revokeConsentForClient(RealmModel realm, String userId, String clientInternalId) {
        FederatedUserConsentEntity entity = consentEntity(userId, clientInternalId);
        if (entity == null) {
            return false;
        }
        em.remove(entity);
        // The flush makes the removal take effect before the method returns true.
        em.flush();
        return true;
    }

    /**
     * Links each new scope row both ways, setting its owning consent and adding it to the
     * consent's collection, so the in-memory entity matches what is stored.
     */
    private void grantScopes(FederatedUserConsentEntity entity, UserConsentModel consent) {
        for (ClientScopeModel clientScope : consent.getGrantedClientScopes()) {
            FederatedUserConsentClientScopeEntity scope = new FederatedUserConsentClientScopeEntity();
            scope.setUserConsent(entity);
            scope.setScopeId(clientScope.getId());
            em.persist(scope);
            entity.getGrantedClientScopes().add(scope);
        }
    }

    private FederatedUserConsentEntity consentEntity(String userId, String clientInternalId) {
        // findFirst takes the first row if more than one matches; null means the user has no
        // consent for the client.
        return em.createQuery("select c from FederatedUserConsentEntity c where c.userId = :user and c.clientId = :client",
                FederatedUserConsentEntity.class).setParameter("user", userId).setParameter("client", clientInternalId)
                .getResultStream().findFirst().orElse(null);
    }

    private UserConsentModel toConsentModel(RealmModel realm, FederatedUserConsentEntity entity) {
        // A missing entity and a client that no longer exists both give null, which callers see as
        // no consent.
        ClientModel client = entity == null ? null : realm.getClientById(entity.getClientId());
        if (client == null) {
            return null;
        }
        UserConsentModel consent = new UserConsentModel(client);
        consent.setCreatedDate(entity.getCreatedDate());
        consent.setLastUpdatedDate(entity.getLastUpdatedDate());
        for (FederatedUserConsentClientScopeEntity scope : entity.getGrantedClientScopes()) {
            ClientScopeModel clientScope = realm.getClientScopeById(scope.getScopeId());
            // Scopes deleted from the realm are skipped, so the model may hold fewer scopes than
            // there are rows.
            if (clientScope != null) {
                consent.addGrantedClientScope(clientScope);
            }
        }
        return consent;
    }

    @Override
    public void updateCredential(RealmModel realm, UserModel user, CredentialModel cred) {
        // Only a credential belonging to this user is updated; an unknown id or another user's
        // credential is ignored. The entity is managed, so the changes are saved at flush without
        // a merge, and the priority is left as it was.
        FederatedUserCredentialEntity entity = find(user, cred.getId());
        if (entity != null) {
            entity.setType(cred.getType());
            entity.setUserLabel(cred.getUserLabel());
            entity.setCreatedDate(cred.getCreatedDate());
            entity.setSecretData(cred.getSecretData());
            entity.setCredentialData(cred.getCredentialData());
        }
    }

    @Override
    public CredentialModel createCredential(RealmModel realm, UserModel user, CredentialModel cred) {
        // New credentials go after the existing ones. With d = PRIORITY_DIFFERENCE, existing
        // priorities d and 2d give 3d, and a first credential gets d.
        int priority = credentials(user).stream().mapToInt(FederatedUserCredentialEntity::getPriority).max().orElse(0);
        FederatedUserCredentialEntity entity = new FederatedUserCredentialEntity();
        // A caller-supplied id is kept, otherwise one is generated; either way it is written back
        // to cred before the method returns.
        entity.setId(cred.getId() == null ? KeycloakModelUtils.generateId() : cred.getId());
        entity.setType(cred.getType());
        entity.setUserLabel(cred.getUserLabel());
        entity.setCreatedDate(cred.getCreatedDate());
        entity.setUserId(user.getId());
        entity.setRealmId(realm.getId());
        entity.setStorageProviderId(StorageId.providerId(user.getId()));
        entity.setSecretData(cred.getSecretData());
        entity.setCredentialData(cred.getCredentialData());
        entity.setPriority(priority + JpaUserCredentialStore.PRIORITY_DIFFERENCE);
        em.persist(entity);
        cred.setId(entity.getId());
        return cred;
    }

    @Override
    public boolean removeStoredCredential(RealmModel realm, UserModel user, String id) {
        // Removes the credential only if it belongs to the user; otherwise returns false.
        FederatedUserCredentialEntity entity = find(user, id);
        if (entity == null) {
            return false;
        }
        em.remove(entity);
        return true;
    }

    @Override
    public CredentialModel getStoredCredentialById(RealmModel realm, UserModel user, String id) {
        FederatedUserCredentialEntity entity = find(user, id);
        return entity == null ? null : toModel(entity);
    }

    @Override
    public Stream<CredentialModel> getStoredCredentialsStream(RealmModel realm, UserModel user) {
        // Returned in priority order, as loaded by credentials().
        return credentials(user).stream().map(JpaUserFederatedStorageProvider::toModel);
    }

    @Override
    public Stream<CredentialModel> getStoredCredentialsByTypeStream(RealmModel realm, UserModel user, String type) {
        // Filters in memory after loading all the user's credentials, keeping priority order.
        return getStoredCredentialsStream(realm, user).filter(c -> type.equals(c.getType()));
    }

    @Override
    public boolean moveCredentialTo(RealmModel realm, UserModel user, String id, String newPreviousCredentialId) {
        // A mutable copy in priority order; the entities are managed, so the priorities set below
        // are saved without a merge.
        List<FederatedUserCredentialEntity> credentials = new ArrayList<>(credentials(user));
        FederatedUserCredentialEntity moved = find(user, id);
        FederatedUserCredentialEntity previous = newPreviousCredentialId == null ? null : find(user, newPreviousCredentialId);
        // Fails when the moved credential is not the user's, or when a previous id is given but
        // not found.
        if (moved == null || newPreviousCredentialId != null && previous == null) {
            return false;
        }
        credentials.remove(moved);
        // With no previous credential the moved one goes first, otherwise right after the previous
        // one. For order A, B, C, moving C after A removes C to give A, B, then inserts it at
        // index 1 to give A, C, B.
        credentials.add(previous == null ? 0 : credentials.indexOf(previous) + 1, moved);
        for (int i = 0; i < credentials.size(); i++) {
            // Renumbers priorities to d, 2d, 3d and so on, with d = PRIORITY_DIFFERENCE, evenly
            // spaced whatever they were before.
            credentials.get(i).setPriority((i + 1) * JpaUserCredentialStore.PRIORITY_DIFFERENCE);
        }
        return true;
    }

    private List<FederatedUserCredentialEntity> credentials(UserModel user) {
        // Ascending priority is the order every credential method reports.
        return em.createQuery("select c from FederatedUserCredentialEntity c where c.userId = :user order by c.priority",
                FederatedUserCredentialEntity.class).setParameter("user", user.getId()).getResultList();
    }

    private FederatedUserCredentialEntity find(UserModel user, String id) {
        // A null id finds nothing without calling em.find, which rejects a null key; another
        // user's credential is treated as not found.
        FederatedUserCredentialEntity entity = id == null ? null : em.find(FederatedUserCredentialEntity.class, id);
        return entity == null || !entity.getUserId().equals(user.getId()) ? null : entity;
    }

    /**
     * Copies every stored field except the priority and the owner columns.
     */
    private static CredentialModel toModel(FederatedUserCredentialEntity entity) {
        CredentialModel model = new CredentialModel();
        model.setId(entity.getId());
        model.setType(entity.getType());
        model.setUserLabel(entity.getUserLabel());
        model.setCreatedDate(entity.getCreatedDate());
        model.setSecretData(entity.getSecretData());
        model.setCredentialData(entity.getCredentialData());
        return model;
    }

    @Override
    public void preRemove(RealmModel realm, String userId) {
        // Deletes every row whose user id matches, in all federated tables.
        removeUserData("userId", userId);
    }

    @Override
    public void preRemove(RealmModel realm) {
        // The same deletion for every user of the realm, matched on the realm id that each row
        // stores when inserted.
        removeUserData("realmId", realm.getId());
    }

    // the rows whose column (the user's or the realm's id) has the value
    private void removeUserData(String field, String value) {
        // Scope rows go first, since they point to consents; a subquery finds them through the
        // consents of the user or realm.
        em.createQuery("delete from FederatedUserConsentClientScopeEntity s where s.userConsent.id in"
                + " (select c.id from FederatedUserConsentEntity c where c." + field + " = :value)").setParameter("value", value).executeUpdate();
        // Consents are deleted next, then the rows of each child entity, all in single statements
        // that run at once.
        em.createQuery("delete from FederatedUserConsentEntity c where c." + field + " = :value").setParameter("value", value).executeUpdate();
        for (String child : USER_CHILDREN) {
            em.createQuery("delete from " + child + " c where c." + field + " = :value").setParameter("value", value).executeUpdate();
        }
    }

    @Override
    public void close() {
    }
}
