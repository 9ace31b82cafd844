/*
 * Describes an identity provider of a realm as a mutable bean. It holds the provider's flags, the
 * ids of the flows run after brokered login, an optional organization id and a string config map.
 * The copy constructor duplicates a model field by field. getSyncMode turns the "syncMode" config
 * entry into an IdentityProviderSyncMode through IdentityProviderSyncMode.parse.
 */
package org.keycloak.models;

import java.util.HashMap;
import java.util.Map;

/**
 * An identity provider of a realm (an external OIDC/SAML/social provider users can log in with), by its alias.
 */
public class IdentityProviderModel {

    /**
     * Kept separately from alias, which is the key the class comment names.
     */
    private String internalId;
    private String alias;
    private String displayName;
    private String providerId;
    private boolean enabled;
    private boolean trustEmail;
    private boolean storeToken;
    private boolean addReadTokenRoleOnCreate;
    private boolean authenticateByDefault;
    private boolean linkOnly;
    private boolean hideOnLogin;
    /**
     * Both flow fields hold flow ids rather than flow models; they stay null until set.
     */
    private String firstBrokerLoginFlowId;
    private String postBrokerLoginFlowId;
    private String organizationId;
    /**
     * Starts as an empty HashMap, so getSyncMode on a new model finds no entry and returns LEGACY.
     */
    private Map<String, String> config = new HashMap<>();

    public IdentityProviderModel() {
    }

    /**
     * A null argument is allowed and gives a model with default values: null strings, false flags
     * and the empty config map.
     */
    public IdentityProviderModel(IdentityProviderModel model) {
        if (model != null) {
            internalId = model.internalId;
            alias = model.alias;
            displayName = model.displayName;
            providerId = model.providerId;
            enabled = model.enabled;
            trustEmail = model.trustEmail;
            storeToken = model.storeToken;
            addReadTokenRoleOnCreate = model.addReadTokenRoleOnCreate;
            authenticateByDefault = model.authenticateByDefault;
            linkOnly = model.linkOnly;
            hideOnLogin = model.hideOnLogin;
            firstBrokerLoginFlowId = model.firstBrokerLoginFlowId;
            postBrokerLoginFlowId = model.postBrokerLoginFlowId;
            organizationId = model.organizationId;
            // The config gets a fresh HashMap, so putting entries in the copy's config leaves the
            // original unchanged. Because the values are Strings, copying the map is enough. The
            // source config must not be null, since the HashMap copy constructor throws
            // NullPointerException on null.
            config = new HashMap<>(model.config);
        }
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

    public Map<String, String> getConfig() {
        return config;
    }

    /**
     * Unlike the copy constructor, this keeps the caller's map itself instead of copying it.
     */
    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    /**
     * When the mappers update a returning user (config syncMode, LEGACY by default).
     */
    public IdentityProviderSyncMode getSyncMode() {
        // parse maps a missing entry to LEGACY and otherwise uses valueOf. So "IMPORT" gives
        // IMPORT, but "INHERIT", which is valid for mapper sync modes, throws
        // IllegalArgumentException here because this enum has only LEGACY, IMPORT and FORCE.
        return IdentityProviderSyncMode.parse(config.get("syncMode"));
    }
}
