/*
 * Serves a pushed authorization request in a single method. The method checks the realm,
 * authenticates the client from the form, parses the request (including any request object), and
 * applies the redirect, response type, flow, scope, PKCE and client-policy checks, in that order.
 * Most rejections go through error(), which records the reason and error code on the event and
 * returns the exception to throw, so the event and the 400 answer agree. Parse and scope failures
 * are logged and rethrown unchanged. If every check passes, the first value of each remaining
 * parameter is stored in the session's single-use store under a fresh request_uri, with the
 * realm's lifespan.
 */
package org.keycloak.protocol.oidc.par.endpoints;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.authenticators.client.JWTClientAuthenticator;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.protocol.oidc.endpoints.request.AuthorizationEndpointRequestParserProcessor;
import org.keycloak.protocol.oidc.utils.AuthorizeClientUtil;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyEvent;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.clientpolicy.ClientPolicyManager;

/**
 * Accepts pushed authorization requests (RFC 9126 2) at /realms/{realm}/protocol/openid-connect/ext/par/request.
 */
public class ParEndpoint {

    /** Realm attribute: the lifespan in seconds of the request_uri of a pushed request. */
    public static final String PAR_REQUEST_URI_LIFESPAN = "parRequestUriLifespan";
    /**
     * Used when the realm has no parRequestUriLifespan attribute, which gives a request_uri valid
     * for 60 seconds.
     */
    public static final int DEFAULT_PAR_REQUEST_URI_LIFESPAN = 60;
    /** Client attribute: the client's authorization requests must be pushed. */
    public static final String REQUIRE_PUSHED_AUTHORIZATION_REQUESTS = "require.pushed.authorization.requests";

    // the client credentials are not kept with the request
    private static final List<String> CREDENTIAL_PARAMS = List.of("client_secret",
            JWTClientAuthenticator.CLIENT_ASSERTION_TYPE, JWTClientAuthenticator.CLIENT_ASSERTION);

    /**
     * The request-scoped session, supplied by ParRootEndpoint; every realm, client, provider and
     * store lookup goes through it.
     */
    private final KeycloakSession session;

    public ParEndpoint(KeycloakSession session) {
        this.session = session;
    }

    /**
     * Authenticates the client, checks the authorization request like the authorization endpoint (its request object
     * included), and keeps its parameters under a single-use request_uri answered with its lifespan (201).
     */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response request() {
        RealmModel realm = session.getContext().getRealm();
        // The event is created first so that each later failure can be recorded against the PAR
        // event type and the caller's address.
        EventBuilder event = new EventBuilder(realm, session).event(EventType.PUSHED_AUTHORIZATION_REQUEST)
                .ipAddress(OIDCHttpRequest.getRemoteAddress());
        // Thrown directly rather than through error(). The answer is 403 with access_denied, while
        // the event records realm_disabled.
        if (!realm.isEnabled()) {
            event.error("realm_disabled");
            throw new OAuth2ErrorException("access_denied", "Realm not enabled", Response.Status.FORBIDDEN);
        }
        MultivaluedMap<String, String> form = OIDCHttpRequest.getDecodedFormParameters();
        // authorizeClient throws OAuth2ErrorException on any failure, so past this line the client
        // is non-null, enabled and of the OIDC protocol.
        ClientModel client = AuthorizeClientUtil.authorizeClient(session, form, OIDCHttpRequest.getHttpHeaders());
        event.client(client);
        // Checked on the raw form, before parsing, so a request cannot point at another stored
        // request.
        if (form.getFirst("request_uri") != null) {
            throw error(event, OAuth2ErrorException.INVALID_REQUEST, "It is not allowed to include request_uri to PAR.");
        }
        MultivaluedMap<String, String> params;
        try {
            // From here on, every check reads the parsed parameters, not the raw form, and these
            // are also what gets stored.
            params = AuthorizationEndpointRequestParserProcessor.parseRequest(session, client, form);
        } catch (OAuth2ErrorException e) {
            // The event gets invalid_request and the reason, but the client receives the
            // exception's own error code and status.
            event.detail("reason", e.getErrorDescription()).error("invalid_request");
            throw e;
        }
        // A null return means the redirect URI is rejected for this client. An absent redirect_uri
        // is passed as null and left for verifyRedirectUri to judge.
        if (AuthorizationEndpoint.verifyRedirectUri(client, params.getFirst("redirect_uri")) == null) {
            throw error(event, OAuth2ErrorException.INVALID_REQUEST, "Invalid parameter: redirect_uri");
        }
        String responseType = params.getFirst("response_type");
        // An empty string counts as missing. For example, response_type= gives "Missing parameter:
        // response_type".
        if (responseType == null || responseType.isEmpty()) {
            throw error(event, OAuth2ErrorException.INVALID_REQUEST, "Missing parameter: response_type");
        }
        // Only the exact value code is accepted, so 'code id_token' or 'token' fails with
        // unsupported_response_type.
        if (!"code".equals(responseType)) {
            throw error(event, "unsupported_response_type", "Client is not allowed to initiate browser login with given response_type.");
        }
        // Tested after response_type, so a bad type is reported before a client with the standard
        // flow disabled is.
        if (!client.isStandardFlowEnabled()) {
            throw error(event, OAuth2ErrorException.UNAUTHORIZED_CLIENT,
                    "Client is not allowed to initiate browser login with given response_type. Standard flow is disabled for the client.");
        }
        try {
            // The returned scopes are discarded; the call is made only so that an unknown or
            // unallowed scope raises its exception here.
            new TokenManager(session).clientScopes(client, params.getFirst("scope"));
        } catch (OAuth2ErrorException e) {
            event.error("invalid_request");
            throw e;
        }
        // checkPkce returns null when the challenge and method are acceptable for the client, and
        // otherwise returns the description sent back.
        String pkceError = AuthorizationEndpoint.checkPkce(client, params.getFirst("code_challenge"),
                params.getFirst("code_challenge_method"));
        if (pkceError != null) {
            throw error(event, OAuth2ErrorException.INVALID_REQUEST, pkceError);
        }
        try {
            // Client policies run last, after all built-in checks. Their error code and detail
            // become the 400 answer.
            session.getProvider(ClientPolicyManager.class).triggerOnEvent(
                    ClientPolicyContext.request(ClientPolicyEvent.PUSHED_AUTHORIZATION_REQUEST, client, params));
        } catch (ClientPolicyException e) {
            throw error(event, e.getError(), e.getErrorDetail());
        }

        // A LinkedHashMap keeps the parameters in the order parsing produced them.
        Map<String, String> pushed = new LinkedHashMap<>();
        params.forEach((name, values) -> {
            // Credential parameters are skipped, along with names whose value list is null, empty
            // or starts with null. Only the first value is kept, so scope=openid&scope=email
            // stores "openid".
            if (!CREDENTIAL_PARAMS.contains(name) && values != null && !values.isEmpty() && values.get(0) != null) {
                pushed.put(name, values.get(0));
            }
        });
        // Put last so that it overwrites any client_id from the request with the authenticated
        // client's own id.
        pushed.put("client_id", client.getClientId());
        // Falls back to 60 when the attribute is unset. The same number is the store's time limit
        // and the expires_in of the answer.
        int lifespan = realm.getAttribute(PAR_REQUEST_URI_LIFESPAN, DEFAULT_PAR_REQUEST_URI_LIFESPAN);
        // A random UUID after the fixed prefix gives every push a new key, even for identical
        // requests.
        String requestUri = AuthorizationEndpointRequestParserProcessor.REQUEST_URI_PREFIX + UUID.randomUUID();
        session.singleUseObjects().put(requestUri, lifespan, pushed);

        Map<String, Object> response = new LinkedHashMap<>();
        response.put("request_uri", requestUri);
        response.put("expires_in", lifespan);
        event.detail("redirect_uri", params.getFirst("redirect_uri")).success();
        // 201 Created with {"request_uri", "expires_in"}. no-store keeps the one-time request_uri
        // out of caches.
        return Response.status(Response.Status.CREATED).entity(response).type(MediaType.APPLICATION_JSON_TYPE)
                .header("Cache-Control", "no-store").build();
    }

    /**
     * Returns rather than throws, so callers write 'throw error(...)' and the compiler sees that
     * the branch ends. The status is always 400.
     */
    private static OAuth2ErrorException error(EventBuilder event, String error, String description) {
        event.detail("reason", description).error(error);
        return new OAuth2ErrorException(error, description, Response.Status.BAD_REQUEST);
    }
}
