/*
 * Serves the client collection of one realm in the admin API v2. It lists clients, creates them,
 * and hands out a resource for a single client id. Listing and creating are checked against the
 * admin permission evaluator the class was built with. Static helpers convert between the v2
 * ClientRepresentation and the model, going through toLegacy and RepresentationToModel. Validation
 * and model failures surface as WebApplicationException instances built by error, which carry a
 * JSON errorMessage body.
 */
package org.keycloak.admin.api.client;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.validation.Valid;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.admin.v2.ClientRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * The clients of a realm in the admin API v2.
 */
public class DefaultClientsApi implements ClientsApi {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public DefaultClientsApi(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @Override
    public Stream<ClientRepresentation> getClients() {
        // The list permission is checked before any client is read. After that, clients the caller
        // may not view are dropped one by one instead of failing the whole call.
        auth.clients().requireList();
        List<ClientRepresentation> clients = realm.getClientsStream()
                .filter(client -> auth.clients().canView(client))
                .map(DefaultClientsApi::toRepresentation)
                .collect(Collectors.toList());
        // Collecting first makes the permission checks and model reads run inside this call, not
        // whenever the caller consumes the returned stream.
        return clients.stream();
    }

    @Override
    public Response createClient(@Valid ClientRepresentation client) {
        auth.clients().requireCreateClient();
        ClientModel model = create(session, realm, client);
        // Location is the request's absolute path plus the client id, e.g. a POST to .../clients
        // with clientId app gives .../clients/app. The body is the stored client converted back,
        // so values set by the model show up.
        return Response.created(CurrentRequestManager.get().getUriInfo().getAbsolutePathBuilder()
                .path(model.getClientId()).build()).entity(toRepresentation(model)).build();
    }

    @Override
    public ClientApi client(String id) {
        // No lookup or permission check happens here; the id is passed on unchanged.
        return new DefaultClientApi(session, realm, auth, id);
    }

    /**
     * Copies the fields the v2 representation exposes; name becomes displayName and baseUrl
     * becomes appUrl.
     */
    static ClientRepresentation toRepresentation(ClientModel client) {
        ClientRepresentation rep = new ClientRepresentation();
        rep.setClientId(client.getClientId());
        rep.setDisplayName(client.getName());
        rep.setDescription(client.getDescription());
        rep.setProtocol(client.getProtocol());
        rep.setEnabled(client.isEnabled());
        rep.setAppUrl(client.getBaseUrl());
        // A LinkedHashSet keeps the iteration order of the model's redirect URIs.
        rep.setRedirectUris(new LinkedHashSet<>(client.getRedirectUris()));
        return rep;
    }

    /**
     * Creates the client of the representation, with the defaults of the admin API; 400 without a client id, 409
     * when one with that id exists.
     */
    static ClientModel create(KeycloakSession session, RealmModel realm, ClientRepresentation rep) {
        // A null body, a null id and a blank id such as "  " all end here as 400, before anything
        // is looked up.
        if (rep == null || rep.getClientId() == null || rep.getClientId().isBlank()) {
            throw error(Response.Status.BAD_REQUEST, "Client id is missing");
        }
        // Checked up front so that the common duplicate case gets a 409 without attempting the
        // insert.
        if (realm.getClientByClientId(rep.getClientId()) != null) {
            throw error(Response.Status.CONFLICT, "Client " + rep.getClientId() + " already exists");
        }
        try {
            // The model layer can still report a duplicate, e.g. when another request created the
            // same id after the check above. That exception is caught before the general
            // ModelException so it maps to 409, not 400.
            return RepresentationToModel.createClient(session, realm, toLegacy(rep));
        } catch (ModelDuplicateException e) {
            // The transaction is marked rollback-only so that nothing the failed create wrote is
            // committed.
            session.getTransactionManager().setRollbackOnly();
            throw error(Response.Status.CONFLICT, "Client " + rep.getClientId() + " already exists");
        } catch (ModelException e) {
            session.getTransactionManager().setRollbackOnly();
            throw error(Response.Status.BAD_REQUEST, e.getMessage());
        }
    }

    /**
     * Sets the properties of the representation on the client; the redirect URIs are replaced when given.
     */
    static void update(KeycloakSession session, ClientModel client, ClientRepresentation rep) {
        // A null id leaves the client id alone; only a different non-null id is rejected.
        if (rep.getClientId() != null && !rep.getClientId().equals(client.getClientId())) {
            throw error(Response.Status.BAD_REQUEST, "The client id cannot be changed");
        }
        RepresentationToModel.updateClient(toLegacy(rep), client, session);
        // Runs after updateClient, so an explicit set, including an empty one, replaces the URIs;
        // with a null set this step is skipped.
        if (rep.getRedirectUris() != null) {
            client.setRedirectUris(new LinkedHashSet<>(rep.getRedirectUris()));
        }
    }

    /**
     * Returned, not thrown, so callers write throw error(...). E.g. error(CONFLICT, "Client app
     * already exists") becomes a 409 whose JSON body is {"errorMessage":"Client app already
     * exists"}.
     */
    static WebApplicationException error(Response.Status status, String message) {
        return new WebApplicationException(message, Response.status(status).type(MediaType.APPLICATION_JSON_TYPE)
                .entity(Map.of("errorMessage", message)).build());
    }

    /**
     * Maps onto the idm ClientRepresentation that RepresentationToModel accepts, renaming
     * displayName to name and appUrl to baseUrl.
     */
    private static org.keycloak.representations.idm.ClientRepresentation toLegacy(ClientRepresentation rep) {
        org.keycloak.representations.idm.ClientRepresentation legacy = new org.keycloak.representations.idm.ClientRepresentation();
        legacy.setClientId(rep.getClientId());
        legacy.setName(rep.getDisplayName());
        legacy.setDescription(rep.getDescription());
        legacy.setProtocol(rep.getProtocol());
        legacy.setEnabled(rep.getEnabled());
        legacy.setBaseUrl(rep.getAppUrl());
        // A null set stays null instead of becoming an empty list, which keeps an absent field
        // distinct from an empty one; otherwise the set is copied in its iteration order.
        legacy.setRedirectUris(rep.getRedirectUris() == null ? null : new ArrayList<>(rep.getRedirectUris()));
        return legacy;
    }
}
