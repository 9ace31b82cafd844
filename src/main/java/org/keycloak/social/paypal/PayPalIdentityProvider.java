/*
 * Signs users in through PayPal with OAuth 2, against either the live or the sandbox hosts. The
 * constructor picks the authorization and token URLs, doGetFederatedIdentity picks the matching
 * userinfo URL, and authenticateTokenRequest changes how the client credentials reach the token
 * endpoint. The e-mail comes from a primary entry of the profile's "emails" list and doubles as
 * the username.
 */
package org.keycloak.social.paypal;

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
 * PayPal as a social identity provider ("Log in with PayPal"), live or sandbox; the token request authenticates with HTTP Basic.
 */
public class PayPalIdentityProvider extends AbstractOAuth2IdentityProvider<OAuth2IdentityProviderConfig>
        implements SocialIdentityProvider<OAuth2IdentityProviderConfig> {

    public static final String AUTH_URL = "https://www.paypal.com/signin/authorize";
    public static final String SANDBOX_AUTH_URL = "https://www.sandbox.paypal.com/signin/authorize";
    public static final String TOKEN_URL = "https://api.paypal.com/v1/oauth2/token";
    public static final String SANDBOX_TOKEN_URL = "https://api.sandbox.paypal.com/v1/oauth2/token";
    public static final String PROFILE_URL = "https://api.paypal.com/v1/identity/oauth2/userinfo?schema=paypalv1.1";
    public static final String SANDBOX_PROFILE_URL = "https://api.sandbox.paypal.com/v1/identity/oauth2/userinfo?schema=paypalv1.1";
    public static final String DEFAULT_SCOPE = "openid profile email";

    /**
     * This flag is read once at construction and steers all three endpoint choices, so the login,
     * token and profile calls stay on the same host family.
     */
    private final boolean sandbox;

    public PayPalIdentityProvider(KeycloakSession session, OAuth2IdentityProviderConfig config) {
        super(session, config);
        // Boolean.parseBoolean is true only for "true" in any letter case, so a missing setting or
        // any other text selects the live hosts.
        this.sandbox = Boolean.parseBoolean(config.getConfig().get("sandbox"));
        config.setAuthorizationUrl(sandbox ? SANDBOX_AUTH_URL : AUTH_URL);
        config.setTokenUrl(sandbox ? SANDBOX_TOKEN_URL : TOKEN_URL);
    }

    @Override
    protected String getDefaultScopes() {
        return DEFAULT_SCOPE;
    }

    @Override
    protected BrokeredIdentityContext doGetFederatedIdentity(String accessToken) {
        try {
            // The userinfo URL is chosen by the same sandbox flag that chose the login endpoints,
            // and the token is attached through SimpleHttp.auth.
            JsonNode profile = SimpleHttp.doGet(sandbox ? SANDBOX_PROFILE_URL : PROFILE_URL).auth(accessToken).acceptJson().asJson();
            BrokeredIdentityContext user = new BrokeredIdentityContext(getJsonProperty(profile, "user_id"), getConfig());
            String email = null;
            // If "emails" is absent, path() gives a missing node with no elements, so the loop
            // does nothing and email stays null.
            for (JsonNode address : profile.path("emails")) {
                // The loop never breaks, so when several entries are marked primary the last one
                // wins; with primaries "a" then "b", the e-mail is "b".
                if (address.path("primary").asBoolean()) {
                    email = getJsonProperty(address, "value");
                }
            }
            // Without a primary address, PayPal's user_id stands in as the username.
            user.setUsername(email != null ? email : user.getId());
            user.setEmail(email);
            user.setName(getJsonProperty(profile, "name"));
            user.setIdp(this);
            AbstractJsonUserAttributeMapper.storeUserProfileForMapper(user, profile, getConfig().getAlias());
            return user;
        } catch (IOException e) {
            throw new IdentityBrokerException("Could not obtain user profile from PayPal.", e);
        }
    }

    @Override
    public SimpleHttp authenticateTokenRequest(SimpleHttp tokenRequest) {
        // Replaces the inherited client authentication of the token request: the client id and
        // secret go as HTTP Basic credentials.
        return tokenRequest.authBasic(getConfig().getClientId(), getConfig().getClientSecret());
    }
}
