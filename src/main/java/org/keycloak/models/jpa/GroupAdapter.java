/*
 * Presents a stored group row as a GroupModel. Attributes are multi-valued, with each value its
 * own attribute row, and setting a name replaces all of its rows. The hierarchy lives only in the
 * child's parent id: the parent is looked up through the realm and subgroups are found by a query
 * on that parent id. Role mappings sit in separate mapping rows that are queried on each call and
 * resolved through the session's role provider, and hasRole also climbs the parent chain.
 */
package org.keycloak.models.jpa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;

import org.keycloak.models.ClientModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.jpa.entities.GroupAttributeEntity;
import org.keycloak.models.jpa.entities.GroupEntity;
import org.keycloak.models.jpa.entities.GroupRoleMappingEntity;
import org.keycloak.models.utils.KeycloakModelUtils;

public class GroupAdapter implements GroupModel {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final EntityManager em;
    /**
     * The managed group entity; name, description, parent id and the attribute collection are read
     * and written on it directly.
     */
    private final GroupEntity group;

    public GroupAdapter(KeycloakSession session, RealmModel realm, EntityManager em, GroupEntity group) {
        this.session = session;
        this.realm = realm;
        this.em = em;
        this.group = group;
    }

    public GroupEntity getEntity() {
        return group;
    }

    @Override
    public String getId() {
        return group.getId();
    }

    @Override
    public String getName() {
        return group.getName();
    }

    @Override
    public void setName(String name) {
        group.setName(name);
    }

    @Override
    public String getDescription() {
        return group.getDescription();
    }

    @Override
    public void setDescription(String description) {
        group.setDescription(description);
    }

    @Override
    public void setSingleAttribute(String name, String value) {
        // List.of rejects null, so a null value throws NullPointerException before any existing
        // rows for the name are removed.
        setAttribute(name, List.of(value));
    }

    @Override
    public void setAttribute(String name, List<String> values) {
        // Existing rows for the name are deleted first, so values replace rather than merge:
        // ["x","y"] followed by ["z"] leaves one row holding "z", and an empty list leaves the
        // attribute absent.
        removeAttribute(name);
        for (String value : values) {
            GroupAttributeEntity attribute = new GroupAttributeEntity();
            // Each value gets its own generated id because one name can map to several rows.
            attribute.setId(KeycloakModelUtils.generateId());
            attribute.setGroup(group);
            attribute.setName(name);
            attribute.setValue(value);
            em.persist(attribute);
            group.getAttributes().add(attribute);
        }
    }

    @Override
    public void removeAttribute(String name) {
        // Deletes every row with this name from both the database and the in-memory collection in
        // one pass.
        group.getAttributes().removeIf(attribute -> {
            if (attribute.getName().equals(name)) {
                em.remove(attribute);
                return true;
            }
            return false;
        });
    }

    @Override
    public String getFirstAttribute(String name) {
        // Returns the first matching value in collection order, or null when the name has no rows.
        return getAttributeStream(name).findFirst().orElse(null);
    }

    @Override
    public Stream<String> getAttributeStream(String name) {
        return group.getAttributes().stream().filter(a -> a.getName().equals(name)).map(GroupAttributeEntity::getValue);
    }

    @Override
    public Map<String, List<String>> getAttributes() {
        Map<String, List<String>> attributes = new HashMap<>();
        // Groups values by name, keeping collection order within each list, so a name with two
        // rows maps to a two-element list.
        group.getAttributes().forEach(a -> attributes.computeIfAbsent(a.getName(), k -> new ArrayList<>()).add(a.getValue()));
        return attributes;
    }

    @Override
    public GroupModel getParent() {
        // A null parent id marks a top-level group; otherwise the parent is resolved through the
        // realm on every call.
        return group.getParentId() == null ? null : realm.getGroupById(group.getParentId());
    }

    @Override
    public String getParentId() {
        return group.getParentId();
    }

    @Override
    public Stream<GroupModel> getSubGroupsStream() {
        // Subgroups are queried fresh on each call, limited to this realm and ordered by name;
        // each result is wrapped in a new adapter that shares this session and entity manager.
        return em.createQuery("select g from GroupEntity g where g.realm = :realm and g.parentId = :parent order by g.name",
                        GroupEntity.class)
                .setParameter("realm", realm.getId()).setParameter("parent", group.getId()).getResultStream()
                .map(g -> new GroupAdapter(session, realm, em, g));
    }

    @Override
    public void setParent(GroupModel parent) {
        // Only the parent id on this group changes; the sibling-name check is done by
        // JpaRealmProvider.createGroup and moveGroup before this is reached.
        group.setParentId(parent == null ? null : parent.getId());
    }

    @Override
    public void addChild(GroupModel subGroup) {
        // The link is stored on the child, so adding a child means setting this group as its
        // parent.
        subGroup.setParent(this);
    }

    @Override
    public void removeChild(GroupModel subGroup) {
        // Detaches the child only when this group really is its parent; otherwise nothing changes.
        if (Objects.equals(subGroup.getParentId(), getId())) {
            subGroup.setParent(null);
        }
    }

    @Override
    public Stream<RoleModel> getRoleMappingsStream() {
        // Loads just the mapped role ids, then resolves each one in this realm and drops ids that
        // no longer resolve.
        return em.createQuery("select m.roleId from GroupRoleMappingEntity m where m.group = :group", String.class)
                .setParameter("group", group).getResultStream()
                .map(id -> session.roles().getRoleById(realm, id)).filter(Objects::nonNull);
    }

    @Override
    public Stream<RoleModel> getRealmRoleMappingsStream() {
        return getRoleMappingsStream().filter(r -> !r.isClientRole());
    }

    @Override
    public Stream<RoleModel> getClientRoleMappingsStream(ClientModel app) {
        // A client role belongs to the given client when its container id equals the client's id.
        return getRoleMappingsStream().filter(r -> r.isClientRole() && r.getContainerId().equals(app.getId()));
    }

    @Override
    public boolean hasRole(RoleModel role) {
        // Checks this group's own mappings first, then recurses up the parent chain; a role
        // granted only to a grandparent is found after two recursive calls.
        if (KeycloakModelUtils.hasRole(getRoleMappingsStream(), role)) {
            return true;
        }
        GroupModel parent = getParent();
        return parent != null && parent.hasRole(role);
    }

    @Override
    public void grantRole(RoleModel role) {
        // Granting is idempotent: if the role is already among the resolvable mappings, no second
        // row is persisted.
        if (getRoleMappingsStream().anyMatch(r -> r.getId().equals(role.getId()))) {
            return;
        }
        GroupRoleMappingEntity mapping = new GroupRoleMappingEntity();
        mapping.setGroup(group);
        mapping.setRoleId(role.getId());
        em.persist(mapping);
    }

    @Override
    public void deleteRoleMapping(RoleModel role) {
        // A bulk delete of this group's row for the role; a role that was never granted affects
        // zero rows.
        em.createQuery("delete from GroupRoleMappingEntity m where m.group = :group and m.roleId = :roleId")
                .setParameter("group", group).setParameter("roleId", role.getId()).executeUpdate();
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode depend only on the id, matching any GroupModel with the same id.
        return o instanceof GroupModel && ((GroupModel) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
