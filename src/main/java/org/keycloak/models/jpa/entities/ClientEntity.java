/*
 * Maps one client of a realm onto the CLIENT table, keeping single-valued settings as columns and
 * multi-valued settings in side tables. Attributes and protocol mappers are separate entities
 * whose own client field owns the link, so the database relation is written from those child rows.
 * Redirect URIs, web origins, scope mapping role ids, flow bindings and node registrations are
 * element collections stored in tables joined on this client's primary key. The getters hand out
 * the live collections, so callers edit them in place and the persistence provider tracks the
 * change. Equality and hashing rest on the id alone.
 */
package org.keycloak.models.jpa.entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import jakarta.persistence.CascadeType;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

/**
 * The unique constraint lets a clientId appear once per realm: a second row with REALM_ID r1 and
 * CLIENT_ID app fails on insert, while the same clientId under realm r2 is accepted.
 */
@Entity
@Table(name = "CLIENT", uniqueConstraints = {
        @UniqueConstraint(name = "UK_CLIENT_CLIENT_ID", columnNames = {"REALM_ID", "CLIENT_ID"})
})
public class ClientEntity {

    // No generator is declared, so the caller must assign the id through setId before persisting;
    // equals and hashCode depend on it, and the column holds at most 36 characters.
    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "CLIENT_ID")
    protected String clientId;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "DESCRIPTION")
    protected String description;

    @Column(name = "TYPE")
    protected String type;

    // The realm is held as a bare id string rather than a relation, so no join or cascade reaches
    // the realm row; it also forms half of the unique constraint above.
    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    // Primitive flags such as this one start as false on a new instance, so a fresh client stays
    // disabled until setEnabled(true) is called.
    @Column(name = "ENABLED")
    protected boolean enabled;

    @Column(name = "ALWAYS_DISPLAY_IN_CONSOLE")
    protected boolean alwaysDisplayInConsole;

    @Column(name = "CLIENT_AUTHENTICATOR_TYPE")
    protected String clientAuthenticatorType;

    @Column(name = "SECRET")
    protected String secret;

    @Column(name = "REGISTRATION_TOKEN")
    protected String registrationToken;

    @Column(name = "PROTOCOL")
    protected String protocol;

    // A primitive int, so an unset value reads back as 0 rather than null.
    @Column(name = "NOT_BEFORE")
    protected int notBefore;

    @Column(name = "PUBLIC_CLIENT")
    protected boolean publicClient;

    @Column(name = "FULL_SCOPE_ALLOWED")
    protected boolean fullScopeAllowed;

    @Column(name = "FRONTCHANNEL_LOGOUT")
    protected boolean frontchannelLogout;

    @Column(name = "ROOT_URL")
    protected String rootUrl;

    @Column(name = "BASE_URL")
    protected String baseUrl;

    @Column(name = "MANAGEMENT_URL")
    protected String managementUrl;

    @Column(name = "SURROGATE_AUTH_REQUIRED")
    protected boolean surrogateAuthRequired;

    @Column(name = "BEARER_ONLY")
    protected boolean bearerOnly;

    @Column(name = "CONSENT_REQUIRED")
    protected boolean consentRequired;

    @Column(name = "STANDARD_FLOW_ENABLED")
    protected boolean standardFlowEnabled;

    @Column(name = "IMPLICIT_FLOW_ENABLED")
    protected boolean implicitFlowEnabled;

    @Column(name = "DIRECT_ACCESS_GRANTS_ENABLED")
    protected boolean directAccessGrantsEnabled;

    @Column(name = "SERVICE_ACCOUNTS_ENABLED")
    protected boolean serviceAccountsEnabled;

    // Also a primitive int that defaults to 0 when never set.
    @Column(name = "NODE_REREG_TIMEOUT")
    protected int nodeReRegistrationTimeout;

    // The client field on the attribute entity owns this relation, so adding an attribute here
    // writes nothing unless that attribute also points back at this client. REMOVE deletes the
    // attributes together with the client, and orphanRemoval deletes an attribute once it is
    // dropped from this collection.
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "client")
    protected Collection<ClientAttributeEntity> attributes = new ArrayList<>();

    // Follows the same ownership, cascade and orphan rules as attributes: each mapper must have
    // its client field set to this entity to be linked.
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "client")
    protected Collection<ProtocolMapperEntity> protocolMappers = new ArrayList<>();

    // Each URI becomes one row of REDIRECT_URIS, up to 2048 characters; because the field is a
    // Set, adding the same URI twice leaves a single row.
    @ElementCollection
    @Column(name = "VALUE", length = 2048)
    @CollectionTable(name = "REDIRECT_URIS", joinColumns = @JoinColumn(name = "CLIENT_ID"))
    protected Set<String> redirectUris = new HashSet<>();

    // Unlike redirect URIs, no length is given, so the JPA default of 255 characters applies to
    // each origin.
    @ElementCollection
    @Column(name = "VALUE")
    @CollectionTable(name = "WEB_ORIGINS", joinColumns = @JoinColumn(name = "CLIENT_ID"))
    protected Set<String> webOrigins = new HashSet<>();

    // Only role ids of up to 36 characters are stored, not role entities, so callers resolve them
    // to roles themselves.
    @ElementCollection
    @Column(name = "ROLE_ID", length = 36)
    @CollectionTable(name = "SCOPE_MAPPING", joinColumns = @JoinColumn(name = "CLIENT_ID"))
    protected Set<String> scopeMappingIds = new HashSet<>();

    // Maps a binding name to a flow id; putting an existing binding name again replaces its flow
    // id, because map keys are unique.
    @ElementCollection
    @MapKeyColumn(name = "BINDING_NAME")
    @Column(name = "FLOW_ID", length = 36)
    @CollectionTable(name = "CLIENT_AUTH_FLOW_BINDINGS", joinColumns = @JoinColumn(name = "CLIENT_ID"))
    protected Map<String, String> authFlowBindings = new HashMap<>();

    // Maps a node name to an Integer in CLIENT_NODE_REGISTRATIONS; registering the same name again
    // overwrites the earlier value rather than adding a row.
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Column(name = "VALUE")
    @CollectionTable(name = "CLIENT_NODE_REGISTRATIONS", joinColumns = @JoinColumn(name = "CLIENT_ID"))
    protected Map<String, Integer> registeredNodes = new HashMap<>();

    // JPA requires a no-argument constructor to build instances when loading rows.
    public ClientEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAlwaysDisplayInConsole() {
        return alwaysDisplayInConsole;
    }

    public void setAlwaysDisplayInConsole(boolean alwaysDisplayInConsole) {
        this.alwaysDisplayInConsole = alwaysDisplayInConsole;
    }

    public String getClientAuthenticatorType() {
        return clientAuthenticatorType;
    }

    public void setClientAuthenticatorType(String clientAuthenticatorType) {
        this.clientAuthenticatorType = clientAuthenticatorType;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getRegistrationToken() {
        return registrationToken;
    }

    public void setRegistrationToken(String registrationToken) {
        this.registrationToken = registrationToken;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(int notBefore) {
        this.notBefore = notBefore;
    }

    public boolean isPublicClient() {
        return publicClient;
    }

    public void setPublicClient(boolean publicClient) {
        this.publicClient = publicClient;
    }

    public boolean isFullScopeAllowed() {
        return fullScopeAllowed;
    }

    public void setFullScopeAllowed(boolean fullScopeAllowed) {
        this.fullScopeAllowed = fullScopeAllowed;
    }

    public boolean isFrontchannelLogout() {
        return frontchannelLogout;
    }

    public void setFrontchannelLogout(boolean frontchannelLogout) {
        this.frontchannelLogout = frontchannelLogout;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getManagementUrl() {
        return managementUrl;
    }

    public void setManagementUrl(String managementUrl) {
        this.managementUrl = managementUrl;
    }

    public boolean isSurrogateAuthRequired() {
        return surrogateAuthRequired;
    }

    public void setSurrogateAuthRequired(boolean surrogateAuthRequired) {
        this.surrogateAuthRequired = surrogateAuthRequired;
    }

    public boolean isBearerOnly() {
        return bearerOnly;
    }

    public void setBearerOnly(boolean bearerOnly) {
        this.bearerOnly = bearerOnly;
    }

    public boolean isConsentRequired() {
        return consentRequired;
    }

    public void setConsentRequired(boolean consentRequired) {
        this.consentRequired = consentRequired;
    }

    public boolean isStandardFlowEnabled() {
        return standardFlowEnabled;
    }

    public void setStandardFlowEnabled(boolean standardFlowEnabled) {
        this.standardFlowEnabled = standardFlowEnabled;
    }

    public boolean isImplicitFlowEnabled() {
        return implicitFlowEnabled;
    }

    public void setImplicitFlowEnabled(boolean implicitFlowEnabled) {
        this.implicitFlowEnabled = implicitFlowEnabled;
    }

    public boolean isDirectAccessGrantsEnabled() {
        return directAccessGrantsEnabled;
    }

    public void setDirectAccessGrantsEnabled(boolean directAccessGrantsEnabled) {
        this.directAccessGrantsEnabled = directAccessGrantsEnabled;
    }

    public boolean isServiceAccountsEnabled() {
        return serviceAccountsEnabled;
    }

    public void setServiceAccountsEnabled(boolean serviceAccountsEnabled) {
        this.serviceAccountsEnabled = serviceAccountsEnabled;
    }

    public int getNodeReRegistrationTimeout() {
        return nodeReRegistrationTimeout;
    }

    public void setNodeReRegistrationTimeout(int nodeReRegistrationTimeout) {
        this.nodeReRegistrationTimeout = nodeReRegistrationTimeout;
    }

    // Returns the live collection, not a copy, so changes made through it are what the provider
    // flushes.
    public Collection<ClientAttributeEntity> getAttributes() {
        return attributes;
    }

    // Replaces the whole collection; the new attributes still need their client field set, because
    // that side owns the link.
    public void setAttributes(Collection<ClientAttributeEntity> attributes) {
        this.attributes = attributes;
    }

    public Collection<ProtocolMapperEntity> getProtocolMappers() {
        return protocolMappers;
    }

    public void setProtocolMappers(Collection<ProtocolMapperEntity> protocolMappers) {
        this.protocolMappers = protocolMappers;
    }

    // The returned set is the mapped one, so adding or removing entries here changes the stored
    // rows on flush.
    public Set<String> getRedirectUris() {
        return redirectUris;
    }

    public void setRedirectUris(Set<String> redirectUris) {
        this.redirectUris = redirectUris;
    }

    public Set<String> getWebOrigins() {
        return webOrigins;
    }

    public void setWebOrigins(Set<String> webOrigins) {
        this.webOrigins = webOrigins;
    }

    public Set<String> getScopeMappingIds() {
        return scopeMappingIds;
    }

    public void setScopeMappingIds(Set<String> scopeMappingIds) {
        this.scopeMappingIds = scopeMappingIds;
    }

    public Map<String, String> getAuthFlowBindings() {
        return authFlowBindings;
    }

    public void setAuthFlowBindings(Map<String, String> authFlowBindings) {
        this.authFlowBindings = authFlowBindings;
    }

    // Also live: a put on the returned map becomes an insert or update in the node registration
    // table.
    public Map<String, Integer> getRegisteredNodes() {
        return registeredNodes;
    }

    public void setRegisteredNodes(Map<String, Integer> registeredNodes) {
        this.registeredNodes = registeredNodes;
    }

    // Two entities are equal only when both carry the same non-null id; two new instances with
    // null ids compare unequal, and an unsaved instance equals only itself. The instanceof test
    // admits subclasses, and reading the other side through getId rather than its field keeps that
    // working for a subclass that overrides the getter.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientEntity)) return false;
        ClientEntity that = (ClientEntity) o;
        return id != null && id.equals(that.getId());
    }

    // Hashes the id alone, giving 0 while it is null; assigning the id after the entity is placed
    // in a HashSet changes its hash and strands it in the wrong bucket, so ids should be set
    // first.
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
