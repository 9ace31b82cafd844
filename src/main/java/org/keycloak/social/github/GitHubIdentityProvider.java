/*
 * Signs users in through GitHub with OAuth 2. The constructor derives the login endpoints from a
 * "baseUrl" setting and the profile and e-mail endpoints from an "apiUrl" setting.
 * doGetFederatedIdentity reads the profile with the access token and calls searchEmail only when
 * the profile has no address. The raw profile is stored for the JSON attribute mappers, and an I/O
 * failure becomes an IdentityBrokerException.
 */
package org.keycloak.social.github;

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
 * GitHub as a social identity provider: the user profile of its API, the primary verified e-mail when the profile has none.
 */
public class GitHubIdentityProvider extends AbstractOAuth2IdentityProvider<OAuth2IdentityProviderConfig>
        implements SocialIdentityProvider<OAuth2IdentityProviderConfig> {

    public static final String DEFAULT_BASE_URL = "https://github.com";
    public static final String DEFAULT_API_URL = "https://api.github.com";
    public static final String AUTH_FRAGMENT = "/login/oauth/authorize";
    public static final String TOKEN_FRAGMENT = "/login/oauth/access_token";
    public static final String PROFILE_FRAGMENT = "/user";
    public static final String EMAIL_FRAGMENT = "/user/emails";
    public static final String DEFAULT_SCOPE = "user:email";

    /**
     * Both URLs are built once in the constructor and stay fixed for the life of the instance.
     */
    private final String profileUrl;
    private final String emailUrl;

    public GitHubIdentityProvider(KeycloakSession session, OAuth2IdentityProviderConfig config) {
        super(session, config);
        // Each setting falls back to the public GitHub host when it is absent, and trailing drops
        // a final "/", so a configured base ending in "/" does not produce
        // "//login/oauth/authorize".
        String baseUrl = trailing(config.getConfig().getOrDefault("baseUrl", DEFAULT_BASE_URL));
        String apiUrl = trailing(config.getConfig().getOrDefault("apiUrl", DEFAULT_API_URL));
        // These setters overwrite the authorization and token URLs on the config object passed in,
        // so any values it already held are replaced on every construction.
        config.setAuthorizationUrl(baseUrl + AUTH_FRAGMENT);
        config.setTokenUrl(baseUrl + TOKEN_FRAGMENT);
        this.profileUrl = apiUrl + PROFILE_FRAGMENT;
        this.emailUrl = apiUrl + EMAIL_FRAGMENT;
    }

    @Override
    protected String getDefaultScopes() {
        return DEFAULT_SCOPE;
    }

    @Override
    protected BrokeredIdentityContext doGetFederatedIdentity(String accessToken) {
        try {
            // The access token travels as a Bearer header on a GET that asks for JSON.
            JsonNode profile = SimpleHttp.doGet(profileUrl).header("Authorization", "Bearer " + accessToken).acceptJson().asJson();
            // GitHub's numeric "id" becomes the brokered identity's id, which stays stable even if
            // the login name changes.
            BrokeredIdentityContext user = new BrokeredIdentityContext(getJsonProperty(profile, "id"), getConfig());
            String username = getJsonProperty(profile, "login");
            user.setUsername(username);
            user.setName(getJsonProperty(profile, "name"));
            String email = getJsonProperty(profile, "email");
            // A null or an empty "email" field both trigger the second request, so the e-mail
            // endpoint is hit only when the profile lacks an address.
            if (email == null || email.isEmpty()) {
                email = searchEmail(accessToken);
            }
            user.setEmail(email);
            user.setIdp(this);
            // The whole profile is stored under this provider's alias so that the JSON attribute
            // mappers can pick out further fields later.
            AbstractJsonUserAttributeMapper.storeUserProfileForMapper(user, profile, getConfig().getAlias());
            return user;
        } catch (IOException e) {
            throw new IdentityBrokerException("Could not obtain user profile from GitHub.", e);
        }
    }

    // the primary and verified address of the user's e-mails
    private String searchEmail(String accessToken) throws IOException {
        // The address list is fetched with the same Bearer token and must be a JSON array for the
        // loop to visit its entries.
        JsonNode emails = SimpleHttp.doGet(emailUrl).header("Authorization", "Bearer " + accessToken).acceptJson().asJson();
        for (JsonNode email : emails) {
            // An entry missing either flag fails the test, because path() then yields a missing
            // node whose asBoolean is false; the first entry that is both primary and verified
            // wins.
            if (email.path("primary").asBoolean() && email.path("verified").asBoolean()) {
                return getJsonProperty(email, "email");
            }
        }
        // With no qualifying entry the method returns null, and the identity is left without an
        // e-mail.
        return null;
    }

    /**
     * Only one trailing slash is removed, so "x//" becomes "x/"; a URL without one is returned
     * unchanged.
     */
    private static String trailing(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
