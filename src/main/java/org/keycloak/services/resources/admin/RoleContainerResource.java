/*
 * JAX-RS admin endpoints that list, create, read, update, delete and compose the roles of one
 * RoleContainerModel, which is either the realm or a client. Every endpoint under /{role-name}
 * first resolves the role through role(), which throws NotFoundException for an unknown name. It
 * then runs a require check on the AdminPermissionEvaluator before reading or changing the model.
 * Results that are streams are collected with toList() and reopened, so every element is mapped
 * before the method returns. The static helpers receive the session, realm and evaluator as
 * arguments rather than reading fields, and the endpoints delegate updating, deleting and id-based
 * composite changes to them.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.common.Profile;
import org.keycloak.models.ClientModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleContainerModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * The roles of a realm, at /admin/realms/{realm}/roles (and of a client, at .../clients/{client-uuid}/roles).
 */
public class RoleContainerResource {

    /**
     * Supplies the transaction manager used to roll back createRole, the role store for lookups by
     * id, and the user store for role members.
     */
    private final KeycloakSession session;
    /**
     * Scopes client and composite-role lookups and holds the default role that deleteRole refuses
     * to remove.
     */
    private final RealmModel realm;
    /**
     * Every endpoint calls a require check on this before it reads or changes roles, groups or
     * users.
     */
    private final AdminPermissionEvaluator auth;
    /**
     * The realm or client whose roles are listed, searched, created and looked up by name.
     */
    private final RoleContainerModel roleContainer;

    public RoleContainerResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            RoleContainerModel roleContainer) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.roleContainer = roleContainer;
    }

    /**
     * Lists the container's roles, paged by first and max, which pass straight to the container's
     * stream methods. Representations are brief unless briefRepresentation=false.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getRoles(@QueryParam("search") String search,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        // The list right is checked on the container because this path names no single role.
        auth.roles().requireList(roleContainer);
        // The null test comes first, so isBlank is never called on null. A blank search such as "
        // " lists all roles. A search of "  admin " is trimmed to "admin" before matching.
        Stream<RoleModel> roles = search == null || search.isBlank()
                ? roleContainer.getRolesStream(firstResult, maxResults)
                : roleContainer.searchForRolesStream(search.trim(), firstResult, maxResults);
        // The mapping function is chosen once per request, not once per role.
        return roles.map(briefRepresentation ? ModelToRepresentation::toBriefRepresentation
                : ModelToRepresentation::toRepresentation).toList().stream();
    }

    /**
     * Creates a role in the container from its name, description, attributes and composites.
     * Validation runs before any write, and every write rolls back together if a later step fails.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response createRole(RoleRepresentation rep) {
        auth.roles().requireManage(roleContainer);
        // A null body, a null name and a whitespace-only name all get the same bad-request
        // response before the container is touched.
        if (rep == null || rep.getName() == null || rep.getName().isBlank()) {
            throw AdminResponses.badRequest("Role name is missing");
        }
        // The name is checked before addRole. A ModelDuplicateException from addRole is mapped
        // below to the same conflict response.
        if (roleContainer.getRole(rep.getName()) != null) {
            throw AdminResponses.exists("Role with name " + rep.getName() + " already exists");
        }
        try {
            // The role is created first and then filled in, so failures in the steps below occur
            // after the role already exists in the transaction.
            RoleModel role = roleContainer.addRole(rep.getName());
            role.setDescription(rep.getDescription());
            if (rep.getAttributes() != null) {
                rep.getAttributes().forEach(role::setAttribute);
            }
            // Composites are applied only when isComposite() is true. A representation that lists
            // composites but has composite set to false gets none.
            if (rep.isComposite() && rep.getComposites() != null) {
                addComposites(role, rep.getComposites());
            }
        } catch (WebApplicationException e) {
            // NotFoundException from the composite lookup is a WebApplicationException. The
            // transaction is marked rollback-only so the role created above is not committed, and
            // the original error is rethrown to the client.
            session.getTransactionManager().setRollbackOnly();
            throw e;
        } catch (ModelDuplicateException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists("Role with name " + rep.getName() + " already exists");
        }
        return AdminResponses.created(rep.getName());
    }

    /**
     * Returns the full representation of one role. The role must be resolved first because the
     * view check takes the RoleModel.
     */
    @Path("/{role-name}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public RoleRepresentation getRole(@PathParam("role-name") String roleName) {
        RoleModel role = role(roleName);
        auth.roles().requireView(role);
        return ModelToRepresentation.toRepresentation(role);
    }

    /**
     * Applies a partial update through the static updateRole and answers 204 No Content.
     */
    @Path("/{role-name}")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateRole(@PathParam("role-name") String roleName, RoleRepresentation rep) {
        RoleModel role = role(roleName);
        auth.roles().requireManage(role);
        updateRole(session, rep, role);
        return Response.noContent().build();
    }

    /**
     * Deletes the role through the static deleteRole, which refuses the realm's default role.
     */
    @Path("/{role-name}")
    @DELETE
    public void deleteRole(@PathParam("role-name") String roleName) {
        RoleModel role = role(roleName);
        auth.roles().requireManage(role);
        deleteRole(realm, role);
    }

    /**
     * Returns the role's composites as brief representations, mixing realm and client roles.
     */
    @Path("/{role-name}/composites")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getRoleComposites(@PathParam("role-name") String roleName) {
        RoleModel role = role(roleName);
        auth.roles().requireView(role);
        return role.getCompositesStream().map(ModelToRepresentation::toBriefRepresentation).toList().stream();
    }

    /**
     * Adds composites to the role. Each listed role is found by its id, not its name, and must
     * pass the map-composite check.
     */
    @Path("/{role-name}/composites")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void addComposites(@PathParam("role-name") String roleName, List<RoleRepresentation> roles) {
        RoleModel role = role(roleName);
        auth.roles().requireManage(role);
        addComposites(session, realm, auth, role, roles);
    }

    /**
     * Removes composites found by id. Only the manage right on the parent role is checked; no
     * map-composite check is made on each removed role.
     */
    @Path("/{role-name}/composites")
    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    public void deleteComposites(@PathParam("role-name") String roleName, List<RoleRepresentation> roles) {
        RoleModel role = role(roleName);
        auth.roles().requireManage(role);
        deleteComposites(session, realm, role, roles);
    }

    /**
     * Returns the role's composites that belong to one client. The client is found by its internal
     * id, whereas createRole's composites name clients by clientId.
     */
    @Path("/{role-name}/composites/clients/{client-uuid}")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getClientRoleComposites(@PathParam("role-name") String roleName,
            @PathParam("client-uuid") String clientUuid) {
        RoleModel role = role(roleName);
        auth.roles().requireView(role);
        ClientModel client = realm.getClientById(clientUuid);
        if (client == null) {
            throw new NotFoundException("Could not find client");
        }
        // isClientRole is tested first, so getContainerId is compared only for client roles.
        return role.getCompositesStream().filter(r -> r.isClientRole() && r.getContainerId().equals(client.getId()))
                .map(ModelToRepresentation::toBriefRepresentation).toList().stream();
    }

    /**
     * Returns only the realm-level composites, meaning those for which isClientRole() is false.
     */
    @Path("/{role-name}/composites/realm")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RoleRepresentation> getRealmRoleComposites(@PathParam("role-name") String roleName) {
        RoleModel role = role(roleName);
        auth.roles().requireView(role);
        return role.getCompositesStream().filter(r -> !r.isClientRole()).map(ModelToRepresentation::toBriefRepresentation)
                .toList().stream();
    }

    /**
     * Lists the groups that have this role mapped directly. It scans every group of the realm and
     * compares role ids, so the cost grows with the realm's group count, not with the number of
     * matches.
     */
    @Path("/{role-name}/groups")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<GroupRepresentation> getGroupsInRole(@PathParam("role-name") String roleName,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation) {
        RoleModel role = role(roleName);
        auth.roles().requireView(role);
        // The group list right is needed as well, because the answer reveals groups.
        auth.groups().requireList();
        // Sorting by name before paging keeps pages consistent for unchanged data. For example,
        // first=10 and max=5 return the 11th to 15th matching groups in name order.
        Stream<GroupModel> groups = realm.getGroupsStream()
                .filter(g -> g.getRoleMappingsStream().anyMatch(r -> r.getId().equals(role.getId())))
                .sorted(Comparator.comparing(GroupModel::getName));
        return page(groups, firstResult, maxResults).map(g -> briefRepresentation
                ? ModelToRepresentation.groupToBriefRepresentation(g) : ModelToRepresentation.toRepresentation(g, true))
                .toList().stream();
    }

    /**
     * Reports management permissions for the role. The reference is always returned with enabled
     * set to false and no other fields set.
     */
    @Path("/{role-name}/management/permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference getManagementPermissions(@PathParam("role-name") String roleName) {
        RoleModel role = role(roleName);
        auth.roles().requireView(role);
        ManagementPermissionReference ref = new ManagementPermissionReference();
        ref.setEnabled(false);
        return ref;
    }

    /**
     * Requires the manage right on the role and the ADMIN_FINE_GRAINED_AUTHZ feature, then returns
     * the reference it was sent.
     */
    @Path("/{role-name}/management/permissions")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference setManagementPermissionsEnabled(@PathParam("role-name") String roleName,
            ManagementPermissionReference ref) {
        // The role is resolved inside the manage check, so an unknown name yields 404 before the
        // feature flag is read.
        auth.roles().requireManage(role(roleName));
        if (!Profile.isFeatureEnabled(Profile.Feature.ADMIN_FINE_GRAINED_AUTHZ)) {
            throw AdminResponses.badRequest("Feature not enabled");
        }
        return ref;
    }

    /**
     * Lists the users who hold the role. The role view right and the user query right are both
     * required.
     */
    @Path("/{role-name}/users")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<UserRepresentation> getUsersInRole(@PathParam("role-name") String roleName,
            @QueryParam("briefRepresentation") @DefaultValue("true") Boolean briefRepresentation,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults) {
        RoleModel role = role(roleName);
        auth.roles().requireView(role);
        auth.users().requireQuery();
        // A null briefRepresentation counts as true, the same as when the parameter is absent.
        boolean brief = briefRepresentation == null || briefRepresentation;
        // The user store pages before the canView filter. A page can therefore hold fewer than max
        // users even when more users follow.
        return session.users().getRoleMembersStream(realm, role, firstResult, maxResults)
                .filter(user -> auth.users().canView(user)).map(user -> brief
                ? ModelToRepresentation.toBriefRepresentation(user) : ModelToRepresentation.toRepresentation(session, realm, user))
                .toList().stream();
    }

    /**
     * Looks up a role by name in this container only. A client role is therefore not found through
     * the realm's container, and the reverse also holds. An unknown name yields 404
     * NotFoundException.
     */
    private RoleModel role(String name) {
        RoleModel role = roleContainer.getRole(name);
        if (role == null) {
            throw new NotFoundException("Could not find role");
        }
        return role;
    }

    /**
     * Adds composites named by role name for createRole. Realm roles are taken from getRealm(),
     * and client roles from a map of clientId to role names. Each role must exist and pass
     * requireMapComposite before it is added. The first failure stops the loop, leaving earlier
     * roles already added, and createRole's rollback then discards them.
     */
    private void addComposites(RoleModel role, RoleRepresentation.Composites composites) {
        if (composites.getRealm() != null) {
            for (String name : composites.getRealm()) {
                RoleModel composite = realm.getRole(name);
                if (composite == null) {
                    throw new NotFoundException("Could not find composite role");
                }
                auth.roles().requireMapComposite(composite);
                role.addCompositeRole(composite);
            }
        }
        if (composites.getClient() != null) {
            for (Map.Entry<String, List<String>> entry : composites.getClient().entrySet()) {
                // Map keys are clientIds, resolved with getClientByClientId rather than by
                // internal id.
                ClientModel client = realm.getClientByClientId(entry.getKey());
                if (client == null) {
                    throw new NotFoundException("Could not find client");
                }
                for (String name : entry.getValue()) {
                    RoleModel composite = client.getRole(name);
                    if (composite == null) {
                        throw new NotFoundException("Could not find composite role");
                    }
                    auth.roles().requireMapComposite(composite);
                    role.addCompositeRole(composite);
                }
            }
        }
    }

    /**
     * Applies a partial update. A null name or description leaves that value unchanged. A
     * different name renames the role, but only if no role in the same container already has it. A
     * non-null attribute map replaces the role's attributes: keys missing from the map are removed
     * and the others are set. For example, existing {a, b} updated with {b, c} removes a,
     * overwrites b and adds c. An empty map removes every attribute.
     */
    static void updateRole(KeycloakSession session, RoleRepresentation rep, RoleModel role) {
        if (rep == null) {
            throw AdminResponses.badRequest("Role representation is missing");
        }
        // Sending the current name is a no-op, so the collision check never finds the role itself.
        if (rep.getName() != null && !rep.getName().equals(role.getName())) {
            if (rep.getName().isBlank()) {
                throw AdminResponses.badRequest("Role name is missing");
            }
            // The collision check uses the role's own container, so a realm role and a client role
            // may share a name.
            if (role.getContainer().getRole(rep.getName()) != null) {
                throw AdminResponses.exists("Role with name " + rep.getName() + " already exists");
            }
            role.setName(rep.getName());
        }
        if (rep.getDescription() != null) {
            role.setDescription(rep.getDescription());
        }
        if (rep.getAttributes() != null) {
            for (String name : role.getAttributes().keySet()) {
                if (!rep.getAttributes().containsKey(name)) {
                    role.removeAttribute(name);
                }
            }
            rep.getAttributes().forEach(role::setAttribute);
        }
    }

    /**
     * Deletes a role unless it is the realm's default role, compared by id. The null check lets
     * realms without a default role delete freely.
     */
    static void deleteRole(RealmModel realm, RoleModel role) {
        if (realm.getDefaultRole() != null && realm.getDefaultRole().getId().equals(role.getId())) {
            throw AdminResponses.badRequest(role.getName() + " is the default role of the realm and cannot be removed.");
        }
        // Removal goes through the role's own container, so this works for both realm roles and
        // client roles.
        role.getContainer().removeRole(role);
    }

    /**
     * Resolves a composite by id within the realm. The representation's name is ignored, and both
     * a null id and an unknown id yield 404.
     */
    static RoleModel compositeRole(KeycloakSession session, RealmModel realm, RoleRepresentation rep) {
        RoleModel composite = rep.getId() == null ? null : session.roles().getRoleById(realm, rep.getId());
        if (composite == null) {
            throw new NotFoundException("Could not find composite role");
        }
        return composite;
    }

    /**
     * Adds each listed role by id after the map-composite check. A null list does nothing. If one
     * entry fails, the entries before it have already been added when the exception propagates.
     */
    static void addComposites(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, RoleModel role,
            List<RoleRepresentation> composites) {
        if (composites == null) {
            return;
        }
        for (RoleRepresentation rep : composites) {
            RoleModel composite = compositeRole(session, realm, rep);
            auth.roles().requireMapComposite(composite);
            role.addCompositeRole(composite);
        }
    }

    /**
     * Removes each listed role by id. A null list does nothing, and the first id that does not
     * resolve stops the loop with 404.
     */
    static void deleteComposites(KeycloakSession session, RealmModel realm, RoleModel role, List<RoleRepresentation> composites) {
        if (composites == null) {
            return;
        }
        for (RoleRepresentation rep : composites) {
            role.removeCompositeRole(compositeRole(session, realm, rep));
        }
    }

    /**
     * Pages a stream in memory. It skips only when first > 0 and limits only when max >= 0, so
     * null or negative values are ignored. For example, first=-3 and max=-1 return the whole
     * stream, while first=2 and max=0 return nothing.
     */
    static <T> Stream<T> page(Stream<T> stream, Integer first, Integer max) {
        if (first != null && first > 0) {
            stream = stream.skip(first);
        }
        if (max != null && max >= 0) {
            stream = stream.limit(max);
        }
        return stream;
    }
}
