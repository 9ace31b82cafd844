/*
 * Logs users in through Google's OpenID Connect endpoints, which the constructor fixes, and checks
 * signatures with Google's published keys. createAuthorizationUrl adds the configured hosted
 * domain and offline access to the login redirect. validateToken then requires the returned
 * token's hd claim to agree with that same hosted domain.
 */
package org.keycloak.social.google;

import jakarta.ws.rs.core.UriBuilder;

import org.keycloak.broker.oidc.OIDCIdentityProvider;
import org.keycloak.broker.oidc.OIDCIdentityProviderConfig;
import org.keycloak.broker.provider.AuthenticationRequest;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.broker.social.SocialIdentityProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.JsonWebToken;

/**
 * Google as a social identity provider (OpenID Connect): hosted domain and offline access as configured.
 */
public class GoogleIdentityProvider extends OIDCIdentityProvider implements SocialIdentityProvider<OIDCIdentityProviderConfig> {

    /**
     * These endpoints are written onto every config in the constructor, so any URLs stored in the
     * model for them are replaced.
     */
    public static final String AUTH_URL = "https://accounts.google.com/o/oauth2/v2/auth";
    public static final String TOKEN_URL = "https://oauth2.googleapis.com/token";
    public static final String PROFILE_URL = "https://openidconnect.googleapis.com/v1/userinfo";
    public static final String JWKS_URL = "https://www.googleapis.com/oauth2/v3/certs";
    public static final String ISSUER = "https://accounts.google.com";
    public static final String DEFAULT_SCOPE = "openid profile email";

    public GoogleIdentityProvider(KeycloakSession session, OIDCIdentityProviderConfig config) {
        super(session, config);
        // These writes change the config object passed in after the parent has received it;
        // signature validation is forced on, with keys fetched from JWKS_URL.
        config.setAuthorizationUrl(AUTH_URL);
        config.setTokenUrl(TOKEN_URL);
        config.setUserInfoUrl(PROFILE_URL);
        config.setIssuer(ISSUER);
        config.setValidateSignature(true);
        config.setUseJwksUrl(true);
        config.setJwksUrl(JWKS_URL);
    }

    @Override
    protected String getDefaultScopes() {
        return DEFAULT_SCOPE;
    }

    /**
     * The hosted domain (hd) and offline access (access_type=offline) of the configuration.
     */
    @Override
    protected UriBuilder createAuthorizationUrl(AuthenticationRequest request) {
        UriBuilder uriBuilder = super.createAuthorizationUrl(request);
        // An absent or empty hostedDomain adds no hd parameter.
        String hostedDomain = getConfig().getConfig().get("hostedDomain");
        if (hostedDomain != null && !hostedDomain.isEmpty()) {
            uriBuilder.queryParam("hd", hostedDomain);
        }
        // A missing offlineAccess value parses as false, so access_type is added only for the text
        // true, in any letter case.
        if (Boolean.parseBoolean(getConfig().getConfig().get("offlineAccess"))) {
            uriBuilder.queryParam("access_type", "offline");
        }
        return uriBuilder;
    }

    @Override
    protected JsonWebToken validateToken(String encodedToken, boolean ignoreAudience) {
        // The parent's checks run first; the hosted-domain rule below only adds to them.
        JsonWebToken token = super.validateToken(encodedToken, ignoreAudience);
        String hostedDomain = getConfig().getConfig().get("hostedDomain");
        if (hostedDomain != null && !hostedDomain.isEmpty()) {
            // A token without other claims counts as having no hd.
            Object receivedHd = token.getOtherClaims() == null ? null : token.getOtherClaims().get("hd");
            // Reject when hd is missing, or when the domain is not * and differs. So * accepts any
            // hd but still needs one; with hostedDomain A, a token with hd B or no hd throws, and
            // a token with hd A passes.
            if (receivedHd == null || !"*".equals(hostedDomain) && !hostedDomain.equals(receivedHd)) {
                throw new IdentityBrokerException("Token hosted domain does not match the configured hosted domain");
            }
        }
        return token;
    }
}
