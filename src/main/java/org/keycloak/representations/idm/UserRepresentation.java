/*
 * Extends AbstractUserRepresentation with a user's link, origin, creation time, flags,
 * credentials, required actions, linked identities, role names, consents, groups and access map,
 * all as plain fields behind get, set and is accessors. No method validates, derives or copies
 * anything, so each collection returned is the one last set, or null before that.
 * MemberRepresentation builds on this class by adding one field.
 */
package org.keycloak.representations.idm;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class UserRepresentation extends AbstractUserRepresentation {

    private String self;
    private String origin;
    /**
     * A boxed Long with no unit fixed here; null means not supplied.
     */
    private Long createdTimestamp;
    /**
     * enabled and totp are protected rather than private, so subclasses can assign them directly
     * without going through setEnabled or setTotp.
     */
    protected Boolean enabled;
    protected Boolean totp;
    private String federationLink;
    private String serviceAccountClientId;
    /**
     * credentials is a list of credential objects, while disableableCredentialTypes below is a
     * Set, so adding a type that is already present leaves that set unchanged.
     */
    private List<CredentialRepresentation> credentials;
    private Set<String> disableableCredentialTypes;
    private List<String> requiredActions;
    private List<FederatedIdentityRepresentation> federatedIdentities;
    /**
     * realmRoles and clientRoles hold role names; applicationRoles further down has the same map
     * shape but is a separate field, so writing one never fills the other.
     */
    private List<String> realmRoles;
    private Map<String, List<String>> clientRoles;
    private List<UserConsentRepresentation> clientConsents;
    /**
     * Boxed Integer that is null when unset; unboxing it into an int throws NullPointerException.
     */
    private Integer notBefore;
    private Map<String, List<String>> applicationRoles;
    private List<SocialLinkRepresentation> socialLinks;
    /**
     * Group entries are plain strings, not GroupRepresentation objects.
     */
    private List<String> groups;
    private Map<String, Boolean> access;

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public Long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(Long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    /**
     * Returns the boxed flag, which can be null, so if (user.isEnabled()) throws
     * NullPointerException for a user whose flag was never set; Boolean.TRUE.equals guards against
     * that.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The same null rule as isEnabled applies to this flag.
     */
    public Boolean isTotp() {
        return totp;
    }

    public void setTotp(Boolean totp) {
        this.totp = totp;
    }

    public String getFederationLink() {
        return federationLink;
    }

    public void setFederationLink(String federationLink) {
        this.federationLink = federationLink;
    }

    public String getServiceAccountClientId() {
        return serviceAccountClientId;
    }

    public void setServiceAccountClientId(String serviceAccountClientId) {
        this.serviceAccountClientId = serviceAccountClientId;
    }

    public List<CredentialRepresentation> getCredentials() {
        return credentials;
    }

    public void setCredentials(List<CredentialRepresentation> credentials) {
        this.credentials = credentials;
    }

    public Set<String> getDisableableCredentialTypes() {
        return disableableCredentialTypes;
    }

    public void setDisableableCredentialTypes(Set<String> disableableCredentialTypes) {
        this.disableableCredentialTypes = disableableCredentialTypes;
    }

    public List<String> getRequiredActions() {
        return requiredActions;
    }

    public void setRequiredActions(List<String> requiredActions) {
        this.requiredActions = requiredActions;
    }

    public List<FederatedIdentityRepresentation> getFederatedIdentities() {
        return federatedIdentities;
    }

    public void setFederatedIdentities(List<FederatedIdentityRepresentation> federatedIdentities) {
        this.federatedIdentities = federatedIdentities;
    }

    public List<String> getRealmRoles() {
        return realmRoles;
    }

    public void setRealmRoles(List<String> realmRoles) {
        this.realmRoles = realmRoles;
    }

    public Map<String, List<String>> getClientRoles() {
        return clientRoles;
    }

    public void setClientRoles(Map<String, List<String>> clientRoles) {
        this.clientRoles = clientRoles;
    }

    public List<UserConsentRepresentation> getClientConsents() {
        return clientConsents;
    }

    public void setClientConsents(List<UserConsentRepresentation> clientConsents) {
        this.clientConsents = clientConsents;
    }

    public Integer getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(Integer notBefore) {
        this.notBefore = notBefore;
    }

    public Map<String, List<String>> getApplicationRoles() {
        return applicationRoles;
    }

    public void setApplicationRoles(Map<String, List<String>> applicationRoles) {
        this.applicationRoles = applicationRoles;
    }

    public List<SocialLinkRepresentation> getSocialLinks() {
        return socialLinks;
    }

    public void setSocialLinks(List<SocialLinkRepresentation> socialLinks) {
        this.socialLinks = socialLinks;
    }

    public List<String> getGroups() {
        return groups;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
    }

    /**
     * Returns the live map, so entries added through it change this object.
     */
    public Map<String, Boolean> getAccess() {
        return access;
    }

    public void setAccess(Map<String, Boolean> access) {
        this.access = access;
    }
}
