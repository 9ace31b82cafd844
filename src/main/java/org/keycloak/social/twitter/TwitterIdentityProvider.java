package org.keycloak.social.twitter;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.broker.oidc.OAuth2IdentityProviderConfig;
import org.keycloak.broker.provider.AbstractIdentityProvider;
import org.keycloak.broker.provider.AuthenticationRequest;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.broker.social.SocialIdentityProvider;
import org.keycloak.models.KeycloakSession;

/**
 * Twitter as a social identity provider (OAuth 1.0a).
 */
public class TwitterIdentityProvider extends AbstractIdentityProvider<OAuth2IdentityProviderConfig>
        implements SocialIdentityProvider<OAuth2IdentityProviderConfig> {

    public TwitterIdentityProvider(KeycloakSession session, OAuth2IdentityProviderConfig config) {
        super(session, config);
    }

    @Override
    public Response performLogin(AuthenticationRequest request) {
        throw new IdentityBrokerException("Twitter login not available yet");
    }

    /**
     * The OAuth 1.0a callback at /realms/{realm}/broker/twitter/endpoint.
     */
    public static class Endpoint {

        private final KeycloakSession session;

        public Endpoint(KeycloakSession session) {
            this.session = session;
        }

        @GET
        public Response authResponse(@QueryParam("state") String state, @QueryParam("denied") String denied,
                @QueryParam("oauth_verifier") String verifier) {
            throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
        }
    }
}
