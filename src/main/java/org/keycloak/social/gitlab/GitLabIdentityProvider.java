/*
 * Uses gitlab.com as an OpenID Connect provider with fixed endpoints. The constructor writes the
 * authorization, token, userinfo, issuer and JWKS settings into the configuration and turns on
 * signature checking with keys from the JWKS URL. Login, token exchange and userinfo handling are
 * inherited from OIDCIdentityProvider.
 */
package org.keycloak.social.gitlab;

import org.keycloak.broker.oidc.OIDCIdentityProvider;
import org.keycloak.broker.oidc.OIDCIdentityProviderConfig;
import org.keycloak.broker.social.SocialIdentityProvider;
import org.keycloak.models.KeycloakSession;

/**
 * GitLab as a social identity provider (OpenID Connect at gitlab.com).
 */
public class GitLabIdentityProvider extends OIDCIdentityProvider implements SocialIdentityProvider<OIDCIdentityProviderConfig> {

    public static final String AUTH_URL = "https://gitlab.com/oauth/authorize";
    public static final String TOKEN_URL = "https://gitlab.com/oauth/token";
    public static final String PROFILE_URL = "https://gitlab.com/oauth/userinfo";
    public static final String JWKS_URL = "https://gitlab.com/oauth/discovery/keys";
    public static final String ISSUER = "https://gitlab.com";
    public static final String API_SCOPE = "api";
    /**
     * Unless the configuration sets its own scopes, logins request "openid read_user".
     */
    public static final String DEFAULT_SCOPE = "openid read_user";

    public GitLabIdentityProvider(KeycloakSession session, OIDCIdentityProviderConfig config) {
        super(session, config);
        // These setters overwrite whatever the stored configuration held on every construction, so
        // the GitLab endpoints cannot be redirected through settings.
        config.setAuthorizationUrl(AUTH_URL);
        config.setTokenUrl(TOKEN_URL);
        config.setUserInfoUrl(PROFILE_URL);
        config.setIssuer(ISSUER);
        // Signature validation is switched on together with useJwksUrl, so the inherited OIDC
        // handling checks tokens against keys fetched from JWKS_URL.
        config.setValidateSignature(true);
        config.setUseJwksUrl(true);
        config.setJwksUrl(JWKS_URL);
    }

    @Override
    protected String getDefaultScopes() {
        return DEFAULT_SCOPE;
    }
}
