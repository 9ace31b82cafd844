/*
 * Describes one identity provider link: its alias and display name, internal and provider ids,
 * login flow aliases, an organization id, a string config map, a type list and several optional
 * switches. Two fields start with values instead of null: enabled is true and config is an empty
 * HashMap. The switches other than enabled are boxed Booleans, so each can be true, false or null
 * for not given.
 */
package org.keycloak.representations.idm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentityProviderRepresentation {

    private String alias;
    private String displayName;
    private String internalId;
    private String providerId;
    /**
     * Defaults to true, so a provider built with new IdentityProviderRepresentation() and never
     * touched reports isEnabled() as true; only setEnabled(false) turns it off.
     */
    private boolean enabled = true;
    private String updateProfileFirstLoginMode;
    /**
     * Boxed so that null can mean the value was left out; isTrustEmail() and the other Boolean
     * getters below return that null as is, and unboxing it throws NullPointerException.
     */
    private Boolean trustEmail;
    private Boolean storeToken;
    private Boolean addReadTokenRoleOnCreate;
    private Boolean authenticateByDefault;
    private Boolean linkOnly;
    private Boolean hideOnLogin;
    /**
     * The two flow fields hold aliases as strings, not flow objects; this class does not check
     * that a flow with that alias exists.
     */
    private String firstBrokerLoginFlowAlias;
    private String postBrokerLoginFlowAlias;
    private String organizationId;
    /**
     * Starts as an empty map, so getConfig().put(k, v) works on a fresh instance; after
     * setConfig(null) the same put throws NullPointerException.
     */
    private Map<String, String> config = new HashMap<>();
    /**
     * Starts null, unlike config, so getTypes().add(t) on a fresh instance throws
     * NullPointerException until setTypes has stored a list.
     */
    private List<String> types;
    private Boolean updateProfileFirstLogin;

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

    public String getInternalId() {
        return internalId;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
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

    public String getUpdateProfileFirstLoginMode() {
        return updateProfileFirstLoginMode;
    }

    public void setUpdateProfileFirstLoginMode(String updateProfileFirstLoginMode) {
        this.updateProfileFirstLoginMode = updateProfileFirstLoginMode;
    }

    public Boolean isTrustEmail() {
        return trustEmail;
    }

    public void setTrustEmail(Boolean trustEmail) {
        this.trustEmail = trustEmail;
    }

    public Boolean isStoreToken() {
        return storeToken;
    }

    public void setStoreToken(Boolean storeToken) {
        this.storeToken = storeToken;
    }

    public Boolean isAddReadTokenRoleOnCreate() {
        return addReadTokenRoleOnCreate;
    }

    public void setAddReadTokenRoleOnCreate(Boolean addReadTokenRoleOnCreate) {
        this.addReadTokenRoleOnCreate = addReadTokenRoleOnCreate;
    }

    public Boolean isAuthenticateByDefault() {
        return authenticateByDefault;
    }

    public void setAuthenticateByDefault(Boolean authenticateByDefault) {
        this.authenticateByDefault = authenticateByDefault;
    }

    public Boolean isLinkOnly() {
        return linkOnly;
    }

    public void setLinkOnly(Boolean linkOnly) {
        this.linkOnly = linkOnly;
    }

    public Boolean isHideOnLogin() {
        return hideOnLogin;
    }

    public void setHideOnLogin(Boolean hideOnLogin) {
        this.hideOnLogin = hideOnLogin;
    }

    public String getFirstBrokerLoginFlowAlias() {
        return firstBrokerLoginFlowAlias;
    }

    public void setFirstBrokerLoginFlowAlias(String firstBrokerLoginFlowAlias) {
        this.firstBrokerLoginFlowAlias = firstBrokerLoginFlowAlias;
    }

    public String getPostBrokerLoginFlowAlias() {
        return postBrokerLoginFlowAlias;
    }

    public void setPostBrokerLoginFlowAlias(String postBrokerLoginFlowAlias) {
        this.postBrokerLoginFlowAlias = postBrokerLoginFlowAlias;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Returns the live map, so entries the caller adds become part of this representation.
     */
    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public void setUpdateProfileFirstLogin(Boolean updateProfileFirstLogin) {
        this.updateProfileFirstLogin = updateProfileFirstLogin;
    }
}
