/*
 * Holds the token endpoint reply as a Jackson bean whose fields carry their wire names. The fields
 * are written in the fixed order that the class annotation lists, and any property not listed
 * there would follow the listed ones. Null strings are dropped by the NON_NULL rule. The three
 * numeric fields are primitives, so that rule never drops them and an unset one is written as 0.
 */
package org.keycloak.representations;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The successful answer of the token endpoint (RFC 6749 section 5.1, OpenID Connect Core section 3.1.3.3).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"access_token", "expires_in", "refresh_expires_in", "refresh_token", "token_type", "id_token",
        "not-before-policy", "session_state", "scope"})
public class AccessTokenResponse {

    // The encoded access token string itself, not a parsed token object.
    @JsonProperty("access_token")
    protected String token;

    // Seconds until the access token expires, per the cited RFC; it stays 0 when never set.
    @JsonProperty("expires_in")
    protected long expiresIn;

    // Given in the same unit for the refresh token; it stays 0 and is still written when no
    // refresh token is issued.
    @JsonProperty("refresh_expires_in")
    protected long refreshExpiresIn;

    // Null when no refresh token is issued, and then omitted from the output.
    @JsonProperty("refresh_token")
    protected String refreshToken;

    @JsonProperty("token_type")
    protected String tokenType;

    @JsonProperty("id_token")
    protected String idToken;

    // Serialized with hyphens, unlike the other names. As an int it also appears as 0 when unset.
    @JsonProperty("not-before-policy")
    protected int notBeforePolicy;

    @JsonProperty("session_state")
    protected String sessionState;

    @JsonProperty("scope")
    protected String scope;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public long getRefreshExpiresIn() {
        return refreshExpiresIn;
    }

    public void setRefreshExpiresIn(long refreshExpiresIn) {
        this.refreshExpiresIn = refreshExpiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public int getNotBeforePolicy() {
        return notBeforePolicy;
    }

    public void setNotBeforePolicy(int notBeforePolicy) {
        this.notBeforePolicy = notBeforePolicy;
    }

    public String getSessionState() {
        return sessionState;
    }

    public void setSessionState(String sessionState) {
        this.sessionState = sessionState;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
