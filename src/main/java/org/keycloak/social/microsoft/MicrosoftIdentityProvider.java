/*
 * Signs users in through the Microsoft identity platform with OAuth 2. The constructor puts the
 * configured tenant into the v2.0 authorization and token URLs. doGetFederatedIdentity reads the
 * signed-in user from Microsoft Graph, rejects an error payload and takes the e-mail from "mail"
 * or, failing that, "userPrincipalName". That address also serves as the username when present.
 */
package org.keycloak.social.microsoft;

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
 * Microsoft as a social identity provider (Microsoft identity platform v2.0 and Graph).
 */
public class MicrosoftIdentityProvider extends AbstractOAuth2IdentityProvider<OAuth2IdentityProviderConfig>
        implements SocialIdentityProvider<OAuth2IdentityProviderConfig> {

    /**
     * The "%s" in both URLs is filled by String.format with the tenant chosen in the constructor.
     */
    public static final String AUTH_URL = "https://login.microsoftonline.com/%s/oauth2/v2.0/authorize";
    public static final String TOKEN_URL = "https://login.microsoftonline.com/%s/oauth2/v2.0/token";
    public static final String PROFILE_URL = "https://graph.microsoft.com/v1.0/me/";
    public static final String DEFAULT_SCOPE = "User.read";

    public MicrosoftIdentityProvider(KeycloakSession session, OAuth2IdentityProviderConfig config) {
        super(session, config);
        String tenant = config.getConfig().get("tenantId");
        // A missing or empty "tenantId" falls back to "common"; a tenant id "t" yields an
        // authorization URL ending "/t/oauth2/v2.0/authorize".
        tenant = tenant == null || tenant.isEmpty() ? "common" : tenant;
        config.setAuthorizationUrl(String.format(AUTH_URL, tenant));
        config.setTokenUrl(String.format(TOKEN_URL, tenant));
    }

    @Override
    protected String getDefaultScopes() {
        return DEFAULT_SCOPE;
    }

    @Override
    protected BrokeredIdentityContext doGetFederatedIdentity(String accessToken) {
        try {
            // The token is attached through SimpleHttp.auth instead of a hand-built header, and
            // the reply is parsed as JSON.
            JsonNode profile = SimpleHttp.doGet(PROFILE_URL).auth(accessToken).acceptJson().asJson();
            // Only an "error" field that is present and not JSON null rejects the payload, so a
            // reply with "error": null is still accepted.
            if (profile.has("error") && !profile.get("error").isNull()) {
                // This is an unchecked exception, so the IOException handler below does not catch
                // it and it leaves the method as thrown.
                throw new IdentityBrokerException("Error in Microsoft Graph API response. Payload: " + profile);
            }
            BrokeredIdentityContext user = new BrokeredIdentityContext(getJsonProperty(profile, "id"), getConfig());
            String email = getJsonProperty(profile, "mail");
            // A null or empty "mail" both fall back to "userPrincipalName"; with mail absent and a
            // principal name "a@b", username and e-mail both become "a@b".
            if (email == null || email.isEmpty()) {
                email = getJsonProperty(profile, "userPrincipalName");
            }
            // When neither field yields an address, the Graph user id is used as the username.
            user.setUsername(email != null ? email : user.getId());
            user.setFirstName(getJsonProperty(profile, "givenName"));
            user.setLastName(getJsonProperty(profile, "surname"));
            user.setEmail(email);
            user.setIdp(this);
            AbstractJsonUserAttributeMapper.storeUserProfileForMapper(user, profile, getConfig().getAlias());
            return user;
        } catch (IOException e) {
            throw new IdentityBrokerException("Could not obtain user profile from Microsoft.", e);
        }
    }
}
