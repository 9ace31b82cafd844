/*
 * Handles token requests: it checks the realm, picks the grant provider named by grant_type,
 * authenticates the client, runs DPoP, mutual-TLS and client-policy checks, then hands a context
 * to the grant to build the response. Each failed check is thrown as an OAuth2ErrorException, so
 * the grant runs only once every check has passed. It also mounts introspection as a subresource
 * and answers CORS preflight.
 */
package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.events.EventBuilder;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.grants.OAuth2GrantType;
import org.keycloak.protocol.oidc.grants.PermissionGrantType;
import org.keycloak.protocol.oidc.utils.AuthorizeClientUtil;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyEvent;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.clientpolicy.ClientPolicyManager;
import org.keycloak.services.util.DPoPUtil;
import org.keycloak.services.util.MtlsHoKTokenUtil;

/**
 * The token endpoint (RFC 6749 3.2) at /realms/{realm}/protocol/openid-connect/token.
 */
public class TokenEndpoint {

    private final KeycloakSession session;

    public TokenEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response processGrantRequest() {
        RealmModel realm = session.getContext().getRealm();
        // A disabled realm is refused with 403 before the form is even read.
        if (!realm.isEnabled()) {
            throw new OAuth2ErrorException("access_denied", "Realm not enabled", Response.Status.FORBIDDEN);
        }
        MultivaluedMap<String, String> form = OIDCHttpRequest.getDecodedFormParameters();
        String grantType = form.getFirst("grant_type");
        if (grantType == null || grantType.isEmpty()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, "Missing form parameter: grant_type",
                    Response.Status.BAD_REQUEST);
        }
        // The grant_type value is used directly as the provider id, so each grant type is found by
        // its registered name; no match gives unsupported_grant_type.
        OAuth2GrantType grant = session.getProvider(OAuth2GrantType.class, grantType);
        if (grant == null) {
            throw new OAuth2ErrorException(OAuth2ErrorException.UNSUPPORTED_GRANT_TYPE, "Unsupported grant_type",
                    Response.Status.BAD_REQUEST);
        }
        HttpHeaders headers = OIDCHttpRequest.getHttpHeaders();
        // Permission grants resolve the requesting client their own way; every other grant goes
        // through standard client authentication.
        ClientModel client = grant instanceof PermissionGrantType ? PermissionGrantType.requestingClient(session, form, headers)
                : AuthorizeClientUtil.authorizeClient(session, form, headers);
        if (client.isBearerOnly()) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_CLIENT, "Bearer-only not allowed",
                    Response.Status.BAD_REQUEST);
        }
        DPoPUtil.checkTokenRequest(session, client);
        MtlsHoKTokenUtil.checkTokenRequest(session, client, grantType);
        // Client policies run with an event derived from the grant type; a policy refusal keeps
        // its error, detail and status when rethrown as an OAuth2ErrorException.
        try {
            session.getProvider(ClientPolicyManager.class).triggerOnEvent(
                    ClientPolicyContext.request(ClientPolicyEvent.ofGrantType(grantType), client, form));
        } catch (ClientPolicyException e) {
            throw new OAuth2ErrorException(e.getError(), e.getErrorDetail(), e.getErrorStatus());
        }
        // The event is prefilled with client, remote address and grant_type and passed to the
        // grant inside its context.
        EventBuilder event = new EventBuilder(realm, session).client(client).ipAddress(OIDCHttpRequest.getRemoteAddress())
                .detail("grant_type", grantType);
        return grant.process(new OAuth2GrantType.Context(session, client, form, headers, event));
    }

    @Path("/introspect")
    public Object introspect() {
        // Returns a new introspection resource, to which the request under /introspect is then
        // dispatched.
        return new TokenIntrospectionEndpoint(session);
    }

    @OPTIONS
    public Response preflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "POST, OPTIONS").build();
    }
}
