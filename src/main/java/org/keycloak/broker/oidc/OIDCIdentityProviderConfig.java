/*
 * Adds OpenID Connect settings to the OAuth 2.0 config, kept in the same inherited string map: the
 * issuer and logout URL, ID token signature checking through a JWKS URL or a fixed key, allowed
 * clock skew, and nonce and logout options. Boolean setters store "true" or "false" text, so their
 * getters read back what was set.
 */
package org.keycloak.broker.oidc;

import org.keycloak.models.IdentityProviderModel;

/**
 * The configuration of an OpenID Connect identity provider: issuer, keys, logout and ID token checks.
 */
public class OIDCIdentityProviderConfig extends OAuth2IdentityProviderConfig {

    public OIDCIdentityProviderConfig() {
    }

    public OIDCIdentityProviderConfig(IdentityProviderModel model) {
        // Wraps an existing model, as the factories' create methods do.
        super(model);
    }

    public String getIssuer() {
        return getConfig().get("issuer");
    }

    public void setIssuer(String issuer) {
        getConfig().put("issuer", issuer);
    }

    public String getLogoutUrl() {
        return getConfig().get("logoutUrl");
    }

    public void setLogoutUrl(String logoutUrl) {
        getConfig().put("logoutUrl", logoutUrl);
    }

    public boolean isBackchannelSupported() {
        return Boolean.parseBoolean(getConfig().get("backchannelSupported"));
    }

    public boolean isValidateSignature() {
        return Boolean.parseBoolean(getConfig().get("validateSignature"));
    }

    public void setValidateSignature(boolean validateSignature) {
        getConfig().put("validateSignature", String.valueOf(validateSignature));
    }

    public boolean isUseJwksUrl() {
        return Boolean.parseBoolean(getConfig().get("useJwksUrl"));
    }

    public void setUseJwksUrl(boolean useJwksUrl) {
        getConfig().put("useJwksUrl", String.valueOf(useJwksUrl));
    }

    public String getJwksUrl() {
        return getConfig().get("jwksUrl");
    }

    public void setJwksUrl(String jwksUrl) {
        getConfig().put("jwksUrl", jwksUrl);
    }

    /** The PEM public key (or certificate) the ID tokens are signed with when no JWKS URL is used. */
    public String getPublicKeySignatureVerifier() {
        return getConfig().get("publicKeySignatureVerifier");
    }

    public String getPublicKeySignatureVerifierKeyId() {
        return getConfig().get("publicKeySignatureVerifierKeyId");
    }

    /** Seconds of clock skew allowed on the ID token's expiry. */
    public int getAllowedClockSkew() {
        String skew = getConfig().get("allowedClockSkew");
        // Missing or empty gives 0; other text goes to Integer.parseInt, so "30" gives 30 and a
        // non-numeric value such as "30s" throws NumberFormatException.
        return skew == null || skew.isEmpty() ? 0 : Integer.parseInt(skew);
    }

    public boolean isDisableNonce() {
        return Boolean.parseBoolean(getConfig().get("disableNonce"));
    }

    public boolean isSendClientIdOnLogout() {
        return Boolean.parseBoolean(getConfig().get("sendClientIdOnLogout"));
    }

    public boolean isSendIdTokenOnLogout() {
        String value = getConfig().get("sendIdTokenOnLogout");
        // Unlike the other flags, a missing key reads as true, while an empty or other non-true
        // text still reads as false.
        return value == null || Boolean.parseBoolean(value);
    }

    public boolean isIsAccessTokenJWT() {
        // The key is isAccessTokenJWT, without the extra Is of the method name.
        return Boolean.parseBoolean(getConfig().get("isAccessTokenJWT"));
    }
}
