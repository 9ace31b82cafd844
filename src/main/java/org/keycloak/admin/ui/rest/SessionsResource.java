/*
 * Lists user sessions for the admin console. realmSessions gathers the online and offline sessions
 * of every user in the realm, and clientSessions gathers those of one client. Both pass the
 * combined stream to page, which keeps the requested type, converts each session with
 * toRepresentation, filters by the search term through matches, sorts by start time and cuts out
 * the page. Each endpoint checks view permission before it reads any session.
 */
package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.admin.ui.rest.model.SessionRepresentation;
import org.keycloak.admin.ui.rest.model.SessionType;
import org.keycloak.models.AuthenticatedClientSessionModel;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.UserSessionModel;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * User sessions of a realm or client, at .../ui-ext/sessions: the most recently started first, those whose user name,
 * IP address or client id contains {@code search} (ignoring case), a page of them; the online (REGULAR) and the
 * OFFLINE ones.
 */
public class SessionsResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public SessionsResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<SessionRepresentation> realmSessions(@QueryParam("type") @DefaultValue("ALL") SessionType type,
            @QueryParam("search") @DefaultValue("") String search, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max) {
        auth.users().requireView();
        // The INCLUDE_SERVICE_ACCOUNT attribute set to "true" and the null paging bounds make the
        // search cover every user, service accounts included. For each user, the online sessions
        // come before the offline ones.
        Stream<UserSessionModel> sessions = session.users()
                .searchForUserStream(realm, Map.of(UserModel.INCLUDE_SERVICE_ACCOUNT, "true"), null, null)
                .flatMap(user -> Stream.concat(session.sessions().getUserSessionsStream(realm, user),
                        session.sessions().getOfflineUserSessionsStream(realm, user)));
        return page(sessions, type, search, first, max);
    }

    @Path("/client")
    @GET
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<SessionRepresentation> clientSessions(@QueryParam("clientId") String clientId,
            @QueryParam("type") @DefaultValue("ALL") SessionType type,
            @QueryParam("search") @DefaultValue("") String search, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max) {
        // The clientId value is resolved with getClientById, so a missing parameter and an unknown
        // value both end in 404.
        ClientModel client = clientId == null ? null : realm.getClientById(clientId);
        if (client == null) {
            throw new NotFoundException("Could not find client");
        }
        auth.clients().requireView(client);
        // Offline sessions are fetched with null first and max, so all of them are taken and
        // paging happens only in page.
        return page(Stream.concat(session.sessions().getUserSessionsStream(realm, client),
                session.sessions().getOfflineUserSessionsStream(realm, client, null, null)), type, search, first, max);
    }

    private Stream<SessionRepresentation> page(Stream<UserSessionModel> sessions, SessionType type, String search,
            int first, int max) {
        // Both endpoints default search to the empty string, so it is not null here. A blank term
        // turns the text filter off.
        String term = search.trim().toLowerCase();
        // ALL keeps every session. Otherwise a session stays when its offline flag equals (type ==
        // OFFLINE), so REGULAR keeps online sessions and OFFLINE keeps offline ones. Sorting needs
        // every match before skip and limit: with first=10 and max=10 the result is the 11th to
        // 20th newest. A negative first counts as 0, and a negative max returns everything from
        // first on.
        return sessions
                .filter(userSession -> type == SessionType.ALL
                        || (type == SessionType.OFFLINE) == userSession.isOffline())
                .map(this::toRepresentation)
                .filter(rep -> term.isEmpty() || matches(rep, term))
                .sorted(Comparator.comparingLong(SessionRepresentation::getStart).reversed())
                .skip(Math.max(first, 0))
                .limit(max < 0 ? Long.MAX_VALUE : max)
                .toList().stream();
    }

    /**
     * A session matches when its user name, its IP address or the client id of any client it used
     * contains the term. A null user name or IP address only fails its own test.
     */
    private static boolean matches(SessionRepresentation rep, String term) {
        return rep.getUsername() != null && rep.getUsername().toLowerCase().contains(term)
                || rep.getIpAddress() != null && rep.getIpAddress().toLowerCase().contains(term)
                || rep.getClients().values().stream().anyMatch(clientId -> clientId.toLowerCase().contains(term));
    }

    private SessionRepresentation toRepresentation(UserSessionModel userSession) {
        SessionRepresentation rep = new SessionRepresentation();
        rep.setId(userSession.getId());
        rep.setUserId(userSession.getUser().getId());
        rep.setUsername(userSession.getUser().getUsername());
        rep.setIpAddress(userSession.getIpAddress());
        // Multiplying the whole-second times by the long 1000L gives milliseconds in long
        // arithmetic, so 1,700,000,000 becomes 1,700,000,000,000 without overflowing an int.
        rep.setStart(userSession.getStarted() * 1000L);
        rep.setLastAccess(userSession.getLastSessionRefresh() * 1000L);
        rep.setRememberMe(userSession.isRememberMe());
        rep.setType(userSession.isOffline() ? SessionType.OFFLINE : SessionType.REGULAR);
        // The map is keyed by the client's internal id, so each client appears once. Client
        // sessions whose client is null are skipped.
        Map<String, String> clients = new HashMap<>();
        for (AuthenticatedClientSessionModel clientSession : userSession.getAuthenticatedClientSessions().values()) {
            ClientModel client = clientSession.getClient();
            if (client != null) {
                clients.put(client.getId(), client.getClientId());
            }
        }
        rep.setClients(clients);
        return rep;
    }
}
