/*
 * Serves read, update and delete of one client scope that the caller has already resolved, and
 * hands the scope's protocol mappers and scope mappings to sub-resources. Each method first runs
 * the view or manage check of the admin permission evaluator against this scope, so a caller who
 * fails it changes nothing. A rename goes through validateName, which ClientScopesResource also
 * uses when creating a scope, and the new name must not match another scope of the realm.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientScopeModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.ClientScopeRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * One client scope, at /admin/realms/{realm}/client-scopes/{client-scope-id}.
 */
public class ClientScopeResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final ClientScopeModel clientScope;

    public ClientScopeResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            ClientScopeModel clientScope) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.clientScope = clientScope;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ClientScopeRepresentation getClientScope() {
        auth.clients().requireView(clientScope);
        return ModelToRepresentation.toRepresentation(clientScope);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response update(ClientScopeRepresentation rep) {
        // The manage check comes before the body check, so a caller without rights gets the
        // permission error even when the body is empty.
        auth.clients().requireManage(clientScope);
        if (rep == null) {
            throw AdminResponses.badRequest("Client scope representation is missing");
        }
        // Name checks run only for a real rename, so a null name or the current name skips them.
        // Because the new name differs from this scope's own, any match in the realm's scopes is
        // another scope; for example, renaming to an existing "email" is refused.
        if (rep.getName() != null && !rep.getName().equals(clientScope.getName())) {
            validateName(rep.getName());
            if (realm.getClientScopesStream().anyMatch(s -> s.getName().equals(rep.getName()))) {
                throw AdminResponses.exists("Client Scope " + rep.getName() + " already exists");
            }
        }
        RepresentationToModel.updateClientScope(rep, clientScope);
        return Response.noContent().build();
    }

    @DELETE
    public Response deleteClientScope() {
        auth.clients().requireManage(clientScope);
        realm.removeClientScope(clientScope.getId());
        return Response.noContent().build();
    }

    @Path("/protocol-mappers")
    public ProtocolMappersResource getProtocolMappers() {
        // The two callbacks carry the manage check and the view check for this scope, so the
        // sub-resource can enforce the scope's own permissions when it runs them.
        return new ProtocolMappersResource(session, realm, auth, clientScope,
                () -> auth.clients().requireManage(clientScope), () -> auth.clients().requireView(clientScope));
    }

    @Path("/scope-mappings")
    public ScopeMappedResource getScopeMappedResource() {
        return new ScopeMappedResource(session, realm, auth, clientScope,
                () -> auth.clients().requireManage(clientScope), () -> auth.clients().requireView(clientScope));
    }

    /**
     * A client scope is requested by its name in the {@code scope} parameter: the name must be given and hold no
     * spaces.
     */
    static void validateName(String name) {
        // Null is tested first so that isBlank is never called on it. Both "" and "   " are
        // reported as missing, while "my scope" passes this test and fails the space check below.
        if (name == null || name.isBlank()) {
            throw AdminResponses.badRequest("Client scope name is missing");
        }
        if (name.contains(" ")) {
            throw AdminResponses.badRequest("Unexpected name \"" + name + "\" for ClientScope. No spaces allowed");
        }
    }
}
