/*
 * A ClientModel backed by a JPA ClientEntity. Plain properties read and write the entity directly,
 * and collection getters return copies or read-only views. Attributes and protocol mappers are
 * child entities: each add or remove changes both the entity's collection and the EntityManager,
 * so the change is visible in the same transaction. Roles and client scopes are delegated to the
 * session's role and client providers using this adapter and its realm. Equality and hashing
 * depend only on the client id.
 */
package org.keycloak.models.jpa;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;

import jakarta.persistence.EntityManager;

import org.keycloak.models.ClientModel;
import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ProtocolMapperModel;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.jpa.entities.ClientAttributeEntity;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ProtocolMapperEntity;
import org.keycloak.models.utils.KeycloakModelUtils;

public class ClientAdapter implements ClientModel {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final EntityManager em;
    /**
     * Every accessor reads or writes this object directly; the adapter keeps no copy of the
     * values.
     */
    private final ClientEntity entity;

    public ClientAdapter(RealmModel realm, EntityManager em, KeycloakSession session, ClientEntity entity) {
        this.session = session;
        this.realm = realm;
        this.em = em;
        this.entity = entity;
    }

    public ClientEntity getEntity() {
        return entity;
    }

    @Override
    public String getId() {
        return entity.getId();
    }

    @Override
    public RealmModel getRealm() {
        return realm;
    }

    @Override
    public String getClientId() {
        return entity.getClientId();
    }

    @Override
    public void setClientId(String clientId) {
        entity.setClientId(clientId);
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
    public boolean isEnabled() {
        return entity.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        entity.setEnabled(enabled);
    }

    @Override
    public boolean isAlwaysDisplayInConsole() {
        return entity.isAlwaysDisplayInConsole();
    }

    @Override
    public void setAlwaysDisplayInConsole(boolean alwaysDisplayInConsole) {
        entity.setAlwaysDisplayInConsole(alwaysDisplayInConsole);
    }

    @Override
    public boolean isSurrogateAuthRequired() {
        return entity.isSurrogateAuthRequired();
    }

    @Override
    public void setSurrogateAuthRequired(boolean surrogateAuthRequired) {
        entity.setSurrogateAuthRequired(surrogateAuthRequired);
    }

    @Override
    public Set<String> getWebOrigins() {
        // Callers get a copy, so editing it leaves the entity unchanged. Use the set, add and
        // remove methods instead.
        return new HashSet<>(entity.getWebOrigins());
    }

    @Override
    public void setWebOrigins(Set<String> webOrigins) {
        // The entity's own set is cleared and refilled in place instead of being replaced. A null
        // argument throws at addAll, after the set has already been cleared.
        entity.getWebOrigins().clear();
        entity.getWebOrigins().addAll(webOrigins);
    }

    @Override
    public void addWebOrigin(String webOrigin) {
        entity.getWebOrigins().add(webOrigin);
    }

    @Override
    public void removeWebOrigin(String webOrigin) {
        entity.getWebOrigins().remove(webOrigin);
    }

    @Override
    public Set<String> getRedirectUris() {
        // This is a copy, just like the web origins.
        return new HashSet<>(entity.getRedirectUris());
    }

    @Override
    public void setRedirectUris(Set<String> redirectUris) {
        entity.getRedirectUris().clear();
        entity.getRedirectUris().addAll(redirectUris);
    }

    @Override
    public void addRedirectUri(String redirectUri) {
        entity.getRedirectUris().add(redirectUri);
    }

    @Override
    public void removeRedirectUri(String redirectUri) {
        entity.getRedirectUris().remove(redirectUri);
    }

    @Override
    public String getManagementUrl() {
        return entity.getManagementUrl();
    }

    @Override
    public void setManagementUrl(String url) {
        entity.setManagementUrl(url);
    }

    @Override
    public String getRootUrl() {
        return entity.getRootUrl();
    }

    @Override
    public void setRootUrl(String url) {
        entity.setRootUrl(url);
    }

    @Override
    public String getBaseUrl() {
        return entity.getBaseUrl();
    }

    @Override
    public void setBaseUrl(String url) {
        entity.setBaseUrl(url);
    }

    @Override
    public boolean isBearerOnly() {
        return entity.isBearerOnly();
    }

    @Override
    public void setBearerOnly(boolean only) {
        entity.setBearerOnly(only);
    }

    @Override
    public int getNodeReRegistrationTimeout() {
        return entity.getNodeReRegistrationTimeout();
    }

    @Override
    public void setNodeReRegistrationTimeout(int timeout) {
        entity.setNodeReRegistrationTimeout(timeout);
    }

    @Override
    public String getClientAuthenticatorType() {
        return entity.getClientAuthenticatorType();
    }

    @Override
    public void setClientAuthenticatorType(String clientAuthenticatorType) {
        entity.setClientAuthenticatorType(clientAuthenticatorType);
    }

    @Override
    public boolean validateSecret(String secret) {
        // False if either side is null. Otherwise the UTF-8 bytes are compared with
        // MessageDigest.isEqual, whose running time does not depend on where the bytes first
        // differ. For example, "abc" against "abd" gives false.
        return secret != null && entity.getSecret() != null && MessageDigest.isEqual(
                secret.getBytes(StandardCharsets.UTF_8), entity.getSecret().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String getSecret() {
        return entity.getSecret();
    }

    @Override
    public void setSecret(String secret) {
        entity.setSecret(secret);
    }

    @Override
    public String getRegistrationToken() {
        return entity.getRegistrationToken();
    }

    @Override
    public void setRegistrationToken(String registrationToken) {
        entity.setRegistrationToken(registrationToken);
    }

    @Override
    public Map<String, String> getAuthenticationFlowBindingOverrides() {
        // This is a copy; use the single-binding methods to make changes.
        return new HashMap<>(entity.getAuthFlowBindings());
    }

    @Override
    public String getAuthenticationFlowBindingOverride(String binding) {
        return entity.getAuthFlowBindings().get(binding);
    }

    @Override
    public void setAuthenticationFlowBindingOverride(String binding, String flowId) {
        entity.getAuthFlowBindings().put(binding, flowId);
    }

    @Override
    public void removeAuthenticationFlowBindingOverride(String binding) {
        entity.getAuthFlowBindings().remove(binding);
    }

    @Override
    public boolean isFrontchannelLogout() {
        return entity.isFrontchannelLogout();
    }

    @Override
    public void setFrontchannelLogout(boolean flag) {
        entity.setFrontchannelLogout(flag);
    }

    @Override
    public boolean isFullScopeAllowed() {
        return entity.isFullScopeAllowed();
    }

    @Override
    public void setFullScopeAllowed(boolean value) {
        entity.setFullScopeAllowed(value);
    }

    @Override
    public boolean isPublicClient() {
        return entity.isPublicClient();
    }

    @Override
    public void setPublicClient(boolean flag) {
        entity.setPublicClient(flag);
    }

    @Override
    public boolean isConsentRequired() {
        return entity.isConsentRequired();
    }

    @Override
    public void setConsentRequired(boolean consentRequired) {
        entity.setConsentRequired(consentRequired);
    }

    @Override
    public boolean isStandardFlowEnabled() {
        return entity.isStandardFlowEnabled();
    }

    @Override
    public void setStandardFlowEnabled(boolean standardFlowEnabled) {
        entity.setStandardFlowEnabled(standardFlowEnabled);
    }

    @Override
    public boolean isImplicitFlowEnabled() {
        return entity.isImplicitFlowEnabled();
    }

    @Override
    public void setImplicitFlowEnabled(boolean implicitFlowEnabled) {
        entity.setImplicitFlowEnabled(implicitFlowEnabled);
    }

    @Override
    public boolean isDirectAccessGrantsEnabled() {
        return entity.isDirectAccessGrantsEnabled();
    }

    @Override
    public void setDirectAccessGrantsEnabled(boolean directAccessGrantsEnabled) {
        entity.setDirectAccessGrantsEnabled(directAccessGrantsEnabled);
    }

    @Override
    public boolean isServiceAccountsEnabled() {
        return entity.isServiceAccountsEnabled();
    }

    @Override
    public void setServiceAccountsEnabled(boolean serviceAccountsEnabled) {
        entity.setServiceAccountsEnabled(serviceAccountsEnabled);
    }

    @Override
    public int getNotBefore() {
        return entity.getNotBefore();
    }

    @Override
    public void setNotBefore(int notBefore) {
        entity.setNotBefore(notBefore);
    }

    @Override
    public Map<String, Integer> getRegisteredNodes() {
        // This is a read-only view of the entity's map, not a snapshot, so nodes added later
        // through registerNode appear in it.
        return Collections.unmodifiableMap(entity.getRegisteredNodes());
    }

    @Override
    public void registerNode(String nodeHost, int registrationTime) {
        entity.getRegisteredNodes().put(nodeHost, registrationTime);
    }

    @Override
    public void unregisterNode(String nodeHost) {
        entity.getRegisteredNodes().remove(nodeHost);
    }

    @Override
    public void setAttribute(String name, String value) {
        // A linear scan by name: the first attribute with a matching name gets the new value, and
        // only when none matches is a new row created.
        for (ClientAttributeEntity attribute : entity.getAttributes()) {
            if (attribute.getName().equals(name)) {
                attribute.setValue(value);
                return;
            }
        }
        ClientAttributeEntity attribute = new ClientAttributeEntity();
        attribute.setClient(entity);
        attribute.setName(name);
        attribute.setValue(value);
        // The new attribute is persisted and also added to the collection, so getAttributes sees
        // it in the same transaction without reloading the entity.
        em.persist(attribute);
        entity.getAttributes().add(attribute);
    }

    @Override
    public void removeAttribute(String name) {
        // Every attribute with this name is removed, both from the collection and from the
        // persistence context.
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
        return getAttributes().get(name);
    }

    @Override
    public Map<String, String> getAttributes() {
        // The map is rebuilt on each call. If two rows share a name, the one iterated later wins.
        Map<String, String> attributes = new HashMap<>();
        entity.getAttributes().forEach(a -> attributes.put(a.getName(), a.getValue()));
        return attributes;
    }

    @Override
    public Stream<ProtocolMapperModel> getProtocolMappersStream() {
        // Each mapper is converted to a new model with its own config copy, so edits to the
        // returned models do not reach the entities.
        return entity.getProtocolMappers().stream().map(ClientAdapter::toModel);
    }

    @Override
    public ProtocolMapperModel addProtocolMapper(ProtocolMapperModel model) {
        // Uniqueness is checked on the (protocol, name) pair, and null matches null. The same name
        // under two different protocols is allowed.
        if (getProtocolMapperByName(model.getProtocol(), model.getName()) != null) {
            throw new ModelDuplicateException("Protocol mapper name must be unique per protocol");
        }
        // The mapper keeps the model's id if it has one, and otherwise gets a generated id.
        ProtocolMapperEntity mapper = newMapperEntity(model);
        mapper.setClient(entity);
        em.persist(mapper);
        entity.getProtocolMappers().add(mapper);
        // Callers get a converted copy of the stored mapper, including any generated id, not the
        // model they passed in.
        return toModel(mapper);
    }

    @Override
    public void removeProtocolMapper(ProtocolMapperModel mapping) {
        // Matching is by id only, and the entity is removed from the persistence context as well
        // as from the collection.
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
        // Only the first mapper with the id is updated, and an unknown id does nothing. The id
        // itself is never changed by fill.
        entity.getProtocolMappers().stream().filter(m -> m.getId().equals(mapping.getId())).findFirst()
                .ifPresent(mapper -> fill(mapper, mapping));
    }

    @Override
    public ProtocolMapperModel getProtocolMapperById(String id) {
        return getProtocolMappersStream().filter(m -> m.getId().equals(id)).findFirst().orElse(null);
    }

    @Override
    public ProtocolMapperModel getProtocolMapperByName(String protocol, String name) {
        // This is the lookup addProtocolMapper uses for its uniqueness check.
        return getProtocolMappersStream().filter(m -> Objects.equals(m.getProtocol(), protocol) && Objects.equals(m.getName(), name))
                .findFirst().orElse(null);
    }

    static ProtocolMapperEntity newMapperEntity(ProtocolMapperModel model) {
        ProtocolMapperEntity mapper = new ProtocolMapperEntity();
        mapper.setId(model.getId() == null ? KeycloakModelUtils.generateId() : model.getId());
        fill(mapper, model);
        return mapper;
    }

    static void fill(ProtocolMapperEntity mapper, ProtocolMapperModel model) {
        mapper.setName(model.getName());
        mapper.setProtocol(model.getProtocol());
        mapper.setProtocolMapper(model.getProtocolMapper());
        // The config map is copied, so later changes to the model's map do not reach the entity. A
        // null config is stored as an empty map.
        mapper.setConfig(model.getConfig() == null ? new HashMap<>() : new HashMap<>(model.getConfig()));
    }

    static ProtocolMapperModel toModel(ProtocolMapperEntity entity) {
        ProtocolMapperModel model = new ProtocolMapperModel();
        model.setId(entity.getId());
        model.setName(entity.getName());
        model.setProtocol(entity.getProtocol());
        model.setProtocolMapper(entity.getProtocolMapper());
        model.setConfig(new HashMap<>(entity.getConfig()));
        return model;
    }

    @Override
    public Stream<RoleModel> getScopeMappingsStream() {
        // Stored role ids are resolved through the role provider. Ids that no longer resolve to a
        // role are dropped instead of returning null.
        return entity.getScopeMappingIds().stream().map(id -> session.roles().getRoleById(realm, id)).filter(Objects::nonNull);
    }

    @Override
    public Stream<RoleModel> getRealmScopeMappingsStream() {
        // Client roles are filtered out, leaving only realm-level roles.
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
        // Full scope allowed, or a role whose container is this client, gives true without looking
        // at any mappings.
        if (isFullScopeAllowed() || role.getContainerId().equals(getId())) {
            return true;
        }
        // The checks run in order and stop at the first hit: direct scope mappings, then the
        // default client scopes, then the optional ones.
        return KeycloakModelUtils.hasRole(getScopeMappingsStream(), role)
                || getClientScopes(true).values().stream().anyMatch(s -> s.hasScope(role))
                || getClientScopes(false).values().stream().anyMatch(s -> s.hasScope(role));
    }

    @Override
    public RoleModel getRole(String name) {
        return session.roles().getClientRole(this, name);
    }

    @Override
    public RoleModel addRole(String name) {
        return session.roles().addClientRole(this, name);
    }

    @Override
    public RoleModel addRole(String id, String name) {
        return session.roles().addClientRole(this, id, name);
    }

    @Override
    public boolean removeRole(RoleModel role) {
        return session.roles().removeRole(role);
    }

    @Override
    public Stream<RoleModel> getRolesStream() {
        return session.roles().getClientRolesStream(this);
    }

    @Override
    public Stream<RoleModel> getRolesStream(Integer firstResult, Integer maxResults) {
        return session.roles().getClientRolesStream(this, firstResult, maxResults);
    }

    @Override
    public Stream<RoleModel> searchForRolesStream(String search, Integer first, Integer max) {
        return session.roles().searchForClientRolesStream(this, search, first, max);
    }

    @Override
    public void addClientScope(ClientScopeModel clientScope, boolean defaultScope) {
        // The single scope is wrapped with Set.of, which rejects null, so a null scope throws
        // before reaching the provider.
        addClientScopes(Set.of(clientScope), defaultScope);
    }

    @Override
    public void addClientScopes(Set<ClientScopeModel> clientScopes, boolean defaultScope) {
        session.clients().addClientScopes(realm, this, clientScopes, defaultScope);
    }

    @Override
    public void removeClientScope(ClientScopeModel clientScope) {
        session.clients().removeClientScope(realm, this, clientScope);
    }

    @Override
    public Map<String, ClientScopeModel> getClientScopes(boolean defaultScope) {
        return session.clients().getClientScopes(realm, this, defaultScope);
    }

    @Override
    public boolean equals(Object o) {
        // Any ClientModel implementation with the same id counts as equal, which matches the
        // id-based hashCode below.
        return o instanceof ClientModel && ((ClientModel) o).getId().equals(getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }
}
