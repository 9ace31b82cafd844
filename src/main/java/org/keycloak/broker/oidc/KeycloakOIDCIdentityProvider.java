/*
 * Brokers login to another Keycloak server over OpenID Connect. It reuses the generic OIDC flow of
 * its parent and adds two things. When the identity is extracted, the access token is also
 * validated as a JWT and, when valid, stored in the context data. The callback object for the
 * redirection endpoint is a KeycloakEndpoint, which adds a POST k_logout resource. That resource
 * reads a signed logout action, checks its signature, action, resource and expiry, and then ends
 * each matching local user session through the back-channel logout.
 */
package org.keycloak.broker.oidc;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Response;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.broker.provider.BrokeredIdentityContext;
import org.keycloak.broker.provider.IdentityBrokerException;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.jose.jws.JWSInput;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.util.JsonSerialization;

/**
 * An OpenID Connect identity provider that is another Keycloak server, with its admin back-channel logout.
 */
public class KeycloakOIDCIdentityProvider extends OIDCIdentityProvider {

    /**
     * Context data key for the validated access token. It holds the same string as the parent's
     * constant of that name, so code using either constant reads the same entry.
     */
    public static final String VALIDATED_ACCESS_TOKEN = "VALIDATED_ACCESS_TOKEN";

    public KeycloakOIDCIdentityProvider(KeycloakSession session, OIDCIdentityProviderConfig config) {
        super(session, config);
    }

    @Override
    public Object callback(RealmModel realm, AuthenticationCallback callback, EventBuilder event) {
        // Returns the Keycloak-specific endpoint, so the k_logout resource is served next to the
        // inherited redirection and logout_response resources.
        return new KeycloakEndpoint(callback, realm, event, this);
    }

    /**
     * The access token of the other Keycloak is a JWT: validated and kept for the role mappers.
     */
    @Override
    protected BrokeredIdentityContext extractIdentity(AccessTokenResponse tokenResponse, String accessToken, JsonWebToken idToken) {
        // The parent builds the identity from the already validated ID token and, when userinfo is
        // configured, from the userinfo claims; only the access token step is added here.
        BrokeredIdentityContext identity = super.extractIdentity(tokenResponse, accessToken, idToken);
        if (accessToken != null) {
            try {
                // Passing true means validateToken checks the signature and issuer but neither
                // expiry nor audience.
                JsonWebToken access = validateToken(accessToken, true);
                identity.getContextData().put(VALIDATED_ACCESS_TOKEN, access);
            } catch (IdentityBrokerException e) {
                // A failed check does not stop the login: the identity is still returned, only
                // without VALIDATED_ACCESS_TOKEN, so readers of that entry must cope with its
                // absence.
                logger.debugf("The access token of %s is not a valid JWT: %s", getConfig().getAlias(), e.getMessage());
            }
        }
        return identity;
    }

    /**
     * The OpenID Connect endpoint, plus the back-channel logout the other server sends (k_logout).
     */
    public static class KeycloakEndpoint extends OIDCEndpoint {

        /**
         * Typed as the Keycloak provider; it supplies the signature check and the client id and
         * alias used below.
         */
        private final KeycloakOIDCIdentityProvider provider;

        public KeycloakEndpoint(AuthenticationCallback callback, RealmModel realm, EventBuilder event,
                KeycloakOIDCIdentityProvider provider) {
            super(callback, realm, event, provider);
            this.provider = provider;
        }

        /**
         * The signed logout action of the other server: the user sessions brokered from its sessions end here.
         */
        @POST
        @Path("/k_logout")
        public Response backchannelLogout(String input) {
            JWSInput token;
            JsonNode action;
            try {
                // Input that is not a compact JWS, or whose content is not JSON, ends in 400 with
                // the same log line as a bad signature.
                token = new JWSInput(input);
                action = JsonSerialization.mapper.readTree(token.getContent());
            } catch (Exception e) {
                logger.warn("Failed to verify logout request");
                return Response.status(Response.Status.BAD_REQUEST).build();
            }
            // Uses the provider's key, from the JWKS URL or the configured one; when signature
            // validation is switched off in the config, verify returns true and this step passes.
            if (!provider.verify(token)) {
                logger.warn("Failed to verify logout request");
                return Response.status(Response.Status.BAD_REQUEST).build();
            }
            if (!"LOGOUT".equals(action.path("action").asText())) {
                logger.warn("Invalid action " + action.path("action").asText() + " for logout request");
                return Response.status(Response.Status.BAD_REQUEST).build();
            }
            // The action must name this broker's client id as its resource; a missing resource
            // reads as empty text.
            if (!action.path("resource").asText().equals(provider.getConfig().getClientId())) {
                logger.warn("Logout action resource does not match client id");
                return Response.status(Response.Status.BAD_REQUEST).build();
            }
            // Expiration is in epoch seconds, and 0 or absent means no expiry; e.g. expiration
            // 1000 at now 1001 is rejected, while 1001 at now 1001 is accepted.
            long expiration = action.path("expiration").asLong(0);
            if (expiration > 0 && expiration < System.currentTimeMillis() / 1000) {
                logger.warn("Logout action expired");
                return Response.status(Response.Status.BAD_REQUEST).build();
            }
            // keycloakSessionIds are preferred, and adapterSessionIds are used only when those are
            // absent or empty; if both are missing, the loop sees no elements and the answer is
            // still 200.
            JsonNode sessionIds = action.path("keycloakSessionIds");
            if (sessionIds.isMissingNode() || sessionIds.isEmpty()) {
                sessionIds = action.path("adapterSessionIds");
            }
            for (JsonNode sessionId : sessionIds) {
                // fill in the parent stores broker session ids as alias.sessionState, so the
                // remote id gets the same prefix; e.g. alias kc and remote id abc look up kc.abc.
                String brokerSessionId = provider.getConfig().getAlias() + "." + sessionId.asText();
                UserSessionModel userSession = session.sessions().getUserSessionByBrokerSessionId(realm, brokerSessionId);
                // Sessions already logging out or logged out are skipped, so a repeated logout
                // action logs no second event and runs no second logout.
                if (userSession != null && userSession.getState() != UserSessionModel.State.LOGGING_OUT
                        && userSession.getState() != UserSessionModel.State.LOGGED_OUT) {
                    new EventBuilder(realm, session).event(EventType.LOGOUT).user(userSession.getUser())
                            .session(userSession.getId()).ipAddress(OIDCHttpRequest.getRemoteAddress()).success();
                    AuthenticationManager.backchannelLogout(session, realm, userSession, false);
                }
            }
            // Answers 200 even when no session matched.
            return Response.ok().build();
        }
    }
}
