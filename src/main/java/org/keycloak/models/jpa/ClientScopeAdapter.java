/*
 * Wraps a stored client scope row as a ClientScopeModel, and every getter and setter reads or
 * writes the managed entity directly, so changes reach the database through the shared entity
 * manager. Attributes and protocol mappers are child entities: adding one persists a new child and
 * appends it to the entity's collection, and removing one deletes it and drops it from that
 * collection in the same pass. Scope mappings are kept only as role ids and are turned back into
 * roles through the session's role provider on every read. Converting mappers between entity and
 * model is handed to ClientAdapter's static helpers.
 */
package org.keycloak.models.jpa;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;

import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.jpa.entities.ClientScopeAttributeEntity;
import org.keycloak.models.jpa.entities.ClientScopeEntity;
import org.keycloak.models.jpa.entities.ProtocolMapperEntity;
import org.keycloak.models.utils.KeycloakModelUtils;

public class ClientScopeAdapter implements ClientScopeModel {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final EntityManager em;
    /**
     * The managed entity behind this adapter; getEntity exposes it so
     * JpaRealmProvider.removeClientScope can pass it to em.remove after casting the model back to
     * this class.
     */
    private final ClientScopeEntity entity;

    public ClientScopeAdapter(RealmModel realm, EntityManager em, KeycloakSession session, ClientScopeEntity entity) {
        this.session = session;
        this.realm = realm;
        this.em = em;
        this.entity = entity;
    }

    public ClientScopeEntity getEntity() {
        return entity;
    }

    @Override
    public String getId() {
        return entity.getId();
    }

    @Override
    public String getName() {
        return entity.getName();
    }

    @Override
    public void setName(String name) {
        entity.setName(name);
    }

    @Override
    public RealmModel getRealm() {
        return realm;
    }

    @Override
    public String getDescription() {
        return entity.getDescription();
    }

    @Override
    public void setDescription(String description) {
        entity.setDescription(description);
    }

    @Override
    public String getProtocol() {
        return entity.getProtocol();
    }

    @Override
    public void setProtocol(String protocol) {
        entity.setProtocol(protocol);
    }

    @Override
    public void setAttribute(String name, String value) {
        // Scans the attribute list and updates the first attribute with this name in place, so
        // repeated calls keep one row per name; for example setAttribute("a","1") then
        // setAttribute("a","2") leaves a single row holding "2".
        for (ClientScopeAttributeEntity attribute : entity.getAttributes()) {
            if (attribute.getName().equals(name)) {
                attribute.setValue(value);
                return;
            }
        }
        // No attribute with this name exists yet, so a new child row is created, persisted, and
        // added to the collection so later reads in this session see it.
        ClientScopeAttributeEntity attribute = new ClientScopeAttributeEntity();
        attribute.setClientScope(entity);
        attribute.setName(name);
        attribute.setValue(value);
        em.persist(attribute);
        entity.getAttributes().add(attribute);
    }

    @Override
    public void removeAttribute(String name) {
        // Deleting inside the removeIf predicate removes both the database row and the in-memory
        // element, and it does so for every attribute with this name; an unknown name changes
        // nothing.
        entity.getAttributes().removeIf(attribute -> {
            if (attribute.getName().equals(name)) {
                em.remove(attribute);
                return true;
            }
            return false;
        });
    }

    @Override
    public String getAttribute(String name) {
        // Builds the whole map for each lookup, so a name that is not stored gives null.
        return getAttributes().get(name);
    }

    @Override
    public Map<String, String> getAttributes() {
        Map<String, String> attributes = new HashMap<>();
        // If two rows shared a name, HashMap.put keeps the value that comes later in collection
        // order.
        entity.getAttributes().forEach(a -> attributes.put(a.getName(), a.getValue()));
        return attributes;
    }

    @Override
    public Stream<ProtocolMapperModel> getProtocolMappersStream() {
        return entity.getProtocolMappers().stream().map(ClientAdapter::toModel);
    }

    @Override
    public ProtocolMapperModel addProtocolMapper(ProtocolMapperModel model) {
        // Uniqueness is per protocol and name pair, checked against the mappers already loaded;
        // Objects.equals lets a null protocol match another null protocol.
        if (getProtocolMapperByName(model.getProtocol(), model.getName()) != null) {
            throw new ModelDuplicateException("Protocol mapper name must be unique per protocol");
        }
        ProtocolMapperEntity mapper = ClientAdapter.newMapperEntity(model);
        mapper.setClientScope(entity);
        em.persist(mapper);
        entity.getProtocolMappers().add(mapper);
        // Returns a model built from the persisted entity rather than the argument, so it reflects
        // what newMapperEntity stored.
        return ClientAdapter.toModel(mapper);
    }

    @Override
    public void removeProtocolMapper(ProtocolMapperModel mapping) {
        // Matches by id only; a mapper whose id is not attached to this scope leaves everything
        // unchanged.
        entity.getProtocolMappers().removeIf(mapper -> {
            if (mapper.getId().equals(mapping.getId())) {
                em.remove(mapper);
                return true;
            }
            return false;
        });
    }

    @Override
    public void updateProtocolMapper(ProtocolMapperModel mapping) {
        // Only the first mapper with a matching id is filled from the model; an unknown id is
        // ignored without an error.
        entity.getProtocolMappers().stream().filter(m -> m.getId().equals(mapping.getId())).findFirst()
                .ifPresent(mapper -> ClientAdapter.fill(mapper, mapping));
    }

    @Override
    public ProtocolMapperModel getProtocolMapperById(String id) {
        return getProtocolMappersStream().filter(m -> m.getId().equals(id)).findFirst().orElse(null);
    }

    @Override
    public ProtocolMapperModel getProtocolMapperByName(String protocol, String name) {
        return getProtocolMappersStream().filter(m -> Objects.equals(m.getProtocol(), protocol) && Objects.equals(m.getName(), name))
                .findFirst().orElse(null);
    }

    @Override
    public Stream<RoleModel> getScopeMappingsStream() {
        // Ids whose role no longer resolves in this realm are filtered out of the result but stay
        // in the stored id collection.
        return entity.getScopeMappingIds().stream().map(id -> session.roles().getRoleById(realm, id)).filter(Objects::nonNull);
    }

    @Override
    public Stream<RoleModel> getRealmScopeMappingsStream() {
        // A realm scope mapping is any mapped role that is not a client role.
        return getScopeMappingsStream().filter(r -> !r.isClientRole());
    }

    @Override
    public void addScopeMapping(RoleModel role) {
        entity.getScopeMappingIds().add(role.getId());
    }

    @Override
    public void deleteScopeMapping(RoleModel role) {
        entity.getScopeMappingIds().remove(role.getId());
    }

    @Override
    public boolean hasScope(RoleModel role) {
        // The check runs over the resolved scope mappings, so ids of roles that no longer resolve
        // never count.
        return KeycloakModelUtils.hasRole(getScopeMappingsStream(), role);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode both use only the id, so two adapters over the same row, or any
        // other ClientScopeModel with that id, compare equal.
        return o instanceof ClientScopeModel && ((ClientScopeModel) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
