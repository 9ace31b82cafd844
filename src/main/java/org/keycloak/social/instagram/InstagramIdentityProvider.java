/*
 * Signs users in through Instagram with OAuth 2. The constructor pins the authorization and token
 * URLs. doGetFederatedIdentity asks the profile endpoint for just the id and username and passes
 * the access token as a query parameter. The resulting identity carries no e-mail or name, only
 * the id, the username and the raw profile for the attribute mappers.
 */
package org.keycloak.social.instagram;

import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider;
import org.keycloak.broker.oidc.OAuth2IdentityProviderConfig;
import org.keycloak.broker.oidc.mappers.AbstractJsonUserAttributeMapper;
import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.broker.provider.util.SimpleHttp;
import org.keycloak.broker.social.SocialIdentityProvider;
import org.keycloak.models.KeycloakSession;

/**
 * Instagram as a social identity provider (Instagram Basic Display API).
 */
public class InstagramIdentityProvider extends AbstractOAuth2IdentityProvider<OAuth2IdentityProviderConfig>
        implements SocialIdentityProvider<OAuth2IdentityProviderConfig> {

    public static final String AUTH_URL = "https://api.instagram.com/oauth/authorize";
    public static final String TOKEN_URL = "https://api.instagram.com/oauth/access_token";
    /**
     * This URL already carries a query string, which is why doGetFederatedIdentity appends the
     * token with "&" rather than "?".
     */
    public static final String PROFILE_URL = "https://graph.instagram.com/me?fields=id,username";
    public static final String DEFAULT_SCOPE = "user_profile";

    public InstagramIdentityProvider(KeycloakSession session, OAuth2IdentityProviderConfig config) {
        super(session, config);
        // These setters overwrite the endpoint URLs on the config object passed in each time an
        // instance is built.
        config.setAuthorizationUrl(AUTH_URL);
        config.setTokenUrl(TOKEN_URL);
    }

    @Override
    protected String getDefaultScopes() {
        return DEFAULT_SCOPE;
    }

    @Override
    protected BrokeredIdentityContext doGetFederatedIdentity(String accessToken) {
        try {
            // The endpoint receives the token as a query parameter rather than an Authorization
            // header, so the URL is PROFILE_URL followed by "&access_token=" and the token.
            JsonNode profile = SimpleHttp.doGet(PROFILE_URL + "&access_token=" + accessToken).acceptJson().asJson();
            // Instagram's "id" becomes the brokered identity's id, and "username" is the only
            // other field copied onto the identity.
            BrokeredIdentityContext user = new BrokeredIdentityContext(getJsonProperty(profile, "id"), getConfig());
            user.setUsername(getJsonProperty(profile, "username"));
            user.setIdp(this);
            AbstractJsonUserAttributeMapper.storeUserProfileForMapper(user, profile, getConfig().getAlias());
            return user;
        } catch (IOException e) {
            throw new IdentityBrokerException("Could not obtain user profile from Instagram.", e);
        }
    }
}
