/*
 * Signs users in through an OpenShift 4 cluster with OAuth 2. Unless both are already configured,
 * the constructor looks up the cluster's authorization and token endpoints in its OAuth server
 * metadata document. It also builds the user URL from the same base. doGetFederatedIdentity
 * fetches the current user object with the access token, taking the id and username from its
 * "metadata" section and the display name from "fullName".
 */
package org.keycloak.social.openshift;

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
 * OpenShift 4 as a social identity provider: the endpoints from the OAuth server metadata of the cluster at baseUrl, the user of its user API.
 */
public class OpenshiftV4IdentityProvider extends AbstractOAuth2IdentityProvider<OAuth2IdentityProviderConfig>
        implements SocialIdentityProvider<OAuth2IdentityProviderConfig> {

    public static final String BASE_URL = "https://api.preview.openshift.com";
    public static final String PROFILE_RESOURCE = "/apis/user.openshift.io/v1/users/~";
    public static final String DEFAULT_SCOPE = "user:info";

    private final String profileUrl;

    public OpenshiftV4IdentityProvider(KeycloakSession session, OAuth2IdentityProviderConfig config) {
        super(session, config);
        // The "baseUrl" setting falls back to BASE_URL and is used for both the metadata lookup
        // and the user URL.
        String baseUrl = config.getConfig().getOrDefault("baseUrl", BASE_URL);
        // The lookup runs when either URL is missing, and then both are overwritten with the
        // fetched values; when both are set, construction makes no network call.
        if (config.getAuthorizationUrl() == null || config.getTokenUrl() == null) {
            try {
                // This HTTP request runs inside the constructor, so a failure makes building the
                // provider throw IdentityBrokerException.
                JsonNode metadata = SimpleHttp.doGet(baseUrl + "/.well-known/oauth-authorization-server").acceptJson().asJson();
                config.setAuthorizationUrl(getJsonProperty(metadata, "authorization_endpoint"));
                config.setTokenUrl(getJsonProperty(metadata, "token_endpoint"));
            } catch (IOException e) {
                throw new IdentityBrokerException("Failed to obtain the OAuth server metadata of " + baseUrl, e);
            }
        }
        this.profileUrl = baseUrl + PROFILE_RESOURCE;
    }

    @Override
    protected String getDefaultScopes() {
        return DEFAULT_SCOPE;
    }

    @Override
    protected BrokeredIdentityContext doGetFederatedIdentity(String accessToken) {
        try {
            // The token is attached through SimpleHttp.auth, and the reply is parsed as JSON.
            JsonNode profile = SimpleHttp.doGet(profileUrl).auth(accessToken).acceptJson().asJson();
            // path() yields a missing node rather than null when "metadata" is absent, so this
            // line itself cannot throw a NullPointerException.
            JsonNode metadata = profile.path("metadata");
            // The user's "uid" from metadata becomes the brokered id, while metadata "name"
            // becomes the username.
            BrokeredIdentityContext user = new BrokeredIdentityContext(getJsonProperty(metadata, "uid"), getConfig());
            user.setUsername(getJsonProperty(metadata, "name"));
            user.setName(getJsonProperty(profile, "fullName"));
            user.setIdp(this);
            // The whole user object is stored, not just its metadata, so the mappers can reach
            // both levels.
            AbstractJsonUserAttributeMapper.storeUserProfileForMapper(user, profile, getConfig().getAlias());
            return user;
        } catch (IOException e) {
            throw new IdentityBrokerException("Could not obtain user profile from OpenShift.", e);
        }
    }
}
