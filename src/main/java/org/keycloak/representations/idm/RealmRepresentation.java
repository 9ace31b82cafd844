/*
 * Holds one realm's full settings as a mutable bean: token and session lifetimes, themes, login
 * flow names, brute-force, OTP and WebAuthn policies, keys, event settings, and nested lists of
 * clients, users, groups, roles, identity providers, organizations and components. Every field is
 * a reference type with no initializer, so every getter returns null on a new instance and a
 * representation can carry only the fields a caller set. No method checks, converts or links
 * values; each getter returns the field as stored and each setter replaces it. BruteForceStrategy
 * is nested here and is the only enum the class declares.
 */
package org.keycloak.representations.idm;

import org.keycloak.common.util.MultivaluedHashMap;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmRepresentation {

    /**
     * The lifespan, timeout and lifetime numbers here are boxed Integer or Long, so zero and null
     * differ: 0 is a value that was given, null means none was. Arithmetic needs a null check
     * first, for example int t = getAccessCodeLifespan() throws NullPointerException on a fresh
     * instance.
     */
    private Integer accessCodeLifespan;
    /**
     * accessCodeLifespan, accessCodeLifespanLogin and accessCodeLifespanUserAction are three
     * independent fields; setting one never fills in the others, so a caller wanting the same
     * number in all three must set each one.
     */
    private Integer accessCodeLifespanLogin;
    private Integer accessCodeLifespanUserAction;
    private Integer accessTokenLifespan;
    /**
     * Kept apart from accessTokenLifespan; the class derives neither from the other, so for
     * example 300 here and null there stay exactly as set.
     */
    private Integer accessTokenLifespanForImplicitFlow;
    private String accountTheme;
    /**
     * The two action-token lifespans are separate boxed values; the class does not order them, so
     * an admin lifespan smaller than the user one is stored as given.
     */
    private Integer actionTokenGeneratedByAdminLifespan;
    private Integer actionTokenGeneratedByUserLifespan;
    /**
     * Holds a whole nested client object rather than an id string; getAdminPermissionsClient
     * returns that same object, so edits made through it change this realm representation as well.
     */
    private ClientRepresentation adminPermissionsClient;
    private String adminTheme;
    /**
     * Each string key leads to its own list of scope mappings; a key mapped to an empty list and
     * an absent key are different states, and get on an absent key returns null rather than an
     * empty list.
     */
    private Map<String, List<ScopeMappingRepresentation>> applicationScopeMappings;
    /**
     * applications, oauthClients and clients are three separate lists; OAuthClientRepresentation
     * extends ApplicationRepresentation, but the class neither merges the lists nor checks entries
     * across them, so the same client can appear in more than one.
     */
    private List<ApplicationRepresentation> applications;
    /**
     * Realm attributes are single strings per key, unlike the list-valued attributes of
     * OrganizationRepresentation; by the Map contract a second put for the same key replaces the
     * first value.
     */
    private Map<String, String> attributes;
    /**
     * authenticationFlows and authenticatorConfig are lists, so their order is kept as given and
     * duplicates are not rejected; the flow name strings elsewhere in the class are not checked
     * against them.
     */
    private List<AuthenticationFlowRepresentation> authenticationFlows;
    private List<AuthenticatorConfigRepresentation> authenticatorConfig;
    /**
     * browserFlow and the other flow fields (clientAuthenticationFlow, directGrantFlow,
     * dockerAuthenticationFlow, firstBrokerLoginFlow, registrationFlow, resetCredentialsFlow) hold
     * plain strings; nothing here resolves them, so a value that matches no entry in
     * authenticationFlows is still stored.
     */
    private String browserFlow;
    /**
     * A plain string-to-string map; the class does not check its keys or values, and a null map
     * differs from an empty one.
     */
    private Map<String, String> browserSecurityHeaders;
    /**
     * Null until set; once set it is one of the two constants of the nested BruteForceStrategy
     * enum, LINEAR or MULTIPLE. The class does not tie it to bruteForceProtected, so a strategy
     * may be stored while that switch is false or null.
     */
    private BruteForceStrategy bruteForceStrategy;
    /**
     * certificate, codeSecret, privateKey and publicKey are kept as plain text strings; the class
     * does no parsing, decoding or format checks, so any string is stored as given.
     */
    private String certificate;
    private String clientAuthenticationFlow;
    /**
     * The client offline session pair and the client session pair below are independent numbers;
     * the class does not check that an idle timeout is at most the matching max lifespan, so 600
     * idle with 300 max is stored unchanged.
     */
    private Integer clientOfflineSessionIdleTimeout;
    private Integer clientOfflineSessionMaxLifespan;
    private Map<String, List<ScopeMappingRepresentation>> clientScopeMappings;
    private List<ClientScopeRepresentation> clientScopes;
    private Integer clientSessionIdleTimeout;
    private Integer clientSessionMaxLifespan;
    private List<ClientTemplateRepresentation> clientTemplates;
    private List<ClientRepresentation> clients;
    private String codeSecret;
    /**
     * The only field typed with MultivaluedHashMap, keyed by string; both accessors pass the same
     * map object in and out, so a caller holding the result sees later changes made through this
     * representation.
     */
    private MultivaluedHashMap<String, ComponentExportRepresentation> components;
    /**
     * The two default client scope lists hold strings; as lists they keep order and accept
     * duplicates, and the class does not stop one name from being in both, for example a scope
     * listed as default and optional at once.
     */
    private List<String> defaultDefaultClientScopes;
    private List<String> defaultGroups;
    private String defaultLocale;
    private List<String> defaultOptionalClientScopes;
    /**
     * defaultRole holds one RoleRepresentation and defaultRoles a list of strings; the two are
     * unrelated fields, so setting either leaves the other untouched and a reader may find both,
     * one or neither filled.
     */
    private RoleRepresentation defaultRole;
    private List<String> defaultRoles;
    private String defaultSignatureAlgorithm;
    private String directGrantFlow;
    private String displayName;
    private String displayNameHtml;
    private String dockerAuthenticationFlow;
    private String emailTheme;
    /**
     * Same field types as RealmEventsConfigRepresentation, but the two classes share no code, so
     * values move between them only by copying each field.
     */
    private List<String> enabledEventTypes;
    private Long eventsExpiration;
    private List<String> eventsListeners;
    /**
     * failureFactor, maxFailureWaitSeconds, maxTemporaryLockouts, minimumQuickLoginWaitSeconds and
     * waitIncrementSeconds are independent boxed numbers; no relation is enforced, so for example
     * a wait increment of 60 with a maximum wait of 30 is stored as given.
     */
    private Integer failureFactor;
    /**
     * federatedUsers and users share the UserRepresentation type but are separate lists; putting a
     * user in one does not put it in the other, and the class never moves entries between them.
     */
    private List<UserRepresentation> federatedUsers;
    private String firstBrokerLoginFlow;
    private List<GroupRepresentation> groups;
    /**
     * id and realm are separate strings; setRealm never touches id and setId never touches realm,
     * so a renamed realm keeps whatever id was last set.
     */
    private String id;
    private List<IdentityProviderMapperRepresentation> identityProviderMappers;
    private List<IdentityProviderRepresentation> identityProviders;
    private String keycloakVersion;
    /**
     * Two-level map: the outer key selects an inner string-to-string map and the inner key selects
     * the text. A chained read such as getLocalizationTexts().get(a).get(b) throws
     * NullPointerException when a is absent, so check the outer result first.
     */
    private Map<String, Map<String, String>> localizationTexts;
    private String loginTheme;
    /**
     * The number fields named in seconds are stored as given with no unit conversion; the unit
     * lives only in the name.
     */
    private Integer maxDeltaTimeSeconds;
    private Integer maxFailureWaitSeconds;
    private Integer maxTemporaryLockouts;
    private Integer minimumQuickLoginWaitSeconds;
    /**
     * Boxed here but a primitive int in PublishedRealmRepresentation; passing a null
     * getNotBefore() to that class's setNotBefore fails with NullPointerException on unboxing,
     * while a set value copies over as is.
     */
    private Integer notBefore;
    private List<OAuthClientRepresentation> oauthClients;
    private Integer offlineSessionIdleTimeout;
    private Integer offlineSessionMaxLifespan;
    /**
     * Not linked to offlineSessionMaxLifespan by this class, so a lifespan may be stored while
     * this switch is false or null, and the reverse.
     */
    private Boolean offlineSessionMaxLifespanEnabled;
    /**
     * Holds full OrganizationRepresentation objects, each with its own members and identity
     * providers; the class does not check them against organizationsEnabled or against the
     * realm-level identityProviders list.
     */
    private List<OrganizationRepresentation> organizations;
    /**
     * The OTP policy values are stored without range checks: an otpPolicyDigits or otpPolicyPeriod
     * of 0 or a negative number is kept, and otpPolicyType and otpPolicyAlgorithm accept any
     * string.
     */
    private String otpPolicyAlgorithm;
    private Integer otpPolicyDigits;
    private Integer otpPolicyInitialCounter;
    private Integer otpPolicyLookAheadWindow;
    private Integer otpPolicyPeriod;
    private String otpPolicyType;
    /**
     * A list of strings, so order is kept and duplicates are not removed.
     */
    private List<String> otpSupportedApplications;
    /**
     * The whole password policy is one string; this class neither splits nor validates it.
     */
    private String passwordPolicy;
    private String privateKey;
    private List<ProtocolMapperRepresentation> protocolMappers;
    private String publicKey;
    /**
     * A Long, unlike the Integer timing fields around it, and named in milliseconds rather than
     * seconds; comparing it with minimumQuickLoginWaitSeconds needs a conversion, for example 1000
     * milliseconds equals 1 second.
     */
    private Long quickLoginCheckMilliSeconds;
    private String realm;
    /**
     * refreshTokenMaxReuse and revokeRefreshToken are separate fields; a reuse count may be stored
     * while revokeRefreshToken is false or null.
     */
    private Integer refreshTokenMaxReuse;
    private String registrationFlow;
    private List<RequiredActionProviderRepresentation> requiredActions;
    /**
     * A Set, so a repeated string is kept once: adding the same type string twice leaves one
     * element.
     */
    private Set<String> requiredCredentials;
    private String resetCredentialsFlow;
    private Boolean revokeRefreshToken;
    private RolesRepresentation roles;
    private List<ScopeMappingRepresentation> scopeMappings;
    /**
     * Settings as a flat string map; any non-string value must be turned into text before it goes
     * in.
     */
    private Map<String, String> smtpServer;
    private Map<String, String> socialProviders;
    private String sslRequired;
    private Integer ssoSessionIdleTimeout;
    /**
     * The remember-me timeouts are separate from ssoSessionIdleTimeout and ssoSessionMaxLifespan;
     * this class does not fill a null one from the plain pair.
     */
    private Integer ssoSessionIdleTimeoutRememberMe;
    private Integer ssoSessionMaxLifespan;
    private Integer ssoSessionMaxLifespanRememberMe;
    /**
     * A Set of locale strings alongside the single defaultLocale; the class does not check that
     * defaultLocale is a member, nor does it look at internationalizationEnabled.
     */
    private Set<String> supportedLocales;
    private List<UserFederationMapperRepresentation> userFederationMappers;
    private List<UserFederationProviderRepresentation> userFederationProviders;
    private List<UserRepresentation> users;
    private Integer waitIncrementSeconds;
    /**
     * The WebAuthn fields come in two parallel groups, the plain webAuthnPolicy ones and the
     * webAuthnPolicyPasswordless ones; every setter writes only its own field, so setting
     * webAuthnPolicyRpId leaves webAuthnPolicyPasswordlessRpId unchanged.
     */
    private List<String> webAuthnPolicyAcceptableAaguids;
    /**
     * Preference, attachment, resident-key and user-verification values are held as free strings,
     * not enums, so any spelling is accepted and stored.
     */
    private String webAuthnPolicyAttestationConveyancePreference;
    private String webAuthnPolicyAuthenticatorAttachment;
    /**
     * Create timeouts are boxed Integer like the other numbers; no range or unit is applied here.
     */
    private Integer webAuthnPolicyCreateTimeout;
    private List<String> webAuthnPolicyExtraOrigins;
    private List<String> webAuthnPolicyPasswordlessAcceptableAaguids;
    private String webAuthnPolicyPasswordlessAttestationConveyancePreference;
    private String webAuthnPolicyPasswordlessAuthenticatorAttachment;
    private Integer webAuthnPolicyPasswordlessCreateTimeout;
    private List<String> webAuthnPolicyPasswordlessExtraOrigins;
    /**
     * Exists only in the passwordless group; the plain webAuthnPolicy group has no passkeys
     * switch.
     */
    private Boolean webAuthnPolicyPasswordlessPasskeysEnabled;
    private String webAuthnPolicyPasswordlessRequireResidentKey;
    private String webAuthnPolicyPasswordlessRpEntityName;
    private String webAuthnPolicyPasswordlessRpId;
    /**
     * Signature algorithm lists keep their order as given; the class does not rank or validate the
     * entries.
     */
    private List<String> webAuthnPolicyPasswordlessSignatureAlgorithms;
    private String webAuthnPolicyPasswordlessUserVerificationRequirement;
    private String webAuthnPolicyRequireResidentKey;
    private String webAuthnPolicyRpEntityName;
    private String webAuthnPolicyRpId;
    private List<String> webAuthnPolicySignatureAlgorithms;
    private String webAuthnPolicyUserVerificationRequirement;
    /**
     * The device code lifespan and polling interval are independent numbers; nothing checks that
     * the interval is shorter than the lifespan, so an interval of 600 with a lifespan of 300 is
     * stored.
     */
    private Integer oAuth2DeviceCodeLifespan;
    private Integer oAuth2DevicePollingInterval;
    /**
     * From here to the end of the fields every switch is a boxed Boolean, so each has three
     * states: true, false and null for not given; their getters return the Boolean as stored.
     */
    private Boolean adminEventsDetailsEnabled;
    private Boolean adminEventsEnabled;
    private Boolean adminPermissionsEnabled;
    private Boolean bruteForceProtected;
    private Boolean duplicateEmailsAllowed;
    private Boolean editUsernameAllowed;
    /**
     * Unlike the primitive enabled flags defaulting to true in IdentityProviderRepresentation and
     * OrganizationRepresentation, this one starts null, so a fresh realm representation reports
     * neither enabled nor disabled.
     */
    private Boolean enabled;
    private Boolean eventsEnabled;
    private Boolean internationalizationEnabled;
    private Boolean loginWithEmailAllowed;
    private Boolean organizationsEnabled;
    private Boolean otpPolicyCodeReusable;
    private Boolean passwordCredentialGrantAllowed;
    private Boolean permanentLockout;
    private Boolean registrationAllowed;
    private Boolean registrationEmailAsUsername;
    private Boolean rememberMe;
    private Boolean resetPasswordAllowed;
    private Boolean social;
    private Boolean updateProfileOnInitialSocialLogin;
    private Boolean userManagedAccessAllowed;
    private Boolean verifiableCredentialsEnabled;
    private Boolean verifyEmail;
    private Boolean webAuthnPolicyAvoidSameAuthenticatorRegister;
    private Boolean webAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister;

    /**
     * Like every getter in this class it returns the field itself; on a fresh instance that is
     * null, not 0.
     */
    public Integer getAccessCodeLifespan() {
        return accessCodeLifespan;
    }

    public void setAccessCodeLifespan(Integer accessCodeLifespan) {
        this.accessCodeLifespan = accessCodeLifespan;
    }

    public Integer getAccessCodeLifespanLogin() {
        return accessCodeLifespanLogin;
    }

    public void setAccessCodeLifespanLogin(Integer accessCodeLifespanLogin) {
        this.accessCodeLifespanLogin = accessCodeLifespanLogin;
    }

    public Integer getAccessCodeLifespanUserAction() {
        return accessCodeLifespanUserAction;
    }

    public void setAccessCodeLifespanUserAction(Integer accessCodeLifespanUserAction) {
        this.accessCodeLifespanUserAction = accessCodeLifespanUserAction;
    }

    public Integer getAccessTokenLifespan() {
        return accessTokenLifespan;
    }

    public void setAccessTokenLifespan(Integer accessTokenLifespan) {
        this.accessTokenLifespan = accessTokenLifespan;
    }

    public Integer getAccessTokenLifespanForImplicitFlow() {
        return accessTokenLifespanForImplicitFlow;
    }

    public void setAccessTokenLifespanForImplicitFlow(Integer accessTokenLifespanForImplicitFlow) {
        this.accessTokenLifespanForImplicitFlow = accessTokenLifespanForImplicitFlow;
    }

    public String getAccountTheme() {
        return accountTheme;
    }

    public void setAccountTheme(String accountTheme) {
        this.accountTheme = accountTheme;
    }

    public Integer getActionTokenGeneratedByAdminLifespan() {
        return actionTokenGeneratedByAdminLifespan;
    }

    public void setActionTokenGeneratedByAdminLifespan(Integer actionTokenGeneratedByAdminLifespan) {
        this.actionTokenGeneratedByAdminLifespan = actionTokenGeneratedByAdminLifespan;
    }

    public Integer getActionTokenGeneratedByUserLifespan() {
        return actionTokenGeneratedByUserLifespan;
    }

    public void setActionTokenGeneratedByUserLifespan(Integer actionTokenGeneratedByUserLifespan) {
        this.actionTokenGeneratedByUserLifespan = actionTokenGeneratedByUserLifespan;
    }

    public ClientRepresentation getAdminPermissionsClient() {
        return adminPermissionsClient;
    }

    public void setAdminPermissionsClient(ClientRepresentation adminPermissionsClient) {
        this.adminPermissionsClient = adminPermissionsClient;
    }

    public String getAdminTheme() {
        return adminTheme;
    }

    public void setAdminTheme(String adminTheme) {
        this.adminTheme = adminTheme;
    }

    public Map<String, List<ScopeMappingRepresentation>> getApplicationScopeMappings() {
        return applicationScopeMappings;
    }

    /**
     * Stores the caller's map, not a copy, so later changes the caller makes to that map show up
     * here; passing null clears the field.
     */
    public void setApplicationScopeMappings(Map<String, List<ScopeMappingRepresentation>> applicationScopeMappings) {
        this.applicationScopeMappings = applicationScopeMappings;
    }

    public List<ApplicationRepresentation> getApplications() {
        return applications;
    }

    /**
     * Replaces the whole list at once; to add one entry, call getApplications() and add to it
     * after a non-null list has been set.
     */
    public void setApplications(List<ApplicationRepresentation> applications) {
        this.applications = applications;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * Replaces the attributes map wholesale, so keys absent from the new map are gone afterwards;
     * there is no merge with the previous map.
     */
    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public List<AuthenticationFlowRepresentation> getAuthenticationFlows() {
        return authenticationFlows;
    }

    public void setAuthenticationFlows(List<AuthenticationFlowRepresentation> authenticationFlows) {
        this.authenticationFlows = authenticationFlows;
    }

    public List<AuthenticatorConfigRepresentation> getAuthenticatorConfig() {
        return authenticatorConfig;
    }

    public void setAuthenticatorConfig(List<AuthenticatorConfigRepresentation> authenticatorConfig) {
        this.authenticatorConfig = authenticatorConfig;
    }

    public String getBrowserFlow() {
        return browserFlow;
    }

    public void setBrowserFlow(String browserFlow) {
        this.browserFlow = browserFlow;
    }

    public Map<String, String> getBrowserSecurityHeaders() {
        return browserSecurityHeaders;
    }

    public void setBrowserSecurityHeaders(Map<String, String> browserSecurityHeaders) {
        this.browserSecurityHeaders = browserSecurityHeaders;
    }

    public BruteForceStrategy getBruteForceStrategy() {
        return bruteForceStrategy;
    }

    public void setBruteForceStrategy(BruteForceStrategy bruteForceStrategy) {
        this.bruteForceStrategy = bruteForceStrategy;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getClientAuthenticationFlow() {
        return clientAuthenticationFlow;
    }

    public void setClientAuthenticationFlow(String clientAuthenticationFlow) {
        this.clientAuthenticationFlow = clientAuthenticationFlow;
    }

    public Integer getClientOfflineSessionIdleTimeout() {
        return clientOfflineSessionIdleTimeout;
    }

    public void setClientOfflineSessionIdleTimeout(Integer clientOfflineSessionIdleTimeout) {
        this.clientOfflineSessionIdleTimeout = clientOfflineSessionIdleTimeout;
    }

    public Integer getClientOfflineSessionMaxLifespan() {
        return clientOfflineSessionMaxLifespan;
    }

    public void setClientOfflineSessionMaxLifespan(Integer clientOfflineSessionMaxLifespan) {
        this.clientOfflineSessionMaxLifespan = clientOfflineSessionMaxLifespan;
    }

    public Map<String, List<ScopeMappingRepresentation>> getClientScopeMappings() {
        return clientScopeMappings;
    }

    public void setClientScopeMappings(Map<String, List<ScopeMappingRepresentation>> clientScopeMappings) {
        this.clientScopeMappings = clientScopeMappings;
    }

    public List<ClientScopeRepresentation> getClientScopes() {
        return clientScopes;
    }

    public void setClientScopes(List<ClientScopeRepresentation> clientScopes) {
        this.clientScopes = clientScopes;
    }

    public Integer getClientSessionIdleTimeout() {
        return clientSessionIdleTimeout;
    }

    public void setClientSessionIdleTimeout(Integer clientSessionIdleTimeout) {
        this.clientSessionIdleTimeout = clientSessionIdleTimeout;
    }

    public Integer getClientSessionMaxLifespan() {
        return clientSessionMaxLifespan;
    }

    public void setClientSessionMaxLifespan(Integer clientSessionMaxLifespan) {
        this.clientSessionMaxLifespan = clientSessionMaxLifespan;
    }

    public List<ClientTemplateRepresentation> getClientTemplates() {
        return clientTemplates;
    }

    public void setClientTemplates(List<ClientTemplateRepresentation> clientTemplates) {
        this.clientTemplates = clientTemplates;
    }

    /**
     * Returns the live list; getClients().add(c) on a fresh instance throws NullPointerException
     * because the field is still null, so setClients with a list must come first.
     */
    public List<ClientRepresentation> getClients() {
        return clients;
    }

    public void setClients(List<ClientRepresentation> clients) {
        this.clients = clients;
    }

    public String getCodeSecret() {
        return codeSecret;
    }

    public void setCodeSecret(String codeSecret) {
        this.codeSecret = codeSecret;
    }

    public MultivaluedHashMap<String, ComponentExportRepresentation> getComponents() {
        return components;
    }

    public void setComponents(MultivaluedHashMap<String, ComponentExportRepresentation> components) {
        this.components = components;
    }

    public List<String> getDefaultDefaultClientScopes() {
        return defaultDefaultClientScopes;
    }

    public void setDefaultDefaultClientScopes(List<String> defaultDefaultClientScopes) {
        this.defaultDefaultClientScopes = defaultDefaultClientScopes;
    }

    public List<String> getDefaultGroups() {
        return defaultGroups;
    }

    public void setDefaultGroups(List<String> defaultGroups) {
        this.defaultGroups = defaultGroups;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public void setDefaultLocale(String defaultLocale) {
        this.defaultLocale = defaultLocale;
    }

    public List<String> getDefaultOptionalClientScopes() {
        return defaultOptionalClientScopes;
    }

    public void setDefaultOptionalClientScopes(List<String> defaultOptionalClientScopes) {
        this.defaultOptionalClientScopes = defaultOptionalClientScopes;
    }

    public RoleRepresentation getDefaultRole() {
        return defaultRole;
    }

    public void setDefaultRole(RoleRepresentation defaultRole) {
        this.defaultRole = defaultRole;
    }

    public List<String> getDefaultRoles() {
        return defaultRoles;
    }

    public void setDefaultRoles(List<String> defaultRoles) {
        this.defaultRoles = defaultRoles;
    }

    public String getDefaultSignatureAlgorithm() {
        return defaultSignatureAlgorithm;
    }

    public void setDefaultSignatureAlgorithm(String defaultSignatureAlgorithm) {
        this.defaultSignatureAlgorithm = defaultSignatureAlgorithm;
    }

    public String getDirectGrantFlow() {
        return directGrantFlow;
    }

    public void setDirectGrantFlow(String directGrantFlow) {
        this.directGrantFlow = directGrantFlow;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayNameHtml() {
        return displayNameHtml;
    }

    public void setDisplayNameHtml(String displayNameHtml) {
        this.displayNameHtml = displayNameHtml;
    }

    public String getDockerAuthenticationFlow() {
        return dockerAuthenticationFlow;
    }

    public void setDockerAuthenticationFlow(String dockerAuthenticationFlow) {
        this.dockerAuthenticationFlow = dockerAuthenticationFlow;
    }

    public String getEmailTheme() {
        return emailTheme;
    }

    public void setEmailTheme(String emailTheme) {
        this.emailTheme = emailTheme;
    }

    public List<String> getEnabledEventTypes() {
        return enabledEventTypes;
    }

    public void setEnabledEventTypes(List<String> enabledEventTypes) {
        this.enabledEventTypes = enabledEventTypes;
    }

    /**
     * Returns a Long, so values past 2147483647 fit; a caller storing it in an int must narrow it
     * and may lose the high bits.
     */
    public Long getEventsExpiration() {
        return eventsExpiration;
    }

    public void setEventsExpiration(Long eventsExpiration) {
        this.eventsExpiration = eventsExpiration;
    }

    public List<String> getEventsListeners() {
        return eventsListeners;
    }

    public void setEventsListeners(List<String> eventsListeners) {
        this.eventsListeners = eventsListeners;
    }

    public Integer getFailureFactor() {
        return failureFactor;
    }

    public void setFailureFactor(Integer failureFactor) {
        this.failureFactor = failureFactor;
    }

    public List<UserRepresentation> getFederatedUsers() {
        return federatedUsers;
    }

    public void setFederatedUsers(List<UserRepresentation> federatedUsers) {
        this.federatedUsers = federatedUsers;
    }

    public String getFirstBrokerLoginFlow() {
        return firstBrokerLoginFlow;
    }

    public void setFirstBrokerLoginFlow(String firstBrokerLoginFlow) {
        this.firstBrokerLoginFlow = firstBrokerLoginFlow;
    }

    public List<GroupRepresentation> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupRepresentation> groups) {
        this.groups = groups;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<IdentityProviderMapperRepresentation> getIdentityProviderMappers() {
        return identityProviderMappers;
    }

    public void setIdentityProviderMappers(List<IdentityProviderMapperRepresentation> identityProviderMappers) {
        this.identityProviderMappers = identityProviderMappers;
    }

    public List<IdentityProviderRepresentation> getIdentityProviders() {
        return identityProviders;
    }

    /**
     * Each entry carries its own config map, which starts empty unless that entry's setConfig
     * replaced it; this setter does not touch those maps.
     */
    public void setIdentityProviders(List<IdentityProviderRepresentation> identityProviders) {
        this.identityProviders = identityProviders;
    }

    public String getKeycloakVersion() {
        return keycloakVersion;
    }

    public void setKeycloakVersion(String keycloakVersion) {
        this.keycloakVersion = keycloakVersion;
    }

    public Map<String, Map<String, String>> getLocalizationTexts() {
        return localizationTexts;
    }

    public void setLocalizationTexts(Map<String, Map<String, String>> localizationTexts) {
        this.localizationTexts = localizationTexts;
    }

    public String getLoginTheme() {
        return loginTheme;
    }

    public void setLoginTheme(String loginTheme) {
        this.loginTheme = loginTheme;
    }

    public Integer getMaxDeltaTimeSeconds() {
        return maxDeltaTimeSeconds;
    }

    public void setMaxDeltaTimeSeconds(Integer maxDeltaTimeSeconds) {
        this.maxDeltaTimeSeconds = maxDeltaTimeSeconds;
    }

    public Integer getMaxFailureWaitSeconds() {
        return maxFailureWaitSeconds;
    }

    public void setMaxFailureWaitSeconds(Integer maxFailureWaitSeconds) {
        this.maxFailureWaitSeconds = maxFailureWaitSeconds;
    }

    public Integer getMaxTemporaryLockouts() {
        return maxTemporaryLockouts;
    }

    public void setMaxTemporaryLockouts(Integer maxTemporaryLockouts) {
        this.maxTemporaryLockouts = maxTemporaryLockouts;
    }

    public Integer getMinimumQuickLoginWaitSeconds() {
        return minimumQuickLoginWaitSeconds;
    }

    public void setMinimumQuickLoginWaitSeconds(Integer minimumQuickLoginWaitSeconds) {
        this.minimumQuickLoginWaitSeconds = minimumQuickLoginWaitSeconds;
    }

    public Integer getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(Integer notBefore) {
        this.notBefore = notBefore;
    }

    public List<OAuthClientRepresentation> getOauthClients() {
        return oauthClients;
    }

    public void setOauthClients(List<OAuthClientRepresentation> oauthClients) {
        this.oauthClients = oauthClients;
    }

    public Integer getOfflineSessionIdleTimeout() {
        return offlineSessionIdleTimeout;
    }

    public void setOfflineSessionIdleTimeout(Integer offlineSessionIdleTimeout) {
        this.offlineSessionIdleTimeout = offlineSessionIdleTimeout;
    }

    public Integer getOfflineSessionMaxLifespan() {
        return offlineSessionMaxLifespan;
    }

    public void setOfflineSessionMaxLifespan(Integer offlineSessionMaxLifespan) {
        this.offlineSessionMaxLifespan = offlineSessionMaxLifespan;
    }

    /**
     * Named with get rather than is, and the value may be null; if
     * (getOfflineSessionMaxLifespanEnabled()) throws NullPointerException in that case.
     */
    public Boolean getOfflineSessionMaxLifespanEnabled() {
        return offlineSessionMaxLifespanEnabled;
    }

    public void setOfflineSessionMaxLifespanEnabled(Boolean offlineSessionMaxLifespanEnabled) {
        this.offlineSessionMaxLifespanEnabled = offlineSessionMaxLifespanEnabled;
    }

    public List<OrganizationRepresentation> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<OrganizationRepresentation> organizations) {
        this.organizations = organizations;
    }

    public String getOtpPolicyAlgorithm() {
        return otpPolicyAlgorithm;
    }

    public void setOtpPolicyAlgorithm(String otpPolicyAlgorithm) {
        this.otpPolicyAlgorithm = otpPolicyAlgorithm;
    }

    public Integer getOtpPolicyDigits() {
        return otpPolicyDigits;
    }

    public void setOtpPolicyDigits(Integer otpPolicyDigits) {
        this.otpPolicyDigits = otpPolicyDigits;
    }

    public Integer getOtpPolicyInitialCounter() {
        return otpPolicyInitialCounter;
    }

    /**
     * The initial counter is stored as given, with no link to otpPolicyType or
     * otpPolicyLookAheadWindow.
     */
    public void setOtpPolicyInitialCounter(Integer otpPolicyInitialCounter) {
        this.otpPolicyInitialCounter = otpPolicyInitialCounter;
    }

    public Integer getOtpPolicyLookAheadWindow() {
        return otpPolicyLookAheadWindow;
    }

    public void setOtpPolicyLookAheadWindow(Integer otpPolicyLookAheadWindow) {
        this.otpPolicyLookAheadWindow = otpPolicyLookAheadWindow;
    }

    public Integer getOtpPolicyPeriod() {
        return otpPolicyPeriod;
    }

    public void setOtpPolicyPeriod(Integer otpPolicyPeriod) {
        this.otpPolicyPeriod = otpPolicyPeriod;
    }

    public String getOtpPolicyType() {
        return otpPolicyType;
    }

    public void setOtpPolicyType(String otpPolicyType) {
        this.otpPolicyType = otpPolicyType;
    }

    public List<String> getOtpSupportedApplications() {
        return otpSupportedApplications;
    }

    public void setOtpSupportedApplications(List<String> otpSupportedApplications) {
        this.otpSupportedApplications = otpSupportedApplications;
    }

    public String getPasswordPolicy() {
        return passwordPolicy;
    }

    public void setPasswordPolicy(String passwordPolicy) {
        this.passwordPolicy = passwordPolicy;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public List<ProtocolMapperRepresentation> getProtocolMappers() {
        return protocolMappers;
    }

    public void setProtocolMappers(List<ProtocolMapperRepresentation> protocolMappers) {
        this.protocolMappers = protocolMappers;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public Long getQuickLoginCheckMilliSeconds() {
        return quickLoginCheckMilliSeconds;
    }

    public void setQuickLoginCheckMilliSeconds(Long quickLoginCheckMilliSeconds) {
        this.quickLoginCheckMilliSeconds = quickLoginCheckMilliSeconds;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public Integer getRefreshTokenMaxReuse() {
        return refreshTokenMaxReuse;
    }

    public void setRefreshTokenMaxReuse(Integer refreshTokenMaxReuse) {
        this.refreshTokenMaxReuse = refreshTokenMaxReuse;
    }

    public String getRegistrationFlow() {
        return registrationFlow;
    }

    public void setRegistrationFlow(String registrationFlow) {
        this.registrationFlow = registrationFlow;
    }

    public List<RequiredActionProviderRepresentation> getRequiredActions() {
        return requiredActions;
    }

    public void setRequiredActions(List<RequiredActionProviderRepresentation> requiredActions) {
        this.requiredActions = requiredActions;
    }

    /**
     * Returns the stored Set itself; adding through it changes this representation, and a string
     * already present is not added again.
     */
    public Set<String> getRequiredCredentials() {
        return requiredCredentials;
    }

    public void setRequiredCredentials(Set<String> requiredCredentials) {
        this.requiredCredentials = requiredCredentials;
    }

    public String getResetCredentialsFlow() {
        return resetCredentialsFlow;
    }

    public void setResetCredentialsFlow(String resetCredentialsFlow) {
        this.resetCredentialsFlow = resetCredentialsFlow;
    }

    /**
     * Another get-prefixed Boolean getter; null here means the setting was not given, which a
     * caller testing it in an if statement must rule out first.
     */
    public Boolean getRevokeRefreshToken() {
        return revokeRefreshToken;
    }

    public void setRevokeRefreshToken(Boolean revokeRefreshToken) {
        this.revokeRefreshToken = revokeRefreshToken;
    }

    public RolesRepresentation getRoles() {
        return roles;
    }

    /**
     * Replaces the whole roles object; roles added to an earlier RolesRepresentation stay with
     * that object and do not carry over.
     */
    public void setRoles(RolesRepresentation roles) {
        this.roles = roles;
    }

    public List<ScopeMappingRepresentation> getScopeMappings() {
        return scopeMappings;
    }

    public void setScopeMappings(List<ScopeMappingRepresentation> scopeMappings) {
        this.scopeMappings = scopeMappings;
    }

    public Map<String, String> getSmtpServer() {
        return smtpServer;
    }

    public void setSmtpServer(Map<String, String> smtpServer) {
        this.smtpServer = smtpServer;
    }

    public Map<String, String> getSocialProviders() {
        return socialProviders;
    }

    public void setSocialProviders(Map<String, String> socialProviders) {
        this.socialProviders = socialProviders;
    }

    public String getSslRequired() {
        return sslRequired;
    }

    public void setSslRequired(String sslRequired) {
        this.sslRequired = sslRequired;
    }

    public Integer getSsoSessionIdleTimeout() {
        return ssoSessionIdleTimeout;
    }

    public void setSsoSessionIdleTimeout(Integer ssoSessionIdleTimeout) {
        this.ssoSessionIdleTimeout = ssoSessionIdleTimeout;
    }

    public Integer getSsoSessionIdleTimeoutRememberMe() {
        return ssoSessionIdleTimeoutRememberMe;
    }

    public void setSsoSessionIdleTimeoutRememberMe(Integer ssoSessionIdleTimeoutRememberMe) {
        this.ssoSessionIdleTimeoutRememberMe = ssoSessionIdleTimeoutRememberMe;
    }

    public Integer getSsoSessionMaxLifespan() {
        return ssoSessionMaxLifespan;
    }

    public void setSsoSessionMaxLifespan(Integer ssoSessionMaxLifespan) {
        this.ssoSessionMaxLifespan = ssoSessionMaxLifespan;
    }

    public Integer getSsoSessionMaxLifespanRememberMe() {
        return ssoSessionMaxLifespanRememberMe;
    }

    public void setSsoSessionMaxLifespanRememberMe(Integer ssoSessionMaxLifespanRememberMe) {
        this.ssoSessionMaxLifespanRememberMe = ssoSessionMaxLifespanRememberMe;
    }

    public Set<String> getSupportedLocales() {
        return supportedLocales;
    }

    /**
     * Stores the given Set as is; its iteration order, and whether it accepts null, come from the
     * Set class the caller passes.
     */
    public void setSupportedLocales(Set<String> supportedLocales) {
        this.supportedLocales = supportedLocales;
    }

    public List<UserFederationMapperRepresentation> getUserFederationMappers() {
        return userFederationMappers;
    }

    public void setUserFederationMappers(List<UserFederationMapperRepresentation> userFederationMappers) {
        this.userFederationMappers = userFederationMappers;
    }

    public List<UserFederationProviderRepresentation> getUserFederationProviders() {
        return userFederationProviders;
    }

    public void setUserFederationProviders(List<UserFederationProviderRepresentation> userFederationProviders) {
        this.userFederationProviders = userFederationProviders;
    }

    public List<UserRepresentation> getUsers() {
        return users;
    }

    public void setUsers(List<UserRepresentation> users) {
        this.users = users;
    }

    public Integer getWaitIncrementSeconds() {
        return waitIncrementSeconds;
    }

    public void setWaitIncrementSeconds(Integer waitIncrementSeconds) {
        this.waitIncrementSeconds = waitIncrementSeconds;
    }

    public List<String> getWebAuthnPolicyAcceptableAaguids() {
        return webAuthnPolicyAcceptableAaguids;
    }

    public void setWebAuthnPolicyAcceptableAaguids(List<String> webAuthnPolicyAcceptableAaguids) {
        this.webAuthnPolicyAcceptableAaguids = webAuthnPolicyAcceptableAaguids;
    }

    public String getWebAuthnPolicyAttestationConveyancePreference() {
        return webAuthnPolicyAttestationConveyancePreference;
    }

    public void setWebAuthnPolicyAttestationConveyancePreference(String webAuthnPolicyAttestationConveyancePreference) {
        this.webAuthnPolicyAttestationConveyancePreference = webAuthnPolicyAttestationConveyancePreference;
    }

    public String getWebAuthnPolicyAuthenticatorAttachment() {
        return webAuthnPolicyAuthenticatorAttachment;
    }

    public void setWebAuthnPolicyAuthenticatorAttachment(String webAuthnPolicyAuthenticatorAttachment) {
        this.webAuthnPolicyAuthenticatorAttachment = webAuthnPolicyAuthenticatorAttachment;
    }

    public Integer getWebAuthnPolicyCreateTimeout() {
        return webAuthnPolicyCreateTimeout;
    }

    public void setWebAuthnPolicyCreateTimeout(Integer webAuthnPolicyCreateTimeout) {
        this.webAuthnPolicyCreateTimeout = webAuthnPolicyCreateTimeout;
    }

    public List<String> getWebAuthnPolicyExtraOrigins() {
        return webAuthnPolicyExtraOrigins;
    }

    /**
     * Replaces the plain group's extra origins only; webAuthnPolicyPasswordlessExtraOrigins keeps
     * its own list.
     */
    public void setWebAuthnPolicyExtraOrigins(List<String> webAuthnPolicyExtraOrigins) {
        this.webAuthnPolicyExtraOrigins = webAuthnPolicyExtraOrigins;
    }

    public List<String> getWebAuthnPolicyPasswordlessAcceptableAaguids() {
        return webAuthnPolicyPasswordlessAcceptableAaguids;
    }

    public void setWebAuthnPolicyPasswordlessAcceptableAaguids(List<String> webAuthnPolicyPasswordlessAcceptableAaguids) {
        this.webAuthnPolicyPasswordlessAcceptableAaguids = webAuthnPolicyPasswordlessAcceptableAaguids;
    }

    public String getWebAuthnPolicyPasswordlessAttestationConveyancePreference() {
        return webAuthnPolicyPasswordlessAttestationConveyancePreference;
    }

    public void setWebAuthnPolicyPasswordlessAttestationConveyancePreference(String webAuthnPolicyPasswordlessAttestationConveyancePreference) {
        this.webAuthnPolicyPasswordlessAttestationConveyancePreference = webAuthnPolicyPasswordlessAttestationConveyancePreference;
    }

    public String getWebAuthnPolicyPasswordlessAuthenticatorAttachment() {
        return webAuthnPolicyPasswordlessAuthenticatorAttachment;
    }

    public void setWebAuthnPolicyPasswordlessAuthenticatorAttachment(String webAuthnPolicyPasswordlessAuthenticatorAttachment) {
        this.webAuthnPolicyPasswordlessAuthenticatorAttachment = webAuthnPolicyPasswordlessAuthenticatorAttachment;
    }

    public Integer getWebAuthnPolicyPasswordlessCreateTimeout() {
        return webAuthnPolicyPasswordlessCreateTimeout;
    }

    public void setWebAuthnPolicyPasswordlessCreateTimeout(Integer webAuthnPolicyPasswordlessCreateTimeout) {
        this.webAuthnPolicyPasswordlessCreateTimeout = webAuthnPolicyPasswordlessCreateTimeout;
    }

    public List<String> getWebAuthnPolicyPasswordlessExtraOrigins() {
        return webAuthnPolicyPasswordlessExtraOrigins;
    }

    public void setWebAuthnPolicyPasswordlessExtraOrigins(List<String> webAuthnPolicyPasswordlessExtraOrigins) {
        this.webAuthnPolicyPasswordlessExtraOrigins = webAuthnPolicyPasswordlessExtraOrigins;
    }

    /**
     * Get-prefixed like getRevokeRefreshToken; returns null until
     * setWebAuthnPolicyPasswordlessPasskeysEnabled is called.
     */
    public Boolean getWebAuthnPolicyPasswordlessPasskeysEnabled() {
        return webAuthnPolicyPasswordlessPasskeysEnabled;
    }

    public void setWebAuthnPolicyPasswordlessPasskeysEnabled(Boolean webAuthnPolicyPasswordlessPasskeysEnabled) {
        this.webAuthnPolicyPasswordlessPasskeysEnabled = webAuthnPolicyPasswordlessPasskeysEnabled;
    }

    public String getWebAuthnPolicyPasswordlessRequireResidentKey() {
        return webAuthnPolicyPasswordlessRequireResidentKey;
    }

    public void setWebAuthnPolicyPasswordlessRequireResidentKey(String webAuthnPolicyPasswordlessRequireResidentKey) {
        this.webAuthnPolicyPasswordlessRequireResidentKey = webAuthnPolicyPasswordlessRequireResidentKey;
    }

    public String getWebAuthnPolicyPasswordlessRpEntityName() {
        return webAuthnPolicyPasswordlessRpEntityName;
    }

    public void setWebAuthnPolicyPasswordlessRpEntityName(String webAuthnPolicyPasswordlessRpEntityName) {
        this.webAuthnPolicyPasswordlessRpEntityName = webAuthnPolicyPasswordlessRpEntityName;
    }

    public String getWebAuthnPolicyPasswordlessRpId() {
        return webAuthnPolicyPasswordlessRpId;
    }

    public void setWebAuthnPolicyPasswordlessRpId(String webAuthnPolicyPasswordlessRpId) {
        this.webAuthnPolicyPasswordlessRpId = webAuthnPolicyPasswordlessRpId;
    }

    public List<String> getWebAuthnPolicyPasswordlessSignatureAlgorithms() {
        return webAuthnPolicyPasswordlessSignatureAlgorithms;
    }

    /**
     * Writes the passwordless signature algorithms only; the plain group's list is set by
     * setWebAuthnPolicySignatureAlgorithms.
     */
    public void setWebAuthnPolicyPasswordlessSignatureAlgorithms(List<String> webAuthnPolicyPasswordlessSignatureAlgorithms) {
        this.webAuthnPolicyPasswordlessSignatureAlgorithms = webAuthnPolicyPasswordlessSignatureAlgorithms;
    }

    public String getWebAuthnPolicyPasswordlessUserVerificationRequirement() {
        return webAuthnPolicyPasswordlessUserVerificationRequirement;
    }

    public void setWebAuthnPolicyPasswordlessUserVerificationRequirement(String webAuthnPolicyPasswordlessUserVerificationRequirement) {
        this.webAuthnPolicyPasswordlessUserVerificationRequirement = webAuthnPolicyPasswordlessUserVerificationRequirement;
    }

    public String getWebAuthnPolicyRequireResidentKey() {
        return webAuthnPolicyRequireResidentKey;
    }

    public void setWebAuthnPolicyRequireResidentKey(String webAuthnPolicyRequireResidentKey) {
        this.webAuthnPolicyRequireResidentKey = webAuthnPolicyRequireResidentKey;
    }

    public String getWebAuthnPolicyRpEntityName() {
        return webAuthnPolicyRpEntityName;
    }

    public void setWebAuthnPolicyRpEntityName(String webAuthnPolicyRpEntityName) {
        this.webAuthnPolicyRpEntityName = webAuthnPolicyRpEntityName;
    }

    public String getWebAuthnPolicyRpId() {
        return webAuthnPolicyRpId;
    }

    public void setWebAuthnPolicyRpId(String webAuthnPolicyRpId) {
        this.webAuthnPolicyRpId = webAuthnPolicyRpId;
    }

    public List<String> getWebAuthnPolicySignatureAlgorithms() {
        return webAuthnPolicySignatureAlgorithms;
    }

    public void setWebAuthnPolicySignatureAlgorithms(List<String> webAuthnPolicySignatureAlgorithms) {
        this.webAuthnPolicySignatureAlgorithms = webAuthnPolicySignatureAlgorithms;
    }

    public String getWebAuthnPolicyUserVerificationRequirement() {
        return webAuthnPolicyUserVerificationRequirement;
    }

    public void setWebAuthnPolicyUserVerificationRequirement(String webAuthnPolicyUserVerificationRequirement) {
        this.webAuthnPolicyUserVerificationRequirement = webAuthnPolicyUserVerificationRequirement;
    }

    /**
     * Under the JavaBeans decapitalize rule, a getter named getOAuth2DeviceCodeLifespan yields the
     * property name OAuth2DeviceCodeLifespan, because its first two letters are capitals, which
     * differs from the field name oAuth2DeviceCodeLifespan; the same holds for the polling
     * interval pair below.
     */
    public Integer getOAuth2DeviceCodeLifespan() {
        return oAuth2DeviceCodeLifespan;
    }

    public void setOAuth2DeviceCodeLifespan(Integer oAuth2DeviceCodeLifespan) {
        this.oAuth2DeviceCodeLifespan = oAuth2DeviceCodeLifespan;
    }

    public Integer getOAuth2DevicePollingInterval() {
        return oAuth2DevicePollingInterval;
    }

    public void setOAuth2DevicePollingInterval(Integer oAuth2DevicePollingInterval) {
        this.oAuth2DevicePollingInterval = oAuth2DevicePollingInterval;
    }

    /**
     * Boolean getters named with is return the boxed value, so
     * Boolean.TRUE.equals(isAdminEventsDetailsEnabled()) is the null-safe test; plain unboxing
     * throws NullPointerException while the field is null.
     */
    public Boolean isAdminEventsDetailsEnabled() {
        return adminEventsDetailsEnabled;
    }

    public void setAdminEventsDetailsEnabled(Boolean adminEventsDetailsEnabled) {
        this.adminEventsDetailsEnabled = adminEventsDetailsEnabled;
    }

    public Boolean isAdminEventsEnabled() {
        return adminEventsEnabled;
    }

    public void setAdminEventsEnabled(Boolean adminEventsEnabled) {
        this.adminEventsEnabled = adminEventsEnabled;
    }

    public Boolean isAdminPermissionsEnabled() {
        return adminPermissionsEnabled;
    }

    /**
     * Stores the switch only; adminPermissionsClient is neither created nor cleared by it.
     */
    public void setAdminPermissionsEnabled(Boolean adminPermissionsEnabled) {
        this.adminPermissionsEnabled = adminPermissionsEnabled;
    }

    public Boolean isBruteForceProtected() {
        return bruteForceProtected;
    }

    public void setBruteForceProtected(Boolean bruteForceProtected) {
        this.bruteForceProtected = bruteForceProtected;
    }

    public Boolean isDuplicateEmailsAllowed() {
        return duplicateEmailsAllowed;
    }

    public void setDuplicateEmailsAllowed(Boolean duplicateEmailsAllowed) {
        this.duplicateEmailsAllowed = duplicateEmailsAllowed;
    }

    public Boolean isEditUsernameAllowed() {
        return editUsernameAllowed;
    }

    public void setEditUsernameAllowed(Boolean editUsernameAllowed) {
        this.editUsernameAllowed = editUsernameAllowed;
    }

    /**
     * Returns null for a realm whose enabled state was never set; setEnabled(null) also stores
     * null, so null can be written back on purpose.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean isEventsEnabled() {
        return eventsEnabled;
    }

    public void setEventsEnabled(Boolean eventsEnabled) {
        this.eventsEnabled = eventsEnabled;
    }

    public Boolean isInternationalizationEnabled() {
        return internationalizationEnabled;
    }

    /**
     * Stores the switch only; supportedLocales and defaultLocale are not cleared or filled when it
     * changes.
     */
    public void setInternationalizationEnabled(Boolean internationalizationEnabled) {
        this.internationalizationEnabled = internationalizationEnabled;
    }

    public Boolean isLoginWithEmailAllowed() {
        return loginWithEmailAllowed;
    }

    public void setLoginWithEmailAllowed(Boolean loginWithEmailAllowed) {
        this.loginWithEmailAllowed = loginWithEmailAllowed;
    }

    public Boolean isOrganizationsEnabled() {
        return organizationsEnabled;
    }

    public void setOrganizationsEnabled(Boolean organizationsEnabled) {
        this.organizationsEnabled = organizationsEnabled;
    }

    public Boolean isOtpPolicyCodeReusable() {
        return otpPolicyCodeReusable;
    }

    /**
     * Stored apart from the other OTP policy values; the class does not relate it to
     * otpPolicyType.
     */
    public void setOtpPolicyCodeReusable(Boolean otpPolicyCodeReusable) {
        this.otpPolicyCodeReusable = otpPolicyCodeReusable;
    }

    public Boolean isPasswordCredentialGrantAllowed() {
        return passwordCredentialGrantAllowed;
    }

    public void setPasswordCredentialGrantAllowed(Boolean passwordCredentialGrantAllowed) {
        this.passwordCredentialGrantAllowed = passwordCredentialGrantAllowed;
    }

    /**
     * permanentLockout, bruteForceProtected and maxTemporaryLockouts are separate values; the
     * class does not make one depend on another.
     */
    public Boolean isPermanentLockout() {
        return permanentLockout;
    }

    public void setPermanentLockout(Boolean permanentLockout) {
        this.permanentLockout = permanentLockout;
    }

    public Boolean isRegistrationAllowed() {
        return registrationAllowed;
    }

    /**
     * registrationAllowed and registrationEmailAsUsername are independent; the second may be true
     * while the first is false or null.
     */
    public void setRegistrationAllowed(Boolean registrationAllowed) {
        this.registrationAllowed = registrationAllowed;
    }

    public Boolean isRegistrationEmailAsUsername() {
        return registrationEmailAsUsername;
    }

    public void setRegistrationEmailAsUsername(Boolean registrationEmailAsUsername) {
        this.registrationEmailAsUsername = registrationEmailAsUsername;
    }

    public Boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(Boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public Boolean isResetPasswordAllowed() {
        return resetPasswordAllowed;
    }

    public void setResetPasswordAllowed(Boolean resetPasswordAllowed) {
        this.resetPasswordAllowed = resetPasswordAllowed;
    }

    public Boolean isSocial() {
        return social;
    }

    public void setSocial(Boolean social) {
        this.social = social;
    }

    public Boolean isUpdateProfileOnInitialSocialLogin() {
        return updateProfileOnInitialSocialLogin;
    }

    public void setUpdateProfileOnInitialSocialLogin(Boolean updateProfileOnInitialSocialLogin) {
        this.updateProfileOnInitialSocialLogin = updateProfileOnInitialSocialLogin;
    }

    public Boolean isUserManagedAccessAllowed() {
        return userManagedAccessAllowed;
    }

    public void setUserManagedAccessAllowed(Boolean userManagedAccessAllowed) {
        this.userManagedAccessAllowed = userManagedAccessAllowed;
    }

    public Boolean isVerifiableCredentialsEnabled() {
        return verifiableCredentialsEnabled;
    }

    public void setVerifiableCredentialsEnabled(Boolean verifiableCredentialsEnabled) {
        this.verifiableCredentialsEnabled = verifiableCredentialsEnabled;
    }

    public Boolean isVerifyEmail() {
        return verifyEmail;
    }

    public void setVerifyEmail(Boolean verifyEmail) {
        this.verifyEmail = verifyEmail;
    }

    public Boolean isWebAuthnPolicyAvoidSameAuthenticatorRegister() {
        return webAuthnPolicyAvoidSameAuthenticatorRegister;
    }

    public void setWebAuthnPolicyAvoidSameAuthenticatorRegister(Boolean webAuthnPolicyAvoidSameAuthenticatorRegister) {
        this.webAuthnPolicyAvoidSameAuthenticatorRegister = webAuthnPolicyAvoidSameAuthenticatorRegister;
    }

    public Boolean isWebAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister() {
        return webAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister;
    }

    /**
     * Writes only the passwordless avoid-same-authenticator switch; the plain group's switch is
     * set through setWebAuthnPolicyAvoidSameAuthenticatorRegister.
     */
    public void setWebAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister(Boolean webAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister) {
        this.webAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister = webAuthnPolicyPasswordlessAvoidSameAuthenticatorRegister;
    }

    /**
     * Two strategies, LINEAR and MULTIPLE, with ordinals 0 and 1; adding or reordering constants
     * changes ordinal() values, while name() returns the constant's own name, for example LINEAR.
     */
    public enum BruteForceStrategy {
        LINEAR,
        MULTIPLE
    }
}
