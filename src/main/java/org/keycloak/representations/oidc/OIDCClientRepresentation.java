/*
 * Holds the client metadata exchanged as JSON for OpenID Connect client registration, as a plain
 * bean of fields with getters and setters and no other logic. Jackson finds each property through
 * its getter, and @JsonProperty on a getter gives the snake_case JSON name. Jackson applies that
 * name to the matching setter as well, so reading and writing use the same key. Properties whose
 * name is one lower-case word (scope, contacts, jwks) need no annotation, because the default bean
 * name already equals the JSON key. Every field stays null until it is set, so callers must treat
 * null as "not supplied".
 */
package org.keycloak.representations.oidc;

import com.fasterxml.jackson.annotation.JsonProperty;
import org.keycloak.jose.jwk.JSONWebKeySet;

import java.util.List;

public class OIDCClientRepresentation {

    /**
     * Lists are stored and returned by reference with no copy, so a caller that changes a returned
     * list changes this object. A list field that was never set reads null, not an empty list.
     */
    private List<String> redirectUris;
    /**
     * Plain strings throughout: this class checks no value against any set of allowed methods,
     * algorithms or URI forms, and stores whatever it is given.
     */
    private String tokenEndpointAuthMethod;
    private String tokenEndpointAuthSigningAlg;
    private List<String> grantTypes;
    private List<String> responseTypes;
    /**
     * The client identifier and its secret are ordinary string fields with the same plain get/set
     * handling as every other property here.
     */
    private String clientId;
    private String clientSecret;
    private String clientName;
    private String clientUri;
    private String logoUri;
    private String scope;
    private List<String> contacts;
    private String tosUri;
    private String policyUri;
    private String jwksUri;
    /**
     * jwks holds a key set inline, while jwksUri holds a location to fetch one from. The class
     * keeps both side by side and does not require that only one be set.
     */
    private JSONWebKeySet jwks;
    private String sectorIdentifierUri;
    private String subjectType;
    private String idTokenSignedResponseAlg;
    private String idTokenEncryptedResponseAlg;
    private String idTokenEncryptedResponseEnc;
    private String userinfoSignedResponseAlg;
    private String requestObjectSigningAlg;
    /**
     * Boxed Integer and Boolean types let an omitted value stay null instead of defaulting to 0 or
     * false. This keeps "absent" apart from an explicit zero or false.
     */
    private Integer defaultMaxAge;
    private Boolean requireAuthTime;
    private List<String> defaultAcrValues;
    private String initiateLoginUri;
    private List<String> requestUris;
    /**
     * Both timestamps are boxed Integers like defaultMaxAge, so null marks a value that was not
     * sent. The class attaches no unit to them and does no arithmetic on them.
     */
    private Integer clientIdIssuedAt;
    private Integer clientSecretExpiresAt;
    /**
     * The registration URI and access token are plain strings with the same get/set handling as
     * the other fields.
     */
    private String registrationClientUri;
    private String registrationAccessToken;
    private List<String> postLogoutRedirectUris;
    private String frontchannelLogoutUri;
    /**
     * Each logout flag pairs with the URI declared just above it. Being Boolean, each flag can be
     * null independently of whether its URI is set.
     */
    private Boolean frontchannelLogoutSessionRequired;
    private String backchannelLogoutUri;
    private Boolean backchannelLogoutSessionRequired;

    /**
     * Annotating the getter names the property redirect_uris for both output and input. Renaming
     * it here changes the JSON key in both directions.
     */
    @JsonProperty("redirect_uris")
    public List<String> getRedirectUris() {
        return redirectUris;
    }

    public void setRedirectUris(List<String> redirectUris) {
        this.redirectUris = redirectUris;
    }

    /**
     * The JSON key token_endpoint_auth_method maps to this property for both reading and writing.
     */
    @JsonProperty("token_endpoint_auth_method")
    public String getTokenEndpointAuthMethod() {
        return tokenEndpointAuthMethod;
    }

    public void setTokenEndpointAuthMethod(String tokenEndpointAuthMethod) {
        this.tokenEndpointAuthMethod = tokenEndpointAuthMethod;
    }

    @JsonProperty("token_endpoint_auth_signing_alg")
    public String getTokenEndpointAuthSigningAlg() {
        return tokenEndpointAuthSigningAlg;
    }

    public void setTokenEndpointAuthSigningAlg(String tokenEndpointAuthSigningAlg) {
        this.tokenEndpointAuthSigningAlg = tokenEndpointAuthSigningAlg;
    }

    @JsonProperty("grant_types")
    public List<String> getGrantTypes() {
        return grantTypes;
    }

    public void setGrantTypes(List<String> grantTypes) {
        this.grantTypes = grantTypes;
    }

    @JsonProperty("response_types")
    public List<String> getResponseTypes() {
        return responseTypes;
    }

    public void setResponseTypes(List<String> responseTypes) {
        this.responseTypes = responseTypes;
    }

    @JsonProperty("client_id")
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    @JsonProperty("client_secret")
    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    @JsonProperty("client_name")
    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    @JsonProperty("client_uri")
    public String getClientUri() {
        return clientUri;
    }

    public void setClientUri(String clientUri) {
        this.clientUri = clientUri;
    }

    @JsonProperty("logo_uri")
    public String getLogoUri() {
        return logoUri;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    /**
     * No annotation is needed, because the default bean name scope already equals the JSON key.
     */
    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * contacts is already a single lower-case word, so the default name is the JSON key.
     */
    public List<String> getContacts() {
        return contacts;
    }

    public void setContacts(List<String> contacts) {
        this.contacts = contacts;
    }

    @JsonProperty("tos_uri")
    public String getTosUri() {
        return tosUri;
    }

    public void setTosUri(String tosUri) {
        this.tosUri = tosUri;
    }

    @JsonProperty("policy_uri")
    public String getPolicyUri() {
        return policyUri;
    }

    public void setPolicyUri(String policyUri) {
        this.policyUri = policyUri;
    }

    @JsonProperty("jwks_uri")
    public String getJwksUri() {
        return jwksUri;
    }

    public void setJwksUri(String jwksUri) {
        this.jwksUri = jwksUri;
    }

    /**
     * The key set is read and written under the default name jwks, with its structure handled by
     * JSONWebKeySet.
     */
    public JSONWebKeySet getJwks() {
        return jwks;
    }

    public void setJwks(JSONWebKeySet jwks) {
        this.jwks = jwks;
    }

    @JsonProperty("sector_identifier_uri")
    public String getSectorIdentifierUri() {
        return sectorIdentifierUri;
    }

    public void setSectorIdentifierUri(String sectorIdentifierUri) {
        this.sectorIdentifierUri = sectorIdentifierUri;
    }

    @JsonProperty("subject_type")
    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    @JsonProperty("id_token_signed_response_alg")
    public String getIdTokenSignedResponseAlg() {
        return idTokenSignedResponseAlg;
    }

    public void setIdTokenSignedResponseAlg(String idTokenSignedResponseAlg) {
        this.idTokenSignedResponseAlg = idTokenSignedResponseAlg;
    }

    @JsonProperty("id_token_encrypted_response_alg")
    public String getIdTokenEncryptedResponseAlg() {
        return idTokenEncryptedResponseAlg;
    }

    public void setIdTokenEncryptedResponseAlg(String idTokenEncryptedResponseAlg) {
        this.idTokenEncryptedResponseAlg = idTokenEncryptedResponseAlg;
    }

    @JsonProperty("id_token_encrypted_response_enc")
    public String getIdTokenEncryptedResponseEnc() {
        return idTokenEncryptedResponseEnc;
    }

    public void setIdTokenEncryptedResponseEnc(String idTokenEncryptedResponseEnc) {
        this.idTokenEncryptedResponseEnc = idTokenEncryptedResponseEnc;
    }

    @JsonProperty("userinfo_signed_response_alg")
    public String getUserinfoSignedResponseAlg() {
        return userinfoSignedResponseAlg;
    }

    public void setUserinfoSignedResponseAlg(String userinfoSignedResponseAlg) {
        this.userinfoSignedResponseAlg = userinfoSignedResponseAlg;
    }

    @JsonProperty("request_object_signing_alg")
    public String getRequestObjectSigningAlg() {
        return requestObjectSigningAlg;
    }

    public void setRequestObjectSigningAlg(String requestObjectSigningAlg) {
        this.requestObjectSigningAlg = requestObjectSigningAlg;
    }

    @JsonProperty("default_max_age")
    public Integer getDefaultMaxAge() {
        return defaultMaxAge;
    }

    public void setDefaultMaxAge(Integer defaultMaxAge) {
        this.defaultMaxAge = defaultMaxAge;
    }

    @JsonProperty("require_auth_time")
    public Boolean getRequireAuthTime() {
        return requireAuthTime;
    }

    public void setRequireAuthTime(Boolean requireAuthTime) {
        this.requireAuthTime = requireAuthTime;
    }

    @JsonProperty("default_acr_values")
    public List<String> getDefaultAcrValues() {
        return defaultAcrValues;
    }

    public void setDefaultAcrValues(List<String> defaultAcrValues) {
        this.defaultAcrValues = defaultAcrValues;
    }

    @JsonProperty("initiate_login_uri")
    public String getInitiateLoginUri() {
        return initiateLoginUri;
    }

    public void setInitiateLoginUri(String initiateLoginUri) {
        this.initiateLoginUri = initiateLoginUri;
    }

    @JsonProperty("request_uris")
    public List<String> getRequestUris() {
        return requestUris;
    }

    public void setRequestUris(List<String> requestUris) {
        this.requestUris = requestUris;
    }

    /**
     * JSON key client_id_issued_at. The value is a boxed Integer, so a missing key leaves it null
     * rather than 0.
     */
    @JsonProperty("client_id_issued_at")
    public Integer getClientIdIssuedAt() {
        return clientIdIssuedAt;
    }

    public void setClientIdIssuedAt(Integer clientIdIssuedAt) {
        this.clientIdIssuedAt = clientIdIssuedAt;
    }

    @JsonProperty("client_secret_expires_at")
    public Integer getClientSecretExpiresAt() {
        return clientSecretExpiresAt;
    }

    public void setClientSecretExpiresAt(Integer clientSecretExpiresAt) {
        this.clientSecretExpiresAt = clientSecretExpiresAt;
    }

    @JsonProperty("registration_client_uri")
    public String getRegistrationClientUri() {
        return registrationClientUri;
    }

    public void setRegistrationClientUri(String registrationClientUri) {
        this.registrationClientUri = registrationClientUri;
    }

    @JsonProperty("registration_access_token")
    public String getRegistrationAccessToken() {
        return registrationAccessToken;
    }

    public void setRegistrationAccessToken(String registrationAccessToken) {
        this.registrationAccessToken = registrationAccessToken;
    }

    /**
     * The JSON key is post_logout_redirect_uris. As with the other lists, the getter returns the
     * stored list itself.
     */
    @JsonProperty("post_logout_redirect_uris")
    public List<String> getPostLogoutRedirectUris() {
        return postLogoutRedirectUris;
    }

    public void setPostLogoutRedirectUris(List<String> postLogoutRedirectUris) {
        this.postLogoutRedirectUris = postLogoutRedirectUris;
    }

    @JsonProperty("frontchannel_logout_uri")
    public String getFrontchannelLogoutUri() {
        return frontchannelLogoutUri;
    }

    public void setFrontchannelLogoutUri(String frontchannelLogoutUri) {
        this.frontchannelLogoutUri = frontchannelLogoutUri;
    }

    /**
     * JSON key frontchannel_logout_session_required. A null here is distinct from false.
     */
    @JsonProperty("frontchannel_logout_session_required")
    public Boolean getFrontchannelLogoutSessionRequired() {
        return frontchannelLogoutSessionRequired;
    }

    public void setFrontchannelLogoutSessionRequired(Boolean frontchannelLogoutSessionRequired) {
        this.frontchannelLogoutSessionRequired = frontchannelLogoutSessionRequired;
    }

    @JsonProperty("backchannel_logout_uri")
    public String getBackchannelLogoutUri() {
        return backchannelLogoutUri;
    }

    public void setBackchannelLogoutUri(String backchannelLogoutUri) {
        this.backchannelLogoutUri = backchannelLogoutUri;
    }

    @JsonProperty("backchannel_logout_session_required")
    public Boolean getBackchannelLogoutSessionRequired() {
        return backchannelLogoutSessionRequired;
    }

    public void setBackchannelLogoutSessionRequired(Boolean backchannelLogoutSessionRequired) {
        this.backchannelLogoutSessionRequired = backchannelLogoutSessionRequired;
    }
}
