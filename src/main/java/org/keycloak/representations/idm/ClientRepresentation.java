/*
 * Collects the settings of one client as a mutable bean: every field has a getter and a setter
 * that read or replace it, and no method validates, derives or copies anything. Most flags are
 * boxed Boolean and the numeric settings are boxed Integer, so each can be null to mean not
 * supplied, which is distinct from false or 0. Lists, maps, the role array and the nested
 * authorization settings object are kept by reference, so whoever calls a setter keeps sharing
 * that object with this one.
 */
package org.keycloak.representations.idm;

import org.keycloak.representations.idm.authorization.ResourceServerRepresentation;

import java.util.List;
import java.util.Map;

public class ClientRepresentation {

    /**
     * id and clientId are separate strings; nothing here fills one from the other or requires
     * either to be set.
     */
    private String id;
    private String clientId;
    private String name;
    private String description;
    private String type;
    private String rootUrl;
    private String adminUrl;
    private String baseUrl;
    /**
     * This flag and the flags below are boxed Boolean, so a new instance holds null here rather
     * than false.
     */
    private Boolean surrogateAuthRequired;
    private Boolean enabled;
    private Boolean alwaysDisplayInConsole;
    private String clientAuthenticatorType;
    /**
     * Stored and returned exactly as given; this class neither masks nor encodes it.
     */
    private String secret;
    private String registrationAccessToken;
    /**
     * An array rather than a List: getDefaultRoles hands out the stored array itself, so writing
     * an element through it changes this object, and an unset field returns null.
     */
    private String[] defaultRoles;
    /**
     * redirectUris and webOrigins are independent lists whose setters never inspect their
     * argument, so duplicates and empty strings are kept as given.
     */
    private List<String> redirectUris;
    private List<String> webOrigins;
    /**
     * Boxed Integer, so null means unset; assigning the getter's result to an int throws
     * NullPointerException when it is null.
     */
    private Integer notBefore;
    private Boolean bearerOnly;
    private Boolean consentRequired;
    private Boolean standardFlowEnabled;
    private Boolean implicitFlowEnabled;
    private Boolean directAccessGrantsEnabled;
    private Boolean serviceAccountsEnabled;
    private Boolean authorizationServicesEnabled;
    private Boolean directGrantsOnly;
    private Boolean publicClient;
    private Boolean frontchannelLogout;
    private String protocol;
    /**
     * Both string-to-string maps are held by reference, so a key put into the map returned by
     * getAttributes is seen by every holder of that map.
     */
    private Map<String, String> attributes;
    private Map<String, String> authenticationFlowBindingOverrides;
    private Boolean fullScopeAllowed;
    /**
     * No unit or range is enforced here; a negative value or null is stored as given.
     */
    private Integer nodeReRegistrationTimeout;
    /**
     * Maps string keys to boxed Integers; the setter accepts any Map, so iteration order and null
     * handling follow the implementation passed in.
     */
    private Map<String, Integer> registeredNodes;
    private List<ProtocolMapperRepresentation> protocolMappers;
    /**
     * clientTemplate and the three useTemplate flags below are independent fields; setting one
     * never changes the others.
     */
    private String clientTemplate;
    private Boolean useTemplateConfig;
    private Boolean useTemplateScope;
    private Boolean useTemplateMappers;
    /**
     * Two separate lists of scope names; nothing here stops the same name from appearing in both.
     */
    private List<String> defaultClientScopes;
    private List<String> optionalClientScopes;
    /**
     * A nested object held by reference and null until setAuthorizationSettings is called.
     */
    private ResourceServerRepresentation authorizationSettings;
    /**
     * A missing key, a key mapped to null and a key mapped to false are distinct cases for readers
     * of this map.
     */
    private Map<String, Boolean> access;
    private String origin;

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

    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public String getAdminUrl() {
        return adminUrl;
    }

    public void setAdminUrl(String adminUrl) {
        this.adminUrl = adminUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Like every is-prefixed accessor here, this returns a Boolean object that can be null, so if
     * (client.isSurrogateAuthRequired()) throws NullPointerException on an unset field;
     * Boolean.TRUE.equals(...) avoids that.
     */
    public Boolean isSurrogateAuthRequired() {
        return surrogateAuthRequired;
    }

    public void setSurrogateAuthRequired(Boolean surrogateAuthRequired) {
        this.surrogateAuthRequired = surrogateAuthRequired;
    }

    /**
     * Returns null, not false, when enabled was never set.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean isAlwaysDisplayInConsole() {
        return alwaysDisplayInConsole;
    }

    public void setAlwaysDisplayInConsole(Boolean alwaysDisplayInConsole) {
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

    public String getRegistrationAccessToken() {
        return registrationAccessToken;
    }

    public void setRegistrationAccessToken(String registrationAccessToken) {
        this.registrationAccessToken = registrationAccessToken;
    }

    public String[] getDefaultRoles() {
        return defaultRoles;
    }

    /**
     * Stores the caller's array as it is, so a later change to that array's elements by the caller
     * shows through here.
     */
    public void setDefaultRoles(String[] defaultRoles) {
        this.defaultRoles = defaultRoles;
    }

    public List<String> getRedirectUris() {
        return redirectUris;
    }

    public void setRedirectUris(List<String> redirectUris) {
        this.redirectUris = redirectUris;
    }

    public List<String> getWebOrigins() {
        return webOrigins;
    }

    public void setWebOrigins(List<String> webOrigins) {
        this.webOrigins = webOrigins;
    }

    public Integer getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(Integer notBefore) {
        this.notBefore = notBefore;
    }

    /**
     * The same null rule applies: an unset bearerOnly reads as null.
     */
    public Boolean isBearerOnly() {
        return bearerOnly;
    }

    public void setBearerOnly(Boolean bearerOnly) {
        this.bearerOnly = bearerOnly;
    }

    public Boolean isConsentRequired() {
        return consentRequired;
    }

    public void setConsentRequired(Boolean consentRequired) {
        this.consentRequired = consentRequired;
    }

    public Boolean isStandardFlowEnabled() {
        return standardFlowEnabled;
    }

    public void setStandardFlowEnabled(Boolean standardFlowEnabled) {
        this.standardFlowEnabled = standardFlowEnabled;
    }

    public Boolean isImplicitFlowEnabled() {
        return implicitFlowEnabled;
    }

    public void setImplicitFlowEnabled(Boolean implicitFlowEnabled) {
        this.implicitFlowEnabled = implicitFlowEnabled;
    }

    public Boolean isDirectAccessGrantsEnabled() {
        return directAccessGrantsEnabled;
    }

    public void setDirectAccessGrantsEnabled(Boolean directAccessGrantsEnabled) {
        this.directAccessGrantsEnabled = directAccessGrantsEnabled;
    }

    public Boolean isServiceAccountsEnabled() {
        return serviceAccountsEnabled;
    }

    public void setServiceAccountsEnabled(Boolean serviceAccountsEnabled) {
        this.serviceAccountsEnabled = serviceAccountsEnabled;
    }

    /**
     * Uses the get prefix where its neighbours use is, but the returned Boolean can likewise be
     * null.
     */
    public Boolean getAuthorizationServicesEnabled() {
        return authorizationServicesEnabled;
    }

    public void setAuthorizationServicesEnabled(Boolean authorizationServicesEnabled) {
        this.authorizationServicesEnabled = authorizationServicesEnabled;
    }

    public Boolean isDirectGrantsOnly() {
        return directGrantsOnly;
    }

    public void setDirectGrantsOnly(Boolean directGrantsOnly) {
        this.directGrantsOnly = directGrantsOnly;
    }

    /**
     * A null result means the setting was not supplied; code that needs a yes or no must choose a
     * default itself.
     */
    public Boolean isPublicClient() {
        return publicClient;
    }

    public void setPublicClient(Boolean publicClient) {
        this.publicClient = publicClient;
    }

    public Boolean isFrontchannelLogout() {
        return frontchannelLogout;
    }

    public void setFrontchannelLogout(Boolean frontchannelLogout) {
        this.frontchannelLogout = frontchannelLogout;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Returns the live map, not a copy, so entries added through it change this object.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public Map<String, String> getAuthenticationFlowBindingOverrides() {
        return authenticationFlowBindingOverrides;
    }

    public void setAuthenticationFlowBindingOverrides(Map<String, String> authenticationFlowBindingOverrides) {
        this.authenticationFlowBindingOverrides = authenticationFlowBindingOverrides;
    }

    public Boolean isFullScopeAllowed() {
        return fullScopeAllowed;
    }

    public void setFullScopeAllowed(Boolean fullScopeAllowed) {
        this.fullScopeAllowed = fullScopeAllowed;
    }

    public Integer getNodeReRegistrationTimeout() {
        return nodeReRegistrationTimeout;
    }

    public void setNodeReRegistrationTimeout(Integer nodeReRegistrationTimeout) {
        this.nodeReRegistrationTimeout = nodeReRegistrationTimeout;
    }

    public Map<String, Integer> getRegisteredNodes() {
        return registeredNodes;
    }

    public void setRegisteredNodes(Map<String, Integer> registeredNodes) {
        this.registeredNodes = registeredNodes;
    }

    /**
     * Returns the stored list of mapper entries, which is null until set; each entry keeps its own
     * config map.
     */
    public List<ProtocolMapperRepresentation> getProtocolMappers() {
        return protocolMappers;
    }

    public void setProtocolMappers(List<ProtocolMapperRepresentation> protocolMappers) {
        this.protocolMappers = protocolMappers;
    }

    public String getClientTemplate() {
        return clientTemplate;
    }

    public void setClientTemplate(String clientTemplate) {
        this.clientTemplate = clientTemplate;
    }

    public Boolean isUseTemplateConfig() {
        return useTemplateConfig;
    }

    public void setUseTemplateConfig(Boolean useTemplateConfig) {
        this.useTemplateConfig = useTemplateConfig;
    }

    public Boolean isUseTemplateScope() {
        return useTemplateScope;
    }

    public void setUseTemplateScope(Boolean useTemplateScope) {
        this.useTemplateScope = useTemplateScope;
    }

    public Boolean isUseTemplateMappers() {
        return useTemplateMappers;
    }

    public void setUseTemplateMappers(Boolean useTemplateMappers) {
        this.useTemplateMappers = useTemplateMappers;
    }

    public List<String> getDefaultClientScopes() {
        return defaultClientScopes;
    }

    public void setDefaultClientScopes(List<String> defaultClientScopes) {
        this.defaultClientScopes = defaultClientScopes;
    }

    public List<String> getOptionalClientScopes() {
        return optionalClientScopes;
    }

    public void setOptionalClientScopes(List<String> optionalClientScopes) {
        this.optionalClientScopes = optionalClientScopes;
    }

    /**
     * Returns null when no settings object was assigned.
     */
    public ResourceServerRepresentation getAuthorizationSettings() {
        return authorizationSettings;
    }

    public void setAuthorizationSettings(ResourceServerRepresentation authorizationSettings) {
        this.authorizationSettings = authorizationSettings;
    }

    /**
     * The returned map is the stored one, so adding entries through it changes this object.
     */
    public Map<String, Boolean> getAccess() {
        return access;
    }

    public void setAccess(Map<String, Boolean> access) {
        this.access = access;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
