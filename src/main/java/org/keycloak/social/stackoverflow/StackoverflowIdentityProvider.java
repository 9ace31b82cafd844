/*
 * Signs users in through Stack Overflow with OAuth 2. The constructor pins the authorization and
 * token URLs, and by default no scope is requested. doGetFederatedIdentity calls the /me endpoint,
 * putting both the access token and the "key" setting in the query string. The first entry of the
 * reply's "items" array is taken as the user: "user_id" becomes the id and "display_name" serves
 * as both username and name.
 */
package org.keycloak.social.stackoverflow;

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
 * Stack Overflow as a social identity provider (Stack Exchange API 2.2, with the application key of the configuration).
 */
public class StackoverflowIdentityProvider extends AbstractOAuth2IdentityProvider<OAuth2IdentityProviderConfig>
        implements SocialIdentityProvider<OAuth2IdentityProviderConfig> {

    public static final String AUTH_URL = "https://stackoverflow.com/oauth";
    public static final String TOKEN_URL = "https://stackoverflow.com/oauth/access_token";
    /**
     * The URL already has a query, so the token and key are appended with "&".
     */
    public static final String PROFILE_URL = "https://api.stackexchange.com/2.2/me?order=desc&sort=name&site=stackoverflow";
    /**
     * An empty string, so no scope is sent unless the configuration names one.
     */
    public static final String DEFAULT_SCOPE = "";

    public StackoverflowIdentityProvider(KeycloakSession session, OAuth2IdentityProviderConfig config) {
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
            // The "key" setting is read on every call and appended as given after "&key=".
            String key = getConfig().getConfig().get("key");
            JsonNode profile = SimpleHttp.doGet(PROFILE_URL + "&access_token=" + accessToken + "&key=" + key).acceptJson().asJson()
                    .path("items").path(0);
            BrokeredIdentityContext user = new BrokeredIdentityContext(getJsonProperty(profile, "user_id"), getConfig());
            String username = getJsonProperty(profile, "display_name");
            user.setUsername(username);
            // The same display name fills both fields, because no separate name is read from the
            // profile.
            user.setName(username);
            user.setIdp(this);
            AbstractJsonUserAttributeMapper.storeUserProfileForMapper(user, profile, getConfig().getAlias());
            return user;
        } catch (IOException e) {
            throw new IdentityBrokerException("Could not obtain user profile from StackOverflow.", e);
        }
    }
}
