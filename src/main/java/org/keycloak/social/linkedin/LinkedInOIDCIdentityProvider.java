/*
 * Uses LinkedIn as an OpenID Connect provider with fixed endpoints. The constructor overwrites the
 * authorization, token, userinfo, issuer and JWKS settings and enables signature validation with
 * keys from the JWKS URL, leaving the protocol work to OIDCIdentityProvider.
 * LinkedInUserAttributeMapper targets this provider under the id "linkedin-openid-connect".
 */
package org.keycloak.social.linkedin;

import org.keycloak.broker.oidc.OIDCIdentityProvider;
import org.keycloak.broker.oidc.OIDCIdentityProviderConfig;
import org.keycloak.broker.social.SocialIdentityProvider;
import org.keycloak.models.KeycloakSession;

/**
 * LinkedIn as a social identity provider ("Sign In with LinkedIn using OpenID Connect").
 */
public class LinkedInOIDCIdentityProvider extends OIDCIdentityProvider implements SocialIdentityProvider<OIDCIdentityProviderConfig> {

    public static final String AUTH_URL = "https://www.linkedin.com/oauth/v2/authorization";
    public static final String TOKEN_URL = "https://www.linkedin.com/oauth/v2/accessToken";
    public static final String PROFILE_URL = "https://api.linkedin.com/v2/userinfo";
    public static final String JWKS_URL = "https://www.linkedin.com/oauth/openid/jwks";
    public static final String ISSUER = "https://www.linkedin.com/oauth";
    /**
     * Unless the configuration sets its own scopes, logins request "openid profile email".
     */
    public static final String DEFAULT_SCOPE = "openid profile email";

    public LinkedInOIDCIdentityProvider(KeycloakSession session, OIDCIdentityProviderConfig config) {
        super(session, config);
        config.setAuthorizationUrl(AUTH_URL);
        config.setTokenUrl(TOKEN_URL);
        config.setUserInfoUrl(PROFILE_URL);
        config.setIssuer(ISSUER);
        // Together with useJwksUrl, this makes the inherited OIDC handling verify token signatures
        // against keys fetched from JWKS_URL.
        config.setValidateSignature(true);
        config.setUseJwksUrl(true);
        config.setJwksUrl(JWKS_URL);
    }

    @Override
    protected String getDefaultScopes() {
        return DEFAULT_SCOPE;
    }
}
