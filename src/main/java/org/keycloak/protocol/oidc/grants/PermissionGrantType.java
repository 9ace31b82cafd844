/*
 * Answers UMA token requests. process finds the requesting party from the bearer token or from the
 * client's service account, then collects the asked permissions of one resource server. They come
 * from a ticket, from permission parameters or an earlier RPT, or, with neither ticket nor
 * parameters, from all of the server's resources, and each is evaluated by the policy evaluator.
 * Granted scopes are merged per resource into Permission entries that feed a decision, a
 * permission list or an RPT built by rpt on a user session. Denials can file permission tickets
 * through submitRequests, and addPermissions turns resource and scope references into
 * ResourcePermission entries, throwing on unknown ones.
 */
package org.keycloak.protocol.oidc.grants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.permission.ResourcePermission;
import org.keycloak.authorization.policy.evaluation.DefaultPolicyEvaluator;
import org.keycloak.authorization.policy.evaluation.EvaluationContext;
import org.keycloak.authorization.protection.permission.PermissionTicketService;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.events.EventBuilder;
import org.keycloak.events.EventType;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.protocol.oidc.OIDCLoginProtocol;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.AuthorizeClientUtil;
import org.keycloak.protocol.oidc.utils.OAuth2ErrorException;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.AccessToken;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.representations.JsonWebToken;
import org.keycloak.representations.idm.authorization.Permission;
import org.keycloak.services.managers.AppAuthManager;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.util.JsonSerialization;

/**
 * The UMA grant (urn:ietf:params:oauth:grant-type:uma-ticket): the requesting party (the user of the bearer token,
 * else the service account of the authenticated client) asks permissions of a resource server, by a permission
 * ticket or by {@code permission} parameters ({@code resource#scope,scope}) with the {@code audience}; the permissions
 * its policies grant come back in an RPT (an access token with an {@code authorization} claim, merged with the
 * {@code rpt} it upgrades), or as a decision or a list with {@code response_mode}. Nothing granted: 403
 * access_denied, after recording the requests of a ticket as permission tickets with {@code submit_request}.
 */
public class PermissionGrantType implements OAuth2GrantType {

    /**
     * The client of the request: the client of the requesting party's bearer token when the request carries one,
     * else the client the request authenticates.
     */
    public static ClientModel requestingClient(KeycloakSession session, MultivaluedMap<String, String> form, HttpHeaders headers) {
        // Only an Authorization header whose trimmed, lower-cased form starts with "bearer " names
        // a requesting party; any other scheme, or no header, falls to client authentication of
        // the form and headers.
        String header = headers.getHeaderString(HttpHeaders.AUTHORIZATION);
        if (header != null && header.trim().toLowerCase().startsWith("bearer ")) {
            // Index 7 skips the seven characters of "bearer "; a token that does not authenticate
            // gives a 401 invalid_grant here, with no fall back to client authentication.
            AuthenticationManager.AuthResult party = new AppAuthManager().authenticateBearerToken(header.trim().substring(7).trim(),
                    session, session.getContext().getRealm());
            if (party == null) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Invalid bearer token", Response.Status.UNAUTHORIZED);
            }
            return party.getClient();
        }
        return AuthorizeClientUtil.authorizeClient(session, form, headers);
    }

    @Override
    public Response process(Context context) {
        KeycloakSession session = context.getSession();
        RealmModel realm = context.getRealm();
        ClientModel client = context.getClient();
        MultivaluedMap<String, String> form = context.getFormParams();
        // Every event of this grant is recorded as PERMISSION_TOKEN.
        EventBuilder event = context.getEvent().event(EventType.PERMISSION_TOKEN);
        StoreFactory store = session.getProvider(StoreFactory.class);

        String header = context.getHeaders().getHeaderString(HttpHeaders.AUTHORIZATION);
        // Here a header that is not a bearer one, or a bearer token that does not authenticate,
        // leaves party null, which selects the service account below.
        AuthenticationManager.AuthResult party = header != null && header.trim().toLowerCase().startsWith("bearer ")
                ? new AppAuthManager().authenticateBearerToken(header.trim().substring(7).trim(), session, realm) : null;
        // Without a party the authenticated client's service account is the requesting party; a
        // client without one gets 400 invalid_grant.
        UserModel user = party != null ? party.getUser() : session.users().getServiceAccount(client);
        if (user == null) {
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Requesting party not found", Response.Status.BAD_REQUEST);
        }

        // the resource server and the permissions asked
        List<Map<String, Object>> asked = new ArrayList<>();
        String audience = form.getFirst("audience");
        String ticketParam = form.getFirst("ticket");
        if (ticketParam != null) {
            // The ticket must decode, be unexpired, carry an audience and hold a permissions claim
            // that is a list; anything else is an invalid_ticket error.
            JsonWebToken ticket = session.tokens().decode(ticketParam, JsonWebToken.class);
            if (ticket == null || new TokenManager(session).isExpired(ticket) || ticket.getAudience() == null
                    || !(ticket.getOtherClaims().get("permissions") instanceof List)) {
                event.error("invalid_ticket");
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Invalid ticket", Response.Status.BAD_REQUEST);
            }
            // The ticket's first audience replaces any audience parameter, so a ticket fixes the
            // resource server.
            audience = ticket.getAudience()[0];
            for (Object permission : (List<?>) ticket.getOtherClaims().get("permissions")) {
                // Each ticket entry becomes a map whose rsid and scopes keys are read below.
                asked.add(JsonSerialization.mapper.convertValue(permission, Map.class));
            }
        }
        // Without an audience the requesting client is taken as its own resource server; an
        // unknown client id or a client without a resource server ends in 400 invalid_request,
        // whose text depends on whether an audience was given.
        ClientModel resourceClient = audience == null ? client : realm.getClientByClientId(audience);
        ResourceServerEntity server = resourceClient == null ? null : store.findResourceServer(resourceClient.getId());
        if (server == null) {
            event.error("invalid_request");
            throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_REQUEST, audience == null
                    ? "You must provide the audience" : "Client does not support permissions", Response.Status.BAD_REQUEST);
        }
        List<ResourcePermission> permissions = new ArrayList<>();
        for (Map<String, Object> permission : asked) {
            Object rsid = permission.get("rsid");
            // A missing or non-list scopes entry means no scopes; the rsid is passed as text, and
            // a missing one becomes null, asking for every resource with one of the scopes.
            List<?> scopes = permission.get("scopes") instanceof List ? (List<?>) permission.get("scopes") : List.of();
            addPermissions(store, server, rsid == null ? null : rsid.toString(),
                    scopes.stream().map(Object::toString).collect(Collectors.toList()), permissions);
        }
        List<String> params = form.get("permission");
        if (params != null) {
            for (String param : params) {
                // Each value splits at the first #: "album#view,delete" gives resource album with
                // scopes view and delete, "album" and "album#" give album with no scopes, and
                // "#view" gives an empty resource, passed as null, so every resource with scope
                // view is asked.
                int hash = param.indexOf('#');
                String resource = hash < 0 ? param : param.substring(0, hash);
                List<String> scopes = hash < 0 || hash == param.length() - 1 ? List.of() : List.of(param.substring(hash + 1).split(","));
                addPermissions(store, server, resource.isEmpty() ? null : resource, scopes, permissions);
            }
        }
        // With neither a ticket nor permission parameters every resource of the server is asked,
        // ordered by name, with null scopes; an rpt parameter adds its permissions on top of
        // these.
        if (ticketParam == null && params == null) {
            store.query("select r from ResourceEntity r where r.resourceServer = :server order by r.name", ResourceEntity.class)
                    .setParameter("server", server.getId()).getResultStream()
                    .forEach(resource -> permissions.add(new ResourcePermission(server, resource, null)));
        }

        // the decision
        Set<String> tokenScopes = party != null && party.getToken().getScope() != null
                ? Set.of(party.getToken().getScope().split(" ")) : Set.of();
        // The party's access token, converted to a map, supplies the evaluation context's claims,
        // and its space-separated scope supplies the token scopes; without a party both are empty.
        Map<String, Object> claims = party != null ? JsonSerialization.mapper.convertValue(party.getToken(), Map.class) : Map.of();
        EvaluationContext evaluationContext = new EvaluationContext(user, client, tokenScopes, claims,
                OIDCHttpRequest.getDecodedFormParameters(), null);
        DefaultPolicyEvaluator evaluator = new DefaultPolicyEvaluator(session.getProvider(AuthorizationProvider.class));
        // Keyed by resource id so that several asked permissions of one resource merge into one
        // entry, and ordered by first grant.
        Map<String, Permission> granted = new LinkedHashMap<>();
        String previous = form.getFirst("rpt");
        // An rpt to upgrade must decode as an access token that is unexpired and has an
        // authorization claim, else 400 Invalid RPT.
        if (previous != null) {
            AccessToken rpt = session.tokens().decode(previous, AccessToken.class);
            if (rpt == null || rpt.getAuthorization() == null || new TokenManager(session).isExpired(rpt)) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_GRANT, "Invalid RPT", Response.Status.BAD_REQUEST);
            }
            // the permissions of the earlier RPT are evaluated again, for this requesting party
            for (Permission p : rpt.getAuthorization().getPermissions()) {
                // Resources of the earlier RPT that this server cannot find are dropped; the rest
                // are asked again with their scopes, so a permission no longer granted lands in
                // the denied list.
                ResourceEntity resource = RepresentationToModel.findResource(store, server, p.getResourceId());
                if (resource != null) {
                    addPermissions(store, server, resource.getId(), p.getScopes() == null ? List.of()
                            : new ArrayList<>(p.getScopes()), permissions);
                }
            }
        }
        List<ResourcePermission> denied = new ArrayList<>();
        for (ResourcePermission permission : permissions) {
            DefaultPolicyEvaluator.Result result = evaluator.evaluate(permission, evaluationContext);
            if (!result.isGranted()) {
                // Denied permissions are kept for the decision mode and for filing permission
                // tickets.
                denied.add(permission);
                continue;
            }
            Permission entry = granted.computeIfAbsent(permission.getResource().getId(),
                    id -> new Permission(id, permission.getResource().getName(), new LinkedHashSet<>()));
            // Scopes accumulate per resource: if album is granted view by one permission and
            // delete by another, its entry ends with view then delete, with no duplicate names.
            Set<String> scopes = entry.getScopes() == null ? new LinkedHashSet<>() : new LinkedHashSet<>(entry.getScopes());
            result.getGrantedScopes().forEach(scope -> scopes.add(scope.getName()));
            entry.setScopes(scopes);
            entry.setResourceName(permission.getResource().getName());
        }
        // A 403 follows when nothing is granted; in decision mode one denial also takes this
        // branch, but when something was granted the mode answers 200 with result false, so
        // decision mode with no grant at all still gets 403.
        if (granted.isEmpty() || "decision".equals(form.getFirst("response_mode")) && !denied.isEmpty()) {
            if ("decision".equals(form.getFirst("response_mode")) && !granted.isEmpty()) {
                return Response.ok(Map.of("result", false), MediaType.APPLICATION_JSON_TYPE).build();
            }
            // Tickets are filed only for a ticket request whose submit_request parses as true, and
            // the answer is still 403, with request_submitted as its description.
            if (ticketParam != null && Boolean.parseBoolean(form.getFirst("submit_request"))) {
                submitRequests(store, server, denied, user);
                event.error("access_denied");
                throw new OAuth2ErrorException("access_denied", "request_submitted", Response.Status.FORBIDDEN);
            }
            event.error("access_denied");
            throw new OAuth2ErrorException("access_denied", "not_authorized", Response.Status.FORBIDDEN);
        }
        // From here on at least one permission was granted and, in decision mode, none was denied.
        if ("decision".equals(form.getFirst("response_mode"))) {
            return Response.ok(Map.of("result", true), MediaType.APPLICATION_JSON_TYPE).build();
        }
        // The permissions mode returns the granted entries as a JSON list and issues no token.
        if ("permissions".equals(form.getFirst("response_mode"))) {
            return Response.ok(new ArrayList<>(granted.values()), MediaType.APPLICATION_JSON_TYPE).build();
        }
        // The RPT is issued to the requesting client for the user found above, with the resource
        // server's client id added to its audience.
        AccessTokenResponse response = rpt(session, realm, client, party, user, new ArrayList<>(granted.values()), resourceClient);
        event.user(user).success();
        return ResourceOwnerPasswordCredentialsGrantType.tokenResponse(response);
    }

    // the permissions of a resource (id or name) and scopes (names), or of every resource with one of the scopes
    private static void addPermissions(StoreFactory store, ResourceServerEntity server, String resourceId, List<String> scopeNames,
            List<ResourcePermission> permissions) {
        // Every scope name must exist on the server, else 400 invalid_scope is thrown before any
        // permission is added.
        List<ScopeEntity> scopes = new ArrayList<>();
        for (String name : scopeNames) {
            ScopeEntity scope = RepresentationToModel.findScope(store, server, name);
            if (scope == null) {
                throw new OAuth2ErrorException(OAuth2ErrorException.INVALID_SCOPE, "Invalid scope [" + name + "]", Response.Status.BAD_REQUEST);
            }
            scopes.add(scope);
        }
        if (resourceId == null) {
            // With no resource, each resource of the server that has one of the asked scopes is
            // asked for just those scopes; with no scope names nothing matches and nothing is
            // added.
            store.query("select r from ResourceEntity r where r.resourceServer = :server order by r.name", ResourceEntity.class)
                    .setParameter("server", server.getId()).getResultStream()
                    .filter(r -> r.getScopes().stream().anyMatch(scopes::contains))
                    .forEach(r -> permissions.add(new ResourcePermission(server, r,
                            r.getScopes().stream().filter(scopes::contains).collect(Collectors.toList()))));
            return;
        }
        ResourceEntity resource = RepresentationToModel.findResource(store, server, resourceId);
        if (resource == null) {
            // An unknown resource id or name is a 400 invalid_resource.
            throw new OAuth2ErrorException("invalid_resource", "Resource with id [" + resourceId + "] does not exist.",
                    Response.Status.BAD_REQUEST);
        }
        permissions.add(new ResourcePermission(server, resource, scopes));
    }

    // a pending permission ticket per scope (or for the resource) of each resource its owner manages
    private static void submitRequests(StoreFactory store, ResourceServerEntity server, List<ResourcePermission> denied, UserModel user) {
        for (ResourcePermission permission : denied) {
            ResourceEntity resource = permission.getResource();
            // Only resources with owner-managed access get tickets, and none when the requesting
            // party owns the resource.
            if (!resource.isOwnerManagedAccess() || resource.getOwner().equals(user.getId())) {
                continue;
            }
            // A permission without scopes becomes one null scope, so a single ticket is considered
            // for the resource as a whole.
            List<ScopeEntity> scopes = permission.getScopes().isEmpty() ? java.util.Collections.singletonList(null) : permission.getScopes();
            for (ScopeEntity scope : scopes) {
                // An existing ticket of this requester for the resource and scope prevents a
                // duplicate; for the whole-resource case only a returned ticket without a scope
                // counts.
                boolean pending = PermissionTicketService.tickets(store, server, scope == null ? null : scope.getId(), resource.getId(),
                        null, user.getId(), null).anyMatch(t -> scope != null || t.getScope() == null);
                if (!pending) {
                    PermissionTicketService.create(store, server, resource, scope, user.getId());
                }
            }
        }
    }

    // an access token of the requesting party's session (a transient one without), for the resource server too,
    // holding the permissions granted
    private static AccessTokenResponse rpt(KeycloakSession session, RealmModel realm, ClientModel client,
            AuthenticationManager.AuthResult party, UserModel user, List<Permission> permissions, ClientModel resourceClient) {
        // A party's own user session is reused, so the RPT belongs to the session of the bearer
        // token.
        UserSessionModel userSession = party == null ? null : party.getSession();
        if (userSession == null) {
            // Without a party session a transient user session is created for the user, with its
            // start time noted as the authentication time.
            userSession = session.sessions().createUserSession(null, realm, user, user.getUsername(),
                    OIDCHttpRequest.getRemoteAddress(), "uma-ticket", false, null, null,
                    UserSessionModel.SessionPersistenceState.TRANSIENT);
            userSession.setNote(UserSessionModel.AUTH_TIME, String.valueOf(userSession.getStarted()));
        }
        AuthenticatedClientSessionModel clientSession = userSession.getAuthenticatedClientSessionByClient(client.getId());
        // A client session is added when the requesting client has none in that user session, with
        // the OIDC protocol and an acr of 1.
        if (clientSession == null) {
            clientSession = session.sessions().createClientSession(realm, client, userSession);
            clientSession.setProtocol(OIDCLoginProtocol.LOGIN_PROTOCOL);
            clientSession.setNote(TokenManager.ACR, "1");
        }
        // A transient session passes false to createResponse, any other session true.
        boolean persistent = userSession.getPersistenceState() != UserSessionModel.SessionPersistenceState.TRANSIENT;
        AccessTokenResponse response = new TokenManager(session).createResponse(client, userSession, clientSession, persistent);
        // The issued access token is decoded, given the authorization claim and re-encoded, so the
        // RPT keeps everything createResponse put in it plus the permissions.
        AccessToken rpt = session.tokens().decode(response.getToken(), AccessToken.class);
        AccessToken.Authorization authorization = new AccessToken.Authorization();
        authorization.setPermissions(permissions);
        rpt.setAuthorization(authorization);
        // The audience becomes an ordered set: ["account"] with resource server photoz gives
        // ["account", "photoz"], while a token already naming photoz keeps a single entry.
        Set<String> audience = new LinkedHashSet<>(rpt.getAudience() == null ? List.of() : List.of(rpt.getAudience()));
        audience.add(resourceClient.getClientId());
        rpt.setAudience(audience.toArray(new String[0]));
        response.setToken(session.tokens().encode(rpt));
        // The response keeps its access and refresh tokens but carries no ID token.
        response.setIdToken(null);
        return response;
    }
}
