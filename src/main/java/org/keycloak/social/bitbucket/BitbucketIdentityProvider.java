/*
 * Logs users in through Bitbucket OAuth 2. The constructor fixes the authorization and token
 * endpoints, and getDefaultScopes asks for account access. doGetFederatedIdentity turns an access
 * token into a brokered identity with two API calls: one for the user profile and one for the
 * user's e-mail addresses.
 */
package org.keycloak.social.bitbucket;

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
 * Bitbucket as a social identity provider: the user of its 2.0 API and his primary confirmed e-mail.
 */
public class BitbucketIdentityProvider extends AbstractOAuth2IdentityProvider<OAuth2IdentityProviderConfig>
        implements SocialIdentityProvider<OAuth2IdentityProviderConfig> {

    public static final String AUTH_URL = "https://bitbucket.org/site/oauth2/authorize";
    public static final String TOKEN_URL = "https://bitbucket.org/site/oauth2/access_token";
    public static final String USER_URL = "https://api.bitbucket.org/2.0/user";
    public static final String EMAIL_SCOPE = "email";
    public static final String ACCOUNT_SCOPE = "account";
    public static final String DEFAULT_SCOPE = ACCOUNT_SCOPE;

    public BitbucketIdentityProvider(KeycloakSession session, OAuth2IdentityProviderConfig config) {
        super(session, config);
        // Writing the endpoints into the config overrides whatever it held, so requests always go
        // to Bitbucket.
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
            JsonNode profile = SimpleHttp.doGet(USER_URL).header("Authorization", "Bearer " + accessToken).acceptJson().asJson();
            String id = getJsonProperty(profile, "account_id");
            // The identity id is account_id, or uuid when the profile has no account_id.
            BrokeredIdentityContext user = new BrokeredIdentityContext(id != null ? id : getJsonProperty(profile, "uuid"), getConfig());
            // username is used when present, otherwise nickname; both come from the same profile
            // response.
            user.setUsername(getJsonProperty(profile, "username") != null ? getJsonProperty(profile, "username") : getJsonProperty(profile, "nickname"));
            user.setName(getJsonProperty(profile, "display_name"));
            // The e-mail list sits under values. The loop keeps the last entry that is both
            // primary and confirmed, and leaves the e-mail unset when no entry qualifies.
            JsonNode emails = SimpleHttp.doGet(USER_URL + "/emails").header("Authorization", "Bearer " + accessToken).acceptJson().asJson();
            for (JsonNode email : emails.path("values")) {
                if (email.path("is_primary").asBoolean() && email.path("is_confirmed").asBoolean()) {
                    user.setEmail(getJsonProperty(email, "email"));
                }
            }
            user.setIdp(this);
            // Stores the raw profile JSON, not the e-mail list, for attribute mappers under this
            // provider's alias.
            AbstractJsonUserAttributeMapper.storeUserProfileForMapper(user, profile, getConfig().getAlias());
            return user;
        } catch (IOException e) {
            // A network or parse failure in either call ends the login with a broker error.
            throw new IdentityBrokerException("Could not obtain user profile from Bitbucket.", e);
        }
    }
}
