/*
 * Lists the realm's client scopes, creates new ones, and resolves an id to a ClientScopeResource
 * for the per-scope operations. Creation reuses ClientScopeResource.validateName and refuses a
 * name already used in the realm, both by scanning before the insert and by catching the store's
 * duplicate error. Lookup by id runs no permission check itself; the returned resource checks view
 * or manage rights in each of its methods.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.stream.Stream;

import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.ClientScopeRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * The client scopes of a realm, at /admin/realms/{realm}/client-scopes (and /client-templates).
 */
public class ClientScopesResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public ClientScopesResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<ClientScopeRepresentation> getClientScopes() {
        auth.clients().requireListClientScopes();
        // toList() reads and converts every scope before the response is written.
        return realm.getClientScopesStream().map(ModelToRepresentation::toRepresentation).toList().stream();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createClientScope(ClientScopeRepresentation rep) {
        auth.clients().requireManageClientScopes();
        if (rep == null) {
            throw AdminResponses.badRequest("Client scope representation is missing");
        }
        // A null name fails here as missing, before the duplicate scan would compare names against
        // null.
        ClientScopeResource.validateName(rep.getName());
        if (realm.getClientScopesStream().anyMatch(s -> s.getName().equals(rep.getName()))) {
            throw AdminResponses.exists("Client Scope " + rep.getName() + " already exists");
        }
        ClientScopeModel clientScope;
        try {
            // A duplicate reported by the store itself gets the same exists error as the scan
            // above, and the transaction is marked rollback-only so the failed insert is not
            // committed.
            clientScope = RepresentationToModel.createClientScope(session, realm, rep);
        } catch (ModelDuplicateException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists("Client Scope " + rep.getName() + " already exists");
        }
        return AdminResponses.created(clientScope.getId());
    }

    @Path("/{client-scope-id}")
    public ClientScopeResource getClientScope(@PathParam("client-scope-id") String id) {
        ClientScopeModel clientScope = realm.getClientScopeById(id);
        // An unknown id ends as not found before any sub-resource is built.
        if (clientScope == null) {
            throw new NotFoundException("Could not find client scope");
        }
        return new ClientScopeResource(session, realm, auth, clientScope);
    }
}
