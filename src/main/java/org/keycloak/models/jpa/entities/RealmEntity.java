/*
 * Maps one realm to a row of the REALM table through JPA annotations. Scalar settings live in
 * columns, while set- and map-valued settings live in separate tables keyed by REALM_ID. Callers
 * read and write everything through plain getters and setters that neither validate nor convert,
 * so every range and format rule must be enforced by whoever calls them. Attribute and
 * required-credential rows belong to child entities whose realm field holds the link, whereas the
 * element collections are owned directly by this entity. Identity for equals and hashCode rests
 * only on the id, so the id must be set before an instance is placed in a hash-based collection.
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
 * The NAME unique constraint makes the database reject a second realm with the same name when the
 * insert or update is flushed, not when setName is called. The entity itself performs no such
 * check.
 */
@Entity
@Table(name = "REALM", uniqueConstraints = {
        @UniqueConstraint(name = "UK_REALM_NAME", columnNames = {"NAME"})
})
public class RealmEntity {

    // Primary key with no generation annotation, so the caller must assign it before persisting,
    // and the column caps it at 36 characters. equals and hashCode read this field, so changing it
    // after the entity sits in a HashSet or HashMap leaves it in the wrong bucket.
    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    // Boolean and int columns map to primitives, so a freshly constructed entity starts at false
    // or 0 for each of them until a setter runs.
    @Column(name = "ENABLED")
    protected boolean enabled;

    @Column(name = "SSL_REQUIRED")
    protected String sslRequired;

    @Column(name = "REGISTRATION_ALLOWED")
    protected boolean registrationAllowed;

    @Column(name = "REGISTRATION_EMAIL_AS_USERNAME")
    protected boolean registrationEmailAsUsername;

    @Column(name = "REMEMBER_ME")
    protected boolean rememberMe;

    @Column(name = "VERIFY_EMAIL")
    protected boolean verifyEmail;

    @Column(name = "LOGIN_WITH_EMAIL_ALLOWED")
    protected boolean loginWithEmailAllowed;

    @Column(name = "DUPLICATE_EMAILS_ALLOWED")
    protected boolean duplicateEmailsAllowed;

    @Column(name = "RESET_PASSWORD_ALLOWED")
    protected boolean resetPasswordAllowed;

    @Column(name = "EDIT_USERNAME_ALLOWED")
    protected boolean editUsernameAllowed;

    @Column(name = "REVOKE_REFRESH_TOKEN")
    protected boolean revokeRefreshToken;

    @Column(name = "REFRESH_TOKEN_MAX_REUSE")
    protected int refreshTokenMaxReuse;

    // Stored as a plain int like the lifespan and timeout columns that follow. The entity attaches
    // no unit and does no range check, so negative or zero values are kept exactly as given.
    @Column(name = "NOT_BEFORE")
    protected int notBefore;

    @Column(name = "ACCESS_TOKEN_LIFESPAN")
    protected int accessTokenLifespan;

    @Column(name = "ACCESS_TOKEN_LIFE_IMPLICIT")
    protected int accessTokenLifespanForImplicitFlow;

    @Column(name = "ACCESS_CODE_LIFESPAN")
    protected int accessCodeLifespan;

    @Column(name = "ACCESS_CODE_LIFESPAN_USER_ACTION")
    protected int accessCodeLifespanUserAction;

    @Column(name = "ACCESS_CODE_LIFESPAN_LOGIN")
    protected int accessCodeLifespanLogin;

    @Column(name = "SSO_SESSION_IDLE_TIMEOUT")
    protected int ssoSessionIdleTimeout;

    @Column(name = "SSO_SESSION_MAX_LIFESPAN")
    protected int ssoSessionMaxLifespan;

    @Column(name = "OFFLINE_SESSION_IDLE_TIMEOUT")
    protected int offlineSessionIdleTimeout;

    // The column is declared 2550 characters long, so a policy string longer than that does not
    // fit. Nothing in this class truncates or checks it.
    @Column(name = "PASSWORD_POLICY", length = 2550)
    protected String passwordPolicy;

    @Column(name = "LOGIN_THEME")
    protected String loginTheme;

    @Column(name = "ACCOUNT_THEME")
    protected String accountTheme;

    @Column(name = "ADMIN_THEME")
    protected String adminTheme;

    @Column(name = "EMAIL_THEME")
    protected String emailTheme;

    @Column(name = "EVENTS_ENABLED")
    protected boolean eventsEnabled;

    // Unlike the other numeric settings this is a long, so it can hold values beyond the int range
    // that the lifespan and timeout columns allow.
    @Column(name = "EVENTS_EXPIRATION")
    protected long eventsExpiration;

    @Column(name = "ADMIN_EVENTS_ENABLED")
    protected boolean adminEventsEnabled;

    @Column(name = "ADMIN_EVENTS_DETAILS_ENABLED")
    protected boolean adminEventsDetailsEnabled;

    @Column(name = "INTERNATIONALIZATION_ENABLED")
    protected boolean internationalizationEnabled;

    @Column(name = "DEFAULT_LOCALE")
    protected String defaultLocale;

    @Column(name = "ALLOW_USER_MANAGED_ACCESS")
    protected boolean allowUserManagedAccess;

    // This and the following 36-character columns store plain identifier strings rather than
    // mapped relationships. The mapping therefore declares no link to the rows they name, and
    // loading the realm loads only the strings.
    @Column(name = "MASTER_ADMIN_CLIENT", length = 36)
    protected String masterAdminClient;

    @Column(name = "DEFAULT_ROLE_ID", length = 36)
    protected String defaultRoleId;

    @Column(name = "BROWSER_FLOW", length = 36)
    protected String browserFlow;

    @Column(name = "REGISTRATION_FLOW", length = 36)
    protected String registrationFlow;

    @Column(name = "DIRECT_GRANT_FLOW", length = 36)
    protected String directGrantFlow;

    @Column(name = "RESET_CREDENTIALS_FLOW", length = 36)
    protected String resetCredentialsFlow;

    @Column(name = "CLIENT_AUTHENTICATION_FLOW", length = 36)
    protected String clientAuthenticationFlow;

    @Column(name = "DOCKER_AUTHENTICATION_FLOW", length = 36)
    protected String dockerAuthenticationFlow;

    @Column(name = "FIRST_BROKER_LOGIN_FLOW", length = 36)
    protected String firstBrokerLoginFlow;

    // mappedBy puts the owning side on the child's realm field, so adding an entity to this
    // collection alone does not set its foreign key; the child must also reference this realm.
    // Only REMOVE cascades: deleting the realm deletes the attribute rows, and orphanRemoval
    // deletes a row once it is dropped from the collection. New children are not persisted through
    // this list and need their own persist.
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "realm")
    protected Collection<RealmAttributeEntity> attributes = new ArrayList<>();

    // Same ownership rules as attributes: the child's realm reference decides the link, realm
    // deletion and removal from the list both delete rows, and saving a new child needs its own
    // persist.
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "realm")
    protected Collection<RequiredCredentialEntity> requiredCredentials = new ArrayList<>();

    // Element collections are stored in their own table joined by REALM_ID and have no identity of
    // their own. Because this is a Set, adding a locale that is already present changes nothing
    // and stores no duplicate row.
    @ElementCollection
    @Column(name = "VALUE")
    @CollectionTable(name = "REALM_SUPPORTED_LOCALES", joinColumns = @JoinColumn(name = "REALM_ID"))
    protected Set<String> supportedLocales = new HashSet<>();

    @ElementCollection
    @Column(name = "VALUE")
    @CollectionTable(name = "REALM_EVENTS_LISTENERS", joinColumns = @JoinColumn(name = "REALM_ID"))
    protected Set<String> eventsListeners = new HashSet<>();

    @ElementCollection
    @Column(name = "VALUE")
    @CollectionTable(name = "REALM_ENABLED_EVENT_TYPES", joinColumns = @JoinColumn(name = "REALM_ID"))
    protected Set<String> enabledEventTypes = new HashSet<>();

    // Group ids are kept as strings in a 36-character column, so a longer id does not fit, and no
    // mapping ties them to group rows.
    @ElementCollection
    @Column(name = "GROUP_ID", length = 36)
    @CollectionTable(name = "REALM_DEFAULT_GROUPS", joinColumns = @JoinColumn(name = "REALM_ID"))
    protected Set<String> defaultGroupIds = new HashSet<>();

    // Each map entry becomes one REALM_SMTP_CONFIG row, with the key in NAME and the value in
    // VALUE. Putting an existing key replaces its value rather than adding a row: putting key a
    // with value 1 and then with value 2 leaves a single row for a holding 2.
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Column(name = "VALUE")
    @CollectionTable(name = "REALM_SMTP_CONFIG", joinColumns = @JoinColumn(name = "REALM_ID"))
    protected Map<String, String> smtpConfig = new HashMap<>();

    // JPA needs a no-argument constructor to instantiate entities when rows are loaded. Fields
    // start at their defaults, and collections start as the empty instances created above.
    public RealmEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSslRequired() {
        return sslRequired;
    }

    public void setSslRequired(String sslRequired) {
        this.sslRequired = sslRequired;
    }

    public boolean isRegistrationAllowed() {
        return registrationAllowed;
    }

    public void setRegistrationAllowed(boolean registrationAllowed) {
        this.registrationAllowed = registrationAllowed;
    }

    public boolean isRegistrationEmailAsUsername() {
        return registrationEmailAsUsername;
    }

    public void setRegistrationEmailAsUsername(boolean registrationEmailAsUsername) {
        this.registrationEmailAsUsername = registrationEmailAsUsername;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public boolean isVerifyEmail() {
        return verifyEmail;
    }

    public void setVerifyEmail(boolean verifyEmail) {
        this.verifyEmail = verifyEmail;
    }

    public boolean isLoginWithEmailAllowed() {
        return loginWithEmailAllowed;
    }

    public void setLoginWithEmailAllowed(boolean loginWithEmailAllowed) {
        this.loginWithEmailAllowed = loginWithEmailAllowed;
    }

    public boolean isDuplicateEmailsAllowed() {
        return duplicateEmailsAllowed;
    }

    public void setDuplicateEmailsAllowed(boolean duplicateEmailsAllowed) {
        this.duplicateEmailsAllowed = duplicateEmailsAllowed;
    }

    public boolean isResetPasswordAllowed() {
        return resetPasswordAllowed;
    }

    public void setResetPasswordAllowed(boolean resetPasswordAllowed) {
        this.resetPasswordAllowed = resetPasswordAllowed;
    }

    public boolean isEditUsernameAllowed() {
        return editUsernameAllowed;
    }

    public void setEditUsernameAllowed(boolean editUsernameAllowed) {
        this.editUsernameAllowed = editUsernameAllowed;
    }

    public boolean isRevokeRefreshToken() {
        return revokeRefreshToken;
    }

    public void setRevokeRefreshToken(boolean revokeRefreshToken) {
        this.revokeRefreshToken = revokeRefreshToken;
    }

    public int getRefreshTokenMaxReuse() {
        return refreshTokenMaxReuse;
    }

    public void setRefreshTokenMaxReuse(int refreshTokenMaxReuse) {
        this.refreshTokenMaxReuse = refreshTokenMaxReuse;
    }

    public int getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(int notBefore) {
        this.notBefore = notBefore;
    }

    public int getAccessTokenLifespan() {
        return accessTokenLifespan;
    }

    public void setAccessTokenLifespan(int accessTokenLifespan) {
        this.accessTokenLifespan = accessTokenLifespan;
    }

    public int getAccessTokenLifespanForImplicitFlow() {
        return accessTokenLifespanForImplicitFlow;
    }

    public void setAccessTokenLifespanForImplicitFlow(int accessTokenLifespanForImplicitFlow) {
        this.accessTokenLifespanForImplicitFlow = accessTokenLifespanForImplicitFlow;
    }

    public int getAccessCodeLifespan() {
        return accessCodeLifespan;
    }

    public void setAccessCodeLifespan(int accessCodeLifespan) {
        this.accessCodeLifespan = accessCodeLifespan;
    }

    public int getAccessCodeLifespanUserAction() {
        return accessCodeLifespanUserAction;
    }

    public void setAccessCodeLifespanUserAction(int accessCodeLifespanUserAction) {
        this.accessCodeLifespanUserAction = accessCodeLifespanUserAction;
    }

    public int getAccessCodeLifespanLogin() {
        return accessCodeLifespanLogin;
    }

    public void setAccessCodeLifespanLogin(int accessCodeLifespanLogin) {
        this.accessCodeLifespanLogin = accessCodeLifespanLogin;
    }

    public int getSsoSessionIdleTimeout() {
        return ssoSessionIdleTimeout;
    }

    public void setSsoSessionIdleTimeout(int ssoSessionIdleTimeout) {
        this.ssoSessionIdleTimeout = ssoSessionIdleTimeout;
    }

    public int getSsoSessionMaxLifespan() {
        return ssoSessionMaxLifespan;
    }

    public void setSsoSessionMaxLifespan(int ssoSessionMaxLifespan) {
        this.ssoSessionMaxLifespan = ssoSessionMaxLifespan;
    }

    public int getOfflineSessionIdleTimeout() {
        return offlineSessionIdleTimeout;
    }

    public void setOfflineSessionIdleTimeout(int offlineSessionIdleTimeout) {
        this.offlineSessionIdleTimeout = offlineSessionIdleTimeout;
    }

    public String getPasswordPolicy() {
        return passwordPolicy;
    }

    public void setPasswordPolicy(String passwordPolicy) {
        this.passwordPolicy = passwordPolicy;
    }

    public String getLoginTheme() {
        return loginTheme;
    }

    public void setLoginTheme(String loginTheme) {
        this.loginTheme = loginTheme;
    }

    public String getAccountTheme() {
        return accountTheme;
    }

    public void setAccountTheme(String accountTheme) {
        this.accountTheme = accountTheme;
    }

    public String getAdminTheme() {
        return adminTheme;
    }

    public void setAdminTheme(String adminTheme) {
        this.adminTheme = adminTheme;
    }

    public String getEmailTheme() {
        return emailTheme;
    }

    public void setEmailTheme(String emailTheme) {
        this.emailTheme = emailTheme;
    }

    public boolean isEventsEnabled() {
        return eventsEnabled;
    }

    public void setEventsEnabled(boolean eventsEnabled) {
        this.eventsEnabled = eventsEnabled;
    }

    public long getEventsExpiration() {
        return eventsExpiration;
    }

    public void setEventsExpiration(long eventsExpiration) {
        this.eventsExpiration = eventsExpiration;
    }

    public boolean isAdminEventsEnabled() {
        return adminEventsEnabled;
    }

    public void setAdminEventsEnabled(boolean adminEventsEnabled) {
        this.adminEventsEnabled = adminEventsEnabled;
    }

    public boolean isAdminEventsDetailsEnabled() {
        return adminEventsDetailsEnabled;
    }

    public void setAdminEventsDetailsEnabled(boolean adminEventsDetailsEnabled) {
        this.adminEventsDetailsEnabled = adminEventsDetailsEnabled;
    }

    public boolean isInternationalizationEnabled() {
        return internationalizationEnabled;
    }

    public void setInternationalizationEnabled(boolean internationalizationEnabled) {
        this.internationalizationEnabled = internationalizationEnabled;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public void setDefaultLocale(String defaultLocale) {
        this.defaultLocale = defaultLocale;
    }

    public boolean isAllowUserManagedAccess() {
        return allowUserManagedAccess;
    }

    public void setAllowUserManagedAccess(boolean allowUserManagedAccess) {
        this.allowUserManagedAccess = allowUserManagedAccess;
    }

    public String getMasterAdminClient() {
        return masterAdminClient;
    }

    public void setMasterAdminClient(String masterAdminClient) {
        this.masterAdminClient = masterAdminClient;
    }

    public String getDefaultRoleId() {
        return defaultRoleId;
    }

    public void setDefaultRoleId(String defaultRoleId) {
        this.defaultRoleId = defaultRoleId;
    }

    public String getBrowserFlow() {
        return browserFlow;
    }

    public void setBrowserFlow(String browserFlow) {
        this.browserFlow = browserFlow;
    }

    public String getRegistrationFlow() {
        return registrationFlow;
    }

    public void setRegistrationFlow(String registrationFlow) {
        this.registrationFlow = registrationFlow;
    }

    public String getDirectGrantFlow() {
        return directGrantFlow;
    }

    public void setDirectGrantFlow(String directGrantFlow) {
        this.directGrantFlow = directGrantFlow;
    }

    public String getResetCredentialsFlow() {
        return resetCredentialsFlow;
    }

    public void setResetCredentialsFlow(String resetCredentialsFlow) {
        this.resetCredentialsFlow = resetCredentialsFlow;
    }

    public String getClientAuthenticationFlow() {
        return clientAuthenticationFlow;
    }

    public void setClientAuthenticationFlow(String clientAuthenticationFlow) {
        this.clientAuthenticationFlow = clientAuthenticationFlow;
    }

    public String getDockerAuthenticationFlow() {
        return dockerAuthenticationFlow;
    }

    public void setDockerAuthenticationFlow(String dockerAuthenticationFlow) {
        this.dockerAuthenticationFlow = dockerAuthenticationFlow;
    }

    public String getFirstBrokerLoginFlow() {
        return firstBrokerLoginFlow;
    }

    public void setFirstBrokerLoginFlow(String firstBrokerLoginFlow) {
        this.firstBrokerLoginFlow = firstBrokerLoginFlow;
    }

    // Returns the live collection, not a copy, so additions and removals made through it are what
    // the persistence provider sees at flush, including orphan removal of dropped children.
    public Collection<RealmAttributeEntity> getAttributes() {
        return attributes;
    }

    // Replaces the collection reference as a whole. Passing null leaves the field null, and later
    // callers of getAttributes then receive null instead of an empty collection.
    public void setAttributes(Collection<RealmAttributeEntity> attributes) {
        this.attributes = attributes;
    }

    public Collection<RequiredCredentialEntity> getRequiredCredentials() {
        return requiredCredentials;
    }

    public void setRequiredCredentials(Collection<RequiredCredentialEntity> requiredCredentials) {
        this.requiredCredentials = requiredCredentials;
    }

    // Returns the live set, so callers add or remove locales in place; on a managed entity those
    // edits are what gets written to the locales table.
    public Set<String> getSupportedLocales() {
        return supportedLocales;
    }

    // After this call only the new set is read from this entity, and edits made to the previously
    // returned set object no longer reach it.
    public void setSupportedLocales(Set<String> supportedLocales) {
        this.supportedLocales = supportedLocales;
    }

    public Set<String> getEventsListeners() {
        return eventsListeners;
    }

    public void setEventsListeners(Set<String> eventsListeners) {
        this.eventsListeners = eventsListeners;
    }

    public Set<String> getEnabledEventTypes() {
        return enabledEventTypes;
    }

    public void setEnabledEventTypes(Set<String> enabledEventTypes) {
        this.enabledEventTypes = enabledEventTypes;
    }

    public Set<String> getDefaultGroupIds() {
        return defaultGroupIds;
    }

    public void setDefaultGroupIds(Set<String> defaultGroupIds) {
        this.defaultGroupIds = defaultGroupIds;
    }

    // Returned as the live map, so callers change SMTP settings in place rather than building a
    // new map for the setter.
    public Map<String, String> getSmtpConfig() {
        return smtpConfig;
    }

    public void setSmtpConfig(Map<String, String> smtpConfig) {
        this.smtpConfig = smtpConfig;
    }

    // Two instances are equal only when they are the same object or both carry the same non-null
    // id. While the id is still null, two distinct new entities are never equal, even if every
    // other field matches.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RealmEntity)) return false;
        RealmEntity that = (RealmEntity) o;
        // The instanceof test admits subclasses, and reading that.getId() instead of the field
        // lets a subclass that overrides the getter supply its own id.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode yields 0 for a null id, so all entities without an id share one bucket.
        // This stays consistent with equals, because instances that compare equal are either the
        // same object or share the same non-null id, and so always produce the same hash.
        return Objects.hashCode(id);
    }
}
