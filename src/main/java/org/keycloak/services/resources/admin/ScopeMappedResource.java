/*
 * Serves the scope mappings of one scope container over REST: it lists them, adds and removes
 * realm roles, and offers the realm roles not yet in scope. Every read endpoint runs
 * viewPermission first and every write endpoint runs managePermission first, so the check the
 * caller supplied runs before any lookup or change. Realm roles in a request body are resolved by
 * realmRole, which takes an id or a name and refuses client roles. Client-role mappings go to
 * ScopeMappedClientResource, which gets the same session, realm, auth, container and both
 * permission checks.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.ScopeContainerModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.representations.idm.MappingsRepresentation;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Scope mappings of a client or client scope, at .../scope-mappings.
 */
public class ScopeMappedResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final ScopeContainerModel scopeContainer;
    /**
     * Because a Runnable returns nothing, this check can only stop a write request by throwing.
     */
    private final Runnable managePermission;
    /**
     * Works like managePermission, but guards the read endpoints.
     */
    private final Runnable viewPermission;

    public ScopeMappedResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            ScopeContainerModel scopeContainer, Runnable managePermission, Runnable viewPermission) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.scopeContainer = scopeContainer;
        this.managePermission = managePermission;
        this.viewPermission = viewPermission;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public MappingsRepresentation getScopeMappings() {
        viewPermission.run();
        // Collects every scope mapping of the container into a list and lets
        // RoleMapperResource.toMappings build the response from it.
        return RoleMapperResource.toMappings(scopeContainer.getScopeMappingsStream().toList());
    }

    /**
     * This is a sub-resource locator with no HTTP method, so JAX-RS hands the rest of the path to
     * the returned ScopeMappedClientResource. The segment is looked up with getClientById, and an
     * unknown value ends the request with 404.
     */
    @Path("/clients/{client}")
    public ScopeMappedClientResource getClientByIdScopeMappings(@PathParam("client") String client) {
        ClientModel scopedClient = realm.getClientById(client);
        if (scopedClient == null) {
            throw new NotFoundException("Could not find client");
        }
        return new ScopeMappedClientResource(session, realm, auth, scopeContainer, scopedClient, managePermission,
                viewPermission);
    }

    @Path("/realm")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getRealmScopeMappings() {
        viewPermission.run();
        // Collecting to a list and streaming again makes the mapping run now, inside this method,
        // and not while the response is written.
        return scopeContainer.getRealmScopeMappingsStream().map(ModelToRepresentation::toBriefRepresentation)
                .toList().stream();
    }

    @Path("/realm")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void addRealmScopeMappings(List<RoleRepresentation> roles) {
        // The permission check comes before the null-body test, so even an empty request needs
        // manage rights.
        managePermission.run();
        if (roles == null) {
            return;
        }
        // Each role is resolved, checked and added in turn. A role that fails the lookup or the
        // check ends the loop, and the roles before it stay added.
        for (RoleRepresentation rep : roles) {
            RoleModel role = realmRole(rep);
            // Manage rights on the container are not enough: the caller must also be allowed to
            // map this particular role as a client scope.
            auth.roles().requireMapClientScope(role);
            scopeContainer.addScopeMapping(role);
        }
    }

    @Path("/realm")
    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteRealmScopeMappings(List<RoleRepresentation> roles) {
        managePermission.run();
        List<RoleModel> toRemove = new ArrayList<>();
        // A missing body means every realm-role scope mapping is removed. For example, a container
        // mapped to realm roles A and B loses both.
        if (roles == null) {
            // The roles are copied into a list first, so no deletion happens while the container's
            // stream is still being read.
            toRemove.addAll(scopeContainer.getRealmScopeMappingsStream().toList());
        } else {
            for (RoleRepresentation rep : roles) {
                // All roles are resolved before any deletion, so one unknown role fails the
                // request with 404 and nothing is removed.
                toRemove.add(realmRole(rep));
            }
        }
        toRemove.forEach(scopeContainer::deleteScopeMapping);
    }

    /**
     * The id wins when it is present; otherwise the name is looked up in the realm. For example,
     * {name: "admin"} leads to realm.getRole("admin"). With neither set, or when the role found is
     * a client role, it throws NotFoundException (404).
     */
    private RoleModel realmRole(RoleRepresentation rep) {
        RoleModel role = rep.getId() != null ? session.roles().getRoleById(realm, rep.getId())
                : rep.getName() == null ? null : realm.getRole(rep.getName());
        if (role == null || role.isClientRole()) {
            throw new NotFoundException("Role not found");
        }
        return role;
    }

    @Path("/realm/available")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getAvailableRealmScopeMappings() {
        viewPermission.run();
        // Offers the realm roles for which hasScope is false and which the caller may map. Roles
        // the caller may not map are left out of the list; no error is raised for them.
        return realm.getRolesStream().filter(r -> !scopeContainer.hasScope(r)).filter(auth.roles()::canMapClientScope)
                .map(ModelToRepresentation::toBriefRepresentation).toList().stream();
    }

    @Path("/realm/composite")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getCompositeRealmScopeMappings(@QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        viewPermission.run();
        // Walks every realm role and keeps those for which hasScope is true, instead of reading
        // the container's own list as /realm does. briefRepresentation defaults to true; false
        // returns the full representation.
        return realm.getRolesStream().filter(scopeContainer::hasScope).map(briefRepresentation
                ? ModelToRepresentation::toBriefRepresentation : ModelToRepresentation::toRepresentation)
                .toList().stream();
    }
}
