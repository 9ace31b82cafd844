/*
 * Lists, groups and logs out the signed-in user's sessions. listedSessions merges online and
 * offline sessions, toRepresentation turns each into a SessionRepresentation with its clients, and
 * devices folds those by IP address. isCurrent compares each against the request's session from
 * AccountAuth. Reading needs manage-account or view-profile, logging out needs manage-account, and
 * logout goes through AuthenticationManager's backchannel logout.
 */
package org.keycloak.services.resources.account;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.AccountRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.UserSessionModel;
import org.keycloak.representations.account.ClientRepresentation;
import org.keycloak.representations.account.DeviceRepresentation;
import org.keycloak.representations.account.SessionRepresentation;
import org.keycloak.services.managers.AuthenticationManager;

/**
 * The sessions and devices of the signed-in user at /realms/{realm}/account/sessions.
 */
public class SessionResource {

    /**
     * Placeholder for the browser, OS and device, which these representations never fill from
     * request data.
     */
    private static final String UNKNOWN = "Other";

    private final KeycloakSession session;
    private final AccountAuth auth;

    public SessionResource(KeycloakSession session, AccountAuth auth) {
        this.session = session;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<SessionRepresentation> toRepresentation() {
        auth.requireOneOf(AccountRoles.MANAGE_ACCOUNT, AccountRoles.VIEW_PROFILE);
        // The sessions are mapped in full before the stream is returned, so every toRepresentation
        // runs inside this call.
        return listedSessions().stream().map(this::toRepresentation).collect(Collectors.toList()).stream();
    }

    /**
     * The sessions grouped by the device they come from; sessions record no user agent, so a device is known by its
     * IP address only.
     */
    @GET
    @Path("/devices")
    @Produces(MediaType.APPLICATION_JSON)
    public Collection<DeviceRepresentation> devices() {
        auth.requireOneOf(AccountRoles.MANAGE_ACCOUNT, AccountRoles.VIEW_PROFILE);
        Map<String, DeviceRepresentation> devices = new LinkedHashMap<>();
        for (UserSessionModel userSession : listedSessions()) {
            SessionRepresentation rep = toRepresentation(userSession);
            // Sessions with the same IP address share one device; String.valueOf maps a null
            // address to "null", so all sessions without an address form one device whose id is
            // that string.
            DeviceRepresentation device = devices.computeIfAbsent(String.valueOf(userSession.getIpAddress()), ip -> {
                DeviceRepresentation d = new DeviceRepresentation();
                d.setId(ip);
                d.setIpAddress(userSession.getIpAddress());
                d.setOs(UNKNOWN);
                d.setBrowser(UNKNOWN);
                d.setDevice(UNKNOWN);
                d.setSessions(new ArrayList<>());
                return d;
            });
            device.getSessions().add(rep);
            // A device shows the latest last access of its sessions and is current when any of
            // them is; e.g. sessions at 100 and 250 give 250.
            device.setLastAccess(Math.max(device.getLastAccess(), rep.getLastAccess()));
            device.setCurrent(device.isCurrent() || rep.isCurrent());
        }
        // Devices come out in the order their first session was listed: online ones first, then
        // offline.
        return new ArrayList<>(devices.values());
    }

    /**
     * Logs out all sessions of the user but the current one, that one too when {@code current} is true.
     */
    @DELETE
    @Produces(MediaType.APPLICATION_JSON)
    public Response logout(@QueryParam("current") boolean removeCurrent) {
        auth.require(AccountRoles.MANAGE_ACCOUNT);
        // Only online sessions are walked here, since userSessions leaves out the offline ones
        // that listedSessions shows.
        for (UserSessionModel userSession : userSessions()) {
            // With current=false the request's own session survives; when AccountAuth has no
            // session, isCurrent is false for all, so every session is logged out.
            if (removeCurrent || !isCurrent(userSession)) {
                AuthenticationManager.backchannelLogout(session, auth.getRealm(), userSession);
            }
        }
        return Response.noContent().build();
    }

    @DELETE
    @Path("/{id}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response logout(@PathParam("id") String id) {
        auth.require(AccountRoles.MANAGE_ACCOUNT);
        UserSessionModel userSession = session.sessions().getUserSession(auth.getRealm(), id);
        // Answers 204 whether or not the id exists or belongs to the user; only a session of the
        // signed-in user is logged out.
        if (userSession != null && userSession.getUser().getId().equals(auth.getUser().getId())) {
            AuthenticationManager.backchannelLogout(session, auth.getRealm(), userSession);
        }
        return Response.noContent().build();
    }

    private List<UserSessionModel> userSessions() {
        return session.sessions().getUserSessionsStream(auth.getRealm(), auth.getUser()).collect(Collectors.toList());
    }

    // the online sessions, then the offline ones (of offline tokens) that have no online session of the same id
    private List<UserSessionModel> listedSessions() {
        List<UserSessionModel> online = userSessions();
        return Stream.concat(online.stream(), session.sessions().getOfflineUserSessionsStream(auth.getRealm(), auth.getUser())
                .filter(offline -> !online.contains(offline))).collect(Collectors.toList());
    }

    private boolean isCurrent(UserSessionModel userSession) {
        return auth.getSession() != null && auth.getSession().getId().equals(userSession.getId());
    }

    private SessionRepresentation toRepresentation(UserSessionModel userSession) {
        SessionRepresentation rep = new SessionRepresentation();
        rep.setId(userSession.getId());
        rep.setIpAddress(userSession.getIpAddress());
        rep.setStarted(userSession.getStarted());
        rep.setLastAccess(userSession.getLastSessionRefresh());
        // Expiry is the start plus the realm's SSO session max lifespan, not the last refresh plus
        // anything.
        rep.setExpires(userSession.getStarted() + auth.getRealm().getSsoSessionMaxLifespan());
        rep.setBrowser(UNKNOWN);
        rep.setCurrent(isCurrent(userSession));
        List<ClientRepresentation> clients = new ArrayList<>();
        // Each client with an authenticated client session in this user session becomes one entry.
        userSession.getAuthenticatedClientSessions().values().forEach(clientSession -> {
            ClientModel client = clientSession.getClient();
            ClientRepresentation clientRep = new ClientRepresentation();
            clientRep.setClientId(client.getClientId());
            clientRep.setClientName(client.getName());
            clients.add(clientRep);
        });
        rep.setClients(clients);
        return rep;
    }
}
