/*
 * Serves one client's resource server: reading and changing its settings, importing and exporting
 * its whole setup, and handing the permission, policy, resource and scope sub-paths to their own
 * resources. The server entity is looked up once from the client id and shared by all methods.
 * update and importSettings check manage rights before writing. exportSettings returns settings,
 * resources, policies and scopes, with the ids of the server, resources, scopes and foreign owners
 * cleared.
 */
package org.keycloak.authorization.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Comparator;
import java.util.stream.Collectors;

import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;
import org.keycloak.representations.idm.authorization.ResourceServerRepresentation;
import org.keycloak.representations.idm.authorization.ScopeRepresentation;
import org.keycloak.services.resources.admin.AdminResponses;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * The resource server of a client, at .../authz/resource-server.
 */
public class ResourceServerService {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final ClientModel client;
    private final ResourceServerEntity server;

    public ResourceServerService(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.client = client;
        // Resolved once, so every method reads or changes this same entity.
        this.server = session.getProvider(StoreFactory.class).findResourceServer(client.getId());
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ResourceServerRepresentation findById() {
        return ModelToRepresentation.toRepresentation(server, client);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(ResourceServerRepresentation server) {
        AuthorizationService.requireManage(auth, client);
        if (server.getPolicyEnforcementMode() != null) {
            // this.server is the stored entity; the plain name server here is the request body.
            this.server.setPolicyEnforcementMode(server.getPolicyEnforcementMode());
        }
        if (server.getDecisionStrategy() != null) {
            this.server.setDecisionStrategy(server.getDecisionStrategy());
        }
        this.server.setAllowRemoteResourceManagement(server.isAllowRemoteResourceManagement());
        return Response.noContent().build();
    }

    @Path("/import")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response importSettings(ResourceServerRepresentation rep) {
        // Merges the given setup into this server after the manage check. A duplicate becomes an
        // exists answer, other model errors a bad request, and success a 204.
        AuthorizationService.requireManage(auth, client);
        try {
            RepresentationToModel.toModel(rep, server, session);
        } catch (ModelDuplicateException e) {
            throw AdminResponses.exists(e.getMessage());
        } catch (ModelException e) {
            throw AdminResponses.badRequest(e.getMessage());
        }
        return Response.noContent().build();
    }

    @Path("/permission")
    public PermissionService getPermissionTypeResource() {
        return new PermissionService(session, realm, auth, client);
    }

    @Path("/policy")
    public PolicyService getPolicyResource() {
        // Each sub-path gets a new resource built from the same session, realm, auth and client;
        // PolicyService and ResourceSetService look the server up again in their constructors.
        return new PolicyService(session, realm, auth, client);
    }

    @Path("/resource")
    public ResourceSetService getResourceSetResource() {
        return new ResourceSetService(session, realm, auth, client);
    }

    @Path("/scope")
    public ScopeService getScopeResource() {
        return new ScopeService(session, realm, auth, client);
    }

    @Path("/settings")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ResourceServerRepresentation exportSettings() {
        StoreFactory store = session.getProvider(StoreFactory.class);
        ResourceServerRepresentation rep = ModelToRepresentation.toRepresentation(server, client);
        rep.setId(null);
        rep.setResources(store.query("select r from ResourceEntity r where r.resourceServer = :server order by r.name",
                ResourceEntity.class).setParameter("server", server.getId()).getResultStream()
                .map(resource -> {
                    ResourceRepresentation resourceRep = ModelToRepresentation.toRepresentation(resource, session);
                    resourceRep.setId(null);
                    resourceRep.getScopes().forEach(scope -> scope.setId(null));
                    // the resource server's own resources go to the importing one, the others keep their owner's name
                    resourceRep.setOwner(resource.getOwner().equals(server.getId()) ? null : resourceRep.getOwner());
                    // After the line above only foreign owners are left, so this skips the
                    // server's own resources, and the others lose just the owner id.
                    if (resourceRep.getOwner() != null) {
                        resourceRep.getOwner().setId(null);
                    }
                    return resourceRep;
                }).collect(Collectors.toList()));
        // identity based policies first, then the permissions and aggregates that apply them
        rep.setPolicies(store.query("select p from PolicyEntity p where p.resourceServer = :server order by p.name",
                PolicyEntity.class).setParameter("server", server).getResultStream()
                .sorted(Comparator.comparing(policy -> policy.getAssociatedPolicies().isEmpty() ? 0 : 1))
                .map(policy -> ModelToRepresentation.toRepresentation(policy, true)).collect(Collectors.toList()));
        // Scopes are exported in name order, without ids.
        rep.setScopes(store.query("select s from ScopeEntity s where s.resourceServer = :server order by s.name",
                ScopeEntity.class).setParameter("server", server).getResultStream()
                .map(scope -> {
                    ScopeRepresentation scopeRep = ModelToRepresentation.toRepresentation(scope);
                    scopeRep.setId(null);
                    return scopeRep;
                }).collect(Collectors.toList()));
        rep.setDecisionStrategy(server.getDecisionStrategy());
        return rep;
    }
}
