/*
 * Reads and writes OAuth 2.0 identity provider settings as string entries in the config map
 * inherited from IdentityProviderModel, with one fixed key per property. Boolean getters use
 * Boolean.parseBoolean, so a missing key, or any text other than true in any letter case, reads as
 * false. The client auth method and the PKCE method fall back to defaults when missing or empty.
 */
package org.keycloak.broker.oidc;

import org.keycloak.models.IdentityProviderModel;

/**
 * The configuration of an OAuth 2.0 identity provider, read from the config map of its model.
 */
public class OAuth2IdentityProviderConfig extends IdentityProviderModel {

    /**
     * Starts with an empty config; the factories' createConfig and the metadata parser reach it
     * through the subclass.
     */
    public OAuth2IdentityProviderConfig() {
    }

    public OAuth2IdentityProviderConfig(IdentityProviderModel model) {
        super(model);
    }

    public String getAuthorizationUrl() {
        return getConfig().get("authorizationUrl");
    }

    public void setAuthorizationUrl(String authorizationUrl) {
        getConfig().put("authorizationUrl", authorizationUrl);
    }

    public String getTokenUrl() {
        return getConfig().get("tokenUrl");
    }

    public void setTokenUrl(String tokenUrl) {
        getConfig().put("tokenUrl", tokenUrl);
    }

    public String getUserInfoUrl() {
        return getConfig().get("userInfoUrl");
    }

    public void setUserInfoUrl(String userInfoUrl) {
        getConfig().put("userInfoUrl", userInfoUrl);
    }

    /**
     * The client id and secret have no setters here and are only read.
     */
    public String getClientId() {
        return getConfig().get("clientId");
    }

    public String getClientSecret() {
        return getConfig().get("clientSecret");
    }

    /** client_secret_post (default), client_secret_basic, client_secret_jwt or private_key_jwt. */
    public String getClientAuthMethod() {
        String method = getConfig().get("clientAuthMethod");
        // An empty value counts as unset, so "" also gives client_secret_post.
        return method == null || method.isEmpty() ? "client_secret_post" : method;
    }

    /** The signature algorithm of the client assertion (client_secret_jwt, private_key_jwt). */
    public String getClientAssertionSigningAlg() {
        return getConfig().get("clientAssertionSigningAlg");
    }

    public String getDefaultScope() {
        return getConfig().get("defaultScope");
    }

    public String getPrompt() {
        return getConfig().get("prompt");
    }

    public boolean isLoginHint() {
        return Boolean.parseBoolean(getConfig().get("loginHint"));
    }

    public boolean isPkceEnabled() {
        return Boolean.parseBoolean(getConfig().get("pkceEnabled"));
    }

    public String getPkceMethod() {
        String method = getConfig().get("pkceMethod");
        // Missing or empty gives S256; any other text is returned as stored.
        return method == null || method.isEmpty() ? "S256" : method;
    }

    /** The query parameters of the client's authorization request passed on to the provider (comma separated). */
    public String getForwardParameters() {
        return getConfig().get("forwardParameters");
    }

    public boolean isDisableUserInfoService() {
        // Stored under disableUserInfo, which differs from the method name.
        return Boolean.parseBoolean(getConfig().get("disableUserInfo"));
    }

    public boolean isAcceptsPromptNoneForwardFromClient() {
        return Boolean.parseBoolean(getConfig().get("acceptsPromptNoneForwardFromClient"));
    }
}
