/*
 * Presents a RoleEntity as a RoleModel; every change goes straight onto the entity or its
 * collections, and new or removed attribute rows are also registered with the EntityManager.
 * Composite roles come back wrapped in new adapters that share this one's session, realm and
 * EntityManager.
 */
package org.keycloak.models.jpa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleContainerModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.jpa.entities.RoleAttributeEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.utils.KeycloakModelUtils;

public class RoleAdapter implements RoleModel {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final EntityManager em;
    private final RoleEntity role;

    public RoleAdapter(KeycloakSession session, RealmModel realm, EntityManager em, RoleEntity role) {
        this.session = session;
        this.realm = realm;
        this.em = em;
        this.role = role;
    }

    public RoleEntity getEntity() {
        return role;
    }

    /**
     * Reuses the entity held by an adapter; for any other RoleModel, getReference refers to the
     * row by id without loading it first.
     */
    static RoleEntity toRoleEntity(RoleModel model, EntityManager em) {
        return model instanceof RoleAdapter ? ((RoleAdapter) model).getEntity() : em.getReference(RoleEntity.class, model.getId());
    }

    @Override
    public String getId() {
        return role.getId();
    }

    @Override
    public String getName() {
        return role.getName();
    }

    @Override
    public void setName(String name) {
        role.setName(name);
    }

    @Override
    public String getDescription() {
        return role.getDescription();
    }

    @Override
    public void setDescription(String description) {
        role.setDescription(description);
    }

    @Override
    public boolean isComposite() {
        // A role counts as composite exactly when it has at least one child role.
        return !role.getCompositeRoles().isEmpty();
    }

    @Override
    public void addCompositeRole(RoleModel composite) {
        role.getCompositeRoles().add(toRoleEntity(composite, em));
    }

    @Override
    public void removeCompositeRole(RoleModel composite) {
        // Matching by id lets a RoleModel of any implementation remove the child; an absent child
        // is a no-op.
        role.getCompositeRoles().removeIf(r -> r.getId().equals(composite.getId()));
    }

    @Override
    public Stream<RoleModel> getCompositesStream() {
        // Copying first means that changing the composites while the stream is consumed does not
        // modify the collection being iterated.
        return new ArrayList<>(role.getCompositeRoles()).stream().map(r -> new RoleAdapter(session, realm, em, r));
    }

    @Override
    public boolean isClientRole() {
        return role.isClientRole();
    }

    @Override
    public String getContainerId() {
        return role.isClientRole() ? role.getClientId() : role.getRealmId();
    }

    @Override
    public RoleContainerModel getContainer() {
        return role.isClientRole() ? realm.getClientById(role.getClientId()) : realm;
    }

    @Override
    public boolean hasRole(RoleModel other) {
        // A role always has itself; otherwise KeycloakModelUtils.searchFor decides, given a new
        // empty set on each call.
        return getId().equals(other.getId()) || KeycloakModelUtils.searchFor(other, this, new HashSet<>());
    }

    @Override
    public void setSingleAttribute(String name, String value) {
        // List.of rejects null, so value must not be null.
        setAttribute(name, List.of(value));
    }

    @Override
    public void setAttribute(String name, List<String> values) {
        // Replaces rather than appends: with "x" holding a and b, setAttribute("x", [c]) deletes
        // both rows and persists one row for c.
        removeAttribute(name);
        for (String value : values) {
            RoleAttributeEntity attribute = new RoleAttributeEntity();
            attribute.setId(KeycloakModelUtils.generateId());
            attribute.setRole(role);
            attribute.setName(name);
            attribute.setValue(value);
            em.persist(attribute);
            role.getAttributes().add(attribute);
        }
    }

    @Override
    public void removeAttribute(String name) {
        // Deletes each matching row and drops it from the collection in the same pass.
        role.getAttributes().removeIf(attribute -> {
            if (attribute.getName().equals(name)) {
                em.remove(attribute);
                return true;
            }
            return false;
        });
    }

    @Override
    public Stream<String> getAttributeStream(String name) {
        return role.getAttributes().stream().filter(a -> a.getName().equals(name)).map(RoleAttributeEntity::getValue);
    }

    @Override
    public Map<String, List<String>> getAttributes() {
        Map<String, List<String>> attributes = new HashMap<>();
        // Builds a new map grouping values by name in collection order; changing it does not
        // change the role.
        role.getAttributes().forEach(a -> attributes.computeIfAbsent(a.getName(), k -> new ArrayList<>()).add(a.getValue()));
        return attributes;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any RoleModel with the same id, matching hashCode, which also uses only the id.
        return o instanceof RoleModel && ((RoleModel) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
