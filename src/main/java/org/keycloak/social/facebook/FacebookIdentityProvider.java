/*
 * Logs users in through the Facebook Graph API. The constructor fixes the OAuth endpoints, and the
 * default scope asks for e-mail. doGetFederatedIdentity fetches the profile fields with the access
 * token and maps them onto a brokered identity, also keeping the raw profile for attribute
 * mappers.
 */
package org.keycloak.social.facebook;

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
 * Facebook as a social identity provider (Graph API).
 */
public class FacebookIdentityProvider extends AbstractOAuth2IdentityProvider<OAuth2IdentityProviderConfig>
        implements SocialIdentityProvider<OAuth2IdentityProviderConfig> {

    public static final String AUTH_URL = "https://graph.facebook.com/oauth/authorize";
    public static final String TOKEN_URL = "https://graph.facebook.com/oauth/access_token";
    public static final String PROFILE_URL = "https://graph.facebook.com/me?fields=id,name,email,first_name,last_name";
    public static final String DEFAULT_SCOPE = "email";

    public FacebookIdentityProvider(KeycloakSession session, OAuth2IdentityProviderConfig config) {
        super(session, config);
        config.setAuthorizationUrl(AUTH_URL);
        // Writing the endpoints into the config overrides whatever it held, so requests always go
        // to Facebook.
        config.setTokenUrl(TOKEN_URL);
    }

    @Override
    protected String getDefaultScopes() {
        return DEFAULT_SCOPE;
    }

    @Override
    protected BrokeredIdentityContext doGetFederatedIdentity(String accessToken) {
        try {
            String fetchedFields = getConfig().getConfig().get("fetchedFields");
            // Extra fields from the fetchedFields setting are appended to the fields list; for
            // example, birthday gives a URL ending first_name,last_name,birthday. An absent or
            // empty setting adds nothing.
            String profileUrl = fetchedFields == null || fetchedFields.isEmpty() ? PROFILE_URL : PROFILE_URL + "," + fetchedFields;
            JsonNode profile = SimpleHttp.doGet(profileUrl).header("Authorization", "Bearer " + accessToken).acceptJson().asJson();
            BrokeredIdentityContext user = new BrokeredIdentityContext(getJsonProperty(profile, "id"), getConfig());
            String email = getJsonProperty(profile, "email");
            user.setEmail(email);
            String username = getJsonProperty(profile, "username");
            // The username falls back from username to email to the Facebook id, taking the first
            // one that is non-null.
            user.setUsername(username != null ? username : email != null ? email : user.getId());
            user.setFirstName(getJsonProperty(profile, "first_name"));
            user.setLastName(getJsonProperty(profile, "last_name"));
            user.setIdp(this);
            // Keeps the whole profile, including any extra fetched fields, for JSON attribute
            // mappers under this provider's alias.
            AbstractJsonUserAttributeMapper.storeUserProfileForMapper(user, profile, getConfig().getAlias());
            return user;
        } catch (IOException e) {
            // A network or parse failure in the profile call ends the login with a broker error.
            throw new IdentityBrokerException("Could not obtain user profile from Facebook.", e);
        }
    }
}
