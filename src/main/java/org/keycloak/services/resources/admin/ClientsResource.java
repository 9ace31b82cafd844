/*
 * Lists, creates and resolves the clients of a realm. Listing first requires list rights, then
 * picks its source from the query parameters and shapes each entry by whether the caller may view
 * clients. Creation runs client policies, URL checks and a duplicate check before the client and
 * its service account are stored. getClient turns an id into a ClientResource, which handles
 * everything under one client.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.ForbiddenException;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyEvent;
import org.keycloak.services.managers.ClientManager;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * The clients of a realm, at /admin/realms/{realm}/clients.
 */
public class ClientsResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public ClientsResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientRepresentation> getClients(@QueryParam("clientId") String clientId,
            @QueryParam("viewableOnly") boolean viewableOnly, @QueryParam("search") boolean search,
            @QueryParam("q") String searchQuery, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults) {
        auth.clients().requireList();
        Stream<ClientModel> clients;
        // A non-blank clientId takes precedence over q. With search set to true it runs a paged
        // partial search; otherwise it does an exact lookup that yields zero or one client and
        // ignores first and max.
        if (clientId != null && !clientId.isBlank()) {
            clients = search ? realm.searchClientByClientIdStream(clientId.trim(), firstResult, maxResults)
                    : Stream.ofNullable(realm.getClientByClientId(clientId.trim()));
        } else if (searchQuery != null) {
            Map<String, String> attributes = new HashMap<>();
            // q holds whitespace-separated key:value pairs, each split at its first colon; pairs
            // with no colon or starting with one are dropped. For example, "type:public env:a:b
            // junk :x" gives {type=public, env=a:b}, and a repeated key keeps its last value.
            for (String pair : searchQuery.trim().split("\\s+")) {
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    attributes.put(pair.substring(0, colon), pair.substring(colon + 1));
                }
            }
            // A client matches when every parsed pair equals that client's attribute, so an empty
            // map matches every client. Paging is applied after the filter.
            clients = RoleContainerResource.page(realm.getClientsStream().filter(c -> attributes.entrySet().stream()
                    .allMatch(a -> a.getValue().equals(c.getAttribute(a.getKey())))), firstResult, maxResults);
        } else {
            clients = realm.getClientsStream(firstResult, maxResults);
        }
        boolean canView = auth.clients().canView();
        // With viewableOnly set, a caller lacking view rights gets an empty list rather than
        // reduced entries.
        if (viewableOnly && !canView) {
            return Stream.empty();
        }
        return clients.map(client -> {
            ClientRepresentation rep;
            if (canView) {
                rep = ModelToRepresentation.toRepresentation(client, session);
            } else {
                // Without view rights, an entry exposes only id, clientId and description.
                rep = new ClientRepresentation();
                rep.setId(client.getId());
                rep.setClientId(client.getClientId());
                rep.setDescription(client.getDescription());
            }
            // Each entry carries the caller's access flags for that client, taken from
            // ClientResource.access.
            rep.setAccess(ClientResource.access(auth, client));
            return rep;
        }).toList().stream();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createClient(ClientRepresentation rep) {
        auth.clients().requireCreateClient();
        if (rep == null || rep.getClientId() == null || rep.getClientId().isBlank()) {
            throw AdminResponses.badRequest("Client id is missing");
        }
        // Client policies see the raw representation before URL and duplicate checks; the null
        // existing client marks this as a registration.
        ClientResource.triggerClientPolicies(session, auth, ClientPolicyEvent.REGISTER, null, rep);
        ClientResource.validateUrls(rep);
        if (realm.getClientByClientId(rep.getClientId()) != null) {
            throw AdminResponses.exists("Client " + rep.getClientId() + " already exists");
        }
        ClientModel client;
        try {
            // The insert and the service-account setup share one try block, so a failure in either
            // marks the whole transaction for rollback. A duplicate error becomes an exists
            // response, and any other model error becomes a bad request carrying its message.
            client = ClientManager.createClient(session, realm, rep);
            ClientResource.enableServiceAccount(session, realm, client);
        } catch (ModelDuplicateException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists("Client " + rep.getClientId() + " already exists");
        } catch (ModelException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.badRequest(e.getMessage());
        }
        return AdminResponses.created(client.getId());
    }

    @Path("/{client-uuid}")
    public ClientResource getClient(@PathParam("client-uuid") String id) {
        ClientModel client = realm.getClientById(id);
        if (client == null) {
            // Callers who may list clients learn that the id is unknown; others get Forbidden
            // instead.
            if (auth.clients().canList()) {
                throw new NotFoundException("Could not find client");
            }
            throw new ForbiddenException();
        }
        return new ClientResource(session, realm, auth, client);
    }
}
