/*
 * Maps one brokered identity provider to a row of IDENTITY_PROVIDER, with its free-form settings
 * held in a separate IDENTITY_PROVIDER_CONFIG table as name/value rows joined on the provider's
 * internal id. The table constraint lets an alias appear only once per realm. Flow and
 * organization references are plain id strings, not JPA relationships. Identity rests solely on
 * internalId: equals and hashCode ignore every other column.
 */
package org.keycloak.models.jpa.entities;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

/**
 * Uniqueness is on the pair: alias "x" may exist in realm A and in realm B, but a second "x" in
 * realm A violates UK_IDENTITY_PROVIDER_ALIAS.
 */
@Entity
@Table(name = "IDENTITY_PROVIDER", uniqueConstraints = {
        @UniqueConstraint(name = "UK_IDENTITY_PROVIDER_ALIAS", columnNames = {"REALM_ID", "ALIAS"})
})
public class IdentityProviderEntity {

    // Primary key with no generation strategy, so callers must assign it through setInternalId
    // before persisting.
    @Id
    @Column(name = "INTERNAL_ID", length = 36)
    protected String internalId;

    @Column(name = "ALIAS")
    protected String alias;

    @Column(name = "DISPLAY_NAME")
    protected String displayName;

    @Column(name = "PROVIDER_ID")
    protected String providerId;

    @Column(name = "REALM_ID", length = 36)
    protected String realmId;

    @Column(name = "ENABLED")
    protected boolean enabled;

    @Column(name = "TRUST_EMAIL")
    protected boolean trustEmail;

    @Column(name = "STORE_TOKEN")
    protected boolean storeToken;

    @Column(name = "LINK_ONLY")
    protected boolean linkOnly;

    @Column(name = "HIDE_ON_LOGIN")
    protected boolean hideOnLogin;

    @Column(name = "ADD_TOKEN_ROLE")
    protected boolean addReadTokenRoleOnCreate;

    @Column(name = "AUTHENTICATE_BY_DEFAULT")
    protected boolean authenticateByDefault;

    // Stored as a bare id string capped at 36 characters; nothing in this class resolves it to a
    // flow.
    @Column(name = "FIRST_BROKER_LOGIN_FLOW_ID", length = 36)
    protected String firstBrokerLoginFlowId;

    @Column(name = "POST_BROKER_LOGIN_FLOW_ID", length = 36)
    protected String postBrokerLoginFlowId;

    @Column(name = "ORGANIZATION_ID", length = 36)
    protected String organizationId;

    // Each map entry becomes one row in IDENTITY_PROVIDER_CONFIG keyed by IDENTITY_PROVIDER_ID and
    // NAME. @Lob leaves values without the 4000-character cap that the mapper config uses. The
    // field starts as an empty map, so getConfig returns null only after setConfig(null).
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Lob
    @Column(name = "VALUE")
    @CollectionTable(name = "IDENTITY_PROVIDER_CONFIG", joinColumns = @JoinColumn(name = "IDENTITY_PROVIDER_ID"))
    protected Map<String, String> config = new HashMap<>();

    public IdentityProviderEntity() {
    }

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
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

    public boolean isTrustEmail() {
        return trustEmail;
    }

    public void setTrustEmail(boolean trustEmail) {
        this.trustEmail = trustEmail;
    }

    public boolean isStoreToken() {
        return storeToken;
    }

    public void setStoreToken(boolean storeToken) {
        this.storeToken = storeToken;
    }

    public boolean isLinkOnly() {
        return linkOnly;
    }

    public void setLinkOnly(boolean linkOnly) {
        this.linkOnly = linkOnly;
    }

    public boolean isHideOnLogin() {
        return hideOnLogin;
    }

    public void setHideOnLogin(boolean hideOnLogin) {
        this.hideOnLogin = hideOnLogin;
    }

    public boolean isAddReadTokenRoleOnCreate() {
        return addReadTokenRoleOnCreate;
    }

    public void setAddReadTokenRoleOnCreate(boolean addReadTokenRoleOnCreate) {
        this.addReadTokenRoleOnCreate = addReadTokenRoleOnCreate;
    }

    public boolean isAuthenticateByDefault() {
        return authenticateByDefault;
    }

    public void setAuthenticateByDefault(boolean authenticateByDefault) {
        this.authenticateByDefault = authenticateByDefault;
    }

    public String getFirstBrokerLoginFlowId() {
        return firstBrokerLoginFlowId;
    }

    public void setFirstBrokerLoginFlowId(String firstBrokerLoginFlowId) {
        this.firstBrokerLoginFlowId = firstBrokerLoginFlowId;
    }

    public String getPostBrokerLoginFlowId() {
        return postBrokerLoginFlowId;
    }

    public void setPostBrokerLoginFlowId(String postBrokerLoginFlowId) {
        this.postBrokerLoginFlowId = postBrokerLoginFlowId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    // Returns the held map itself, so a caller's put or remove changes this entity's config
    // directly.
    public Map<String, String> getConfig() {
        return config;
    }

    // Replaces the map reference outright instead of copying entries into the existing map.
    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    // Only internalId counts: two distinct instances that both lack an id are unequal, and a
    // subclass instance with the same id is equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IdentityProviderEntity)) return false;
        IdentityProviderEntity that = (IdentityProviderEntity) o;
        return internalId != null && internalId.equals(that.getInternalId());
    }

    // Matches equals by hashing internalId alone, with a null id hashing to 0. The id should not
    // change while the entity is in a hash-based collection.
    @Override
    public int hashCode() {
        return Objects.hashCode(internalId);
    }
}
