/*
 * Presents a UserEntity as a UserModel. The names USERNAME, FIRST_NAME, LAST_NAME and EMAIL are
 * routed by the attribute methods to entity columns, and every other name to UserAttributeEntity
 * rows. Group memberships and role mappings are separate rows read with JPQL queries; they store
 * ids, which are turned back into models through the realm and session.roles(). Required actions
 * are a child collection on the entity, deduplicated on add.
 */
package org.keycloak.models.jpa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;

import org.keycloak.credential.UserCredentialManager;
import org.keycloak.models.ClientModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.SubjectCredentialManager;
import org.keycloak.models.UserModel;
import org.keycloak.models.jpa.entities.UserAttributeEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.jpa.entities.UserGroupMembershipEntity;
import org.keycloak.models.jpa.entities.UserRequiredActionEntity;
import org.keycloak.models.jpa.entities.UserRoleMappingEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.representations.idm.MembershipType;

/**
 * A user over its {@link UserEntity}; username, email, first and last name also read and write as attributes.
 */
public class UserAdapter implements UserModel {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final EntityManager em;
    private final UserEntity user;

    public UserAdapter(KeycloakSession session, RealmModel realm, EntityManager em, UserEntity user) {
        this.session = session;
        this.realm = realm;
        this.em = em;
        this.user = user;
    }

    public UserEntity getEntity() {
        return user;
    }

    @Override
    public String getId() {
        return user.getId();
    }

    @Override
    public String getUsername() {
        return user.getUsername();
    }

    @Override
    public void setUsername(String username) {
        // Stored lower-cased, so "Alice" becomes "alice".
        user.setUsername(username == null ? null : username.toLowerCase());
    }

    @Override
    public Long getCreatedTimestamp() {
        return user.getCreatedTimestamp();
    }

    @Override
    public void setCreatedTimestamp(Long timestamp) {
        user.setCreatedTimestamp(timestamp);
    }

    @Override
    public boolean isEnabled() {
        return user.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        user.setEnabled(enabled);
    }

    @Override
    public void setSingleAttribute(String name, String value) {
        // A null value becomes an empty list: a built-in name is then set to null, any other name
        // loses all its values.
        setAttribute(name, value == null ? List.of() : List.of(value));
    }

    @Override
    public void setAttribute(String name, List<String> values) {
        // Only the first value reaches a built-in column; setAttribute(EMAIL, [a@x, b@x]) stores
        // only a@x.
        String value = values == null || values.isEmpty() ? null : values.get(0);
        switch (name) {
            case USERNAME -> setUsername(value);
            case FIRST_NAME -> setFirstName(value);
            case LAST_NAME -> setLastName(value);
            case EMAIL -> setEmail(value);
            // Other names are replaced wholesale; null entries are skipped, and a null list only
            // removes the existing values.
            default -> {
                removeAttribute(name);
                if (values != null) {
                    values.stream().filter(Objects::nonNull).forEach(v -> persistAttribute(name, v));
                }
            }
        }
    }

    private void persistAttribute(String name, String value) {
        UserAttributeEntity attribute = new UserAttributeEntity();
        attribute.setId(KeycloakModelUtils.generateId());
        attribute.setUser(user);
        attribute.setName(name);
        attribute.setValue(value);
        em.persist(attribute);
        // Adding to the collection as well as persisting keeps the entity's in-memory view
        // matching the new row.
        user.getAttributes().add(attribute);
    }

    @Override
    public void removeAttribute(String name) {
        switch (name) {
            case FIRST_NAME -> setFirstName(null);
            case LAST_NAME -> setLastName(null);
            case EMAIL -> setEmail(null);
            // The username cannot be removed; this is a deliberate no-op.
            case USERNAME -> {
            }
            // Deletes every row with this name and drops it from the collection in one pass.
            default -> user.getAttributes().removeIf(attribute -> {
                if (attribute.getName().equals(name)) {
                    em.remove(attribute);
                    return true;
                }
                return false;
            });
        }
    }

    @Override
    public String getFirstAttribute(String name) {
        // Returns the first value in stream order, or null when there is none.
        return getAttributeStream(name).findFirst().orElse(null);
    }

    @Override
    public Stream<String> getAttributeStream(String name) {
        return switch (name) {
            // Stream.ofNullable gives an empty stream for a null column instead of a stream
            // holding null.
            case USERNAME -> Stream.ofNullable(getUsername());
            case FIRST_NAME -> Stream.ofNullable(getFirstName());
            case LAST_NAME -> Stream.ofNullable(getLastName());
            case EMAIL -> Stream.ofNullable(getEmail());
            default -> user.getAttributes().stream().filter(a -> a.getName().equals(name)).map(UserAttributeEntity::getValue);
        };
    }

    @Override
    public Map<String, List<String>> getAttributes() {
        Map<String, List<String>> attributes = new HashMap<>();
        // Custom rows are added first, so the built-in entries put afterwards replace any custom
        // row stored under a built-in name.
        user.getAttributes().forEach(a -> attributes.computeIfAbsent(a.getName(), k -> new ArrayList<>()).add(a.getValue()));
        // The username is put unconditionally and List.of rejects null, so this requires a
        // username to be set.
        attributes.put(USERNAME, List.of(getUsername()));
        putIfNotNull(attributes, FIRST_NAME, getFirstName());
        putIfNotNull(attributes, LAST_NAME, getLastName());
        putIfNotNull(attributes, EMAIL, getEmail());
        return attributes;
    }

    private static void putIfNotNull(Map<String, List<String>> attributes, String name, String value) {
        if (value != null) {
            attributes.put(name, List.of(value));
        }
    }

    @Override
    public Stream<String> getRequiredActionsStream() {
        return user.getRequiredActions().stream().map(UserRequiredActionEntity::getAction);
    }

    @Override
    public void addRequiredAction(String action) {
        // Adding an action the user already has changes nothing.
        if (getRequiredActionsStream().anyMatch(action::equals)) {
            return;
        }
        UserRequiredActionEntity entity = new UserRequiredActionEntity();
        entity.setUser(user);
        entity.setAction(action);
        em.persist(entity);
        user.getRequiredActions().add(entity);
    }

    @Override
    public void removeRequiredAction(String action) {
        // Removes every entry for this action, deleting each row.
        user.getRequiredActions().removeIf(entity -> {
            if (entity.getAction().equals(action)) {
                em.remove(entity);
                return true;
            }
            return false;
        });
    }

    @Override
    public String getFirstName() {
        return user.getFirstName();
    }

    @Override
    public void setFirstName(String firstName) {
        user.setFirstName(firstName);
    }

    @Override
    public String getLastName() {
        return user.getLastName();
    }

    @Override
    public void setLastName(String lastName) {
        user.setLastName(lastName);
    }

    @Override
    public String getEmail() {
        return user.getEmail();
    }

    /**
     * The email is stored lower-case; unless the realm allows duplicate emails, the unique email constraint column
     * holds it too.
     */
    @Override
    public void setEmail(String email) {
        email = email == null || email.isBlank() ? null : email.toLowerCase();
        user.setEmail(email, realm.isDuplicateEmailsAllowed());
    }

    @Override
    public boolean isEmailVerified() {
        return user.isEmailVerified();
    }

    @Override
    public void setEmailVerified(boolean verified) {
        user.setEmailVerified(verified);
    }

    @Override
    public Stream<GroupModel> getGroupsStream() {
        // Reads only the group ids of this user's membership rows; ids the realm no longer
        // resolves are dropped.
        return em.createQuery("select m.groupId from UserGroupMembershipEntity m where m.user = :user", String.class)
                .setParameter("user", user).getResultStream()
                .map(realm::getGroupById).filter(Objects::nonNull);
    }

    @Override
    public void joinGroup(GroupModel group) {
        // Joining a group the user already belongs to does nothing; a new membership is marked
        // UNMANAGED.
        if (isMemberOf(group)) {
            return;
        }
        UserGroupMembershipEntity membership = new UserGroupMembershipEntity();
        membership.setUser(user);
        membership.setGroupId(group.getId());
        membership.setMembershipType(MembershipType.UNMANAGED);
        // Only the membership row is written; no collection on the user entity is updated.
        em.persist(membership);
    }

    @Override
    public void leaveGroup(GroupModel group) {
        // A bulk JPQL delete runs directly in the database and does not touch membership entities
        // already loaded in the persistence context; a missing membership just deletes nothing.
        em.createQuery("delete from UserGroupMembershipEntity m where m.user = :user and m.groupId = :groupId")
                .setParameter("user", user).setParameter("groupId", group.getId()).executeUpdate();
    }

    @Override
    public boolean isMemberOf(GroupModel group) {
        // Compares ids against direct memberships only.
        return getGroupsStream().anyMatch(g -> g.getId().equals(group.getId()));
    }

    @Override
    public String getFederationLink() {
        return user.getFederationLink();
    }

    @Override
    public void setFederationLink(String link) {
        user.setFederationLink(link);
    }

    @Override
    public String getServiceAccountClientLink() {
        return user.getServiceAccountClientLink();
    }

    @Override
    public void setServiceAccountClientLink(String clientInternalId) {
        user.setServiceAccountClientLink(clientInternalId);
    }

    @Override
    public SubjectCredentialManager credentialManager() {
        // A new credential manager is built on each call.
        return new UserCredentialManager(session, realm, this);
    }

    @Override
    public Stream<RoleModel> getRoleMappingsStream() {
        // Role ids that session.roles() no longer resolves are dropped.
        return em.createQuery("select m.roleId from UserRoleMappingEntity m where m.user = :user", String.class)
                .setParameter("user", user).getResultStream()
                .map(id -> session.roles().getRoleById(realm, id)).filter(Objects::nonNull);
    }

    @Override
    public Stream<RoleModel> getRealmRoleMappingsStream() {
        return getRoleMappingsStream().filter(r -> !r.isClientRole());
    }

    @Override
    public Stream<RoleModel> getClientRoleMappingsStream(ClientModel app) {
        // Keeps client roles whose container id equals the client's internal id.
        return getRoleMappingsStream().filter(r -> r.isClientRole() && r.getContainerId().equals(app.getId()));
    }

    @Override
    public boolean hasRole(RoleModel role) {
        // Checks direct mappings first and then each group, stopping at the first match.
        return KeycloakModelUtils.hasRole(getRoleMappingsStream(), role) || getGroupsStream().anyMatch(g -> g.hasRole(role));
    }

    @Override
    public void grantRole(RoleModel role) {
        // Granting a role already mapped does nothing.
        if (getRoleMappingsStream().anyMatch(r -> r.getId().equals(role.getId()))) {
            return;
        }
        UserRoleMappingEntity mapping = new UserRoleMappingEntity();
        mapping.setUser(user);
        mapping.setRoleId(role.getId());
        em.persist(mapping);
    }

    @Override
    public void deleteRoleMapping(RoleModel role) {
        // Bulk delete like leaveGroup; an absent mapping deletes nothing.
        em.createQuery("delete from UserRoleMappingEntity m where m.user = :user and m.roleId = :roleId")
                .setParameter("user", user).setParameter("roleId", role.getId()).executeUpdate();
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any UserModel with the same id, matching hashCode, which also uses only the id.
        return o instanceof UserModel && ((UserModel) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
