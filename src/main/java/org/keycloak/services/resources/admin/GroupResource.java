/*
 * Serves the admin REST operations on a single group: reading it with the caller's access flags,
 * updating or renaming it, deleting it, listing, creating or moving child groups, paging its
 * members and handing off role mappings. Each handler first asks the shared
 * AdminPermissionEvaluator for view or manage rights on the group, then works on the GroupModel
 * and RealmModel given at construction. Sibling names are checked for clashes before any write,
 * both for renames and for new or moved children. A ModelDuplicateException from the store marks
 * the transaction rollback-only before a conflict is returned.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import java.net.URI;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.keycloak.common.Profile;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * One group, at /admin/realms/{realm}/groups/{group-id}.
 */
public class GroupResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    /**
     * The group every handler acts on; GroupsResource.getGroupById only builds this resource after
     * finding the group, so handlers here do not check it for null.
     */
    private final GroupModel group;

    public GroupResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, GroupModel group) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.group = group;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public GroupRepresentation getGroup() {
        // The view check runs before anything is read, so the representation and the flags below
        // are only built for callers who pass it.
        auth.groups().requireView(group);
        // A full representation (brief is false) that includes the sub-group count (withCount is
        // true).
        GroupRepresentation rep = GroupsResource.toRepresentation(group, false, true);
        // Each flag is computed on its own, so a caller who can view but not manage gets view=true
        // and manage=false and can hide the actions it may not take.
        Map<String, Boolean> access = new HashMap<>();
        access.put("view", auth.groups().canView(group));
        access.put("viewMembers", auth.groups().canViewMembers(group));
        access.put("manage", auth.groups().canManage(group));
        access.put("manageMembership", auth.groups().canManageMembership(group));
        // Filled from the same check as manageMembership, so the two keys always hold the same
        // value.
        access.put("manageGroupMembership", auth.groups().canManageMembership(group));
        rep.setAccess(access);
        return rep;
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateGroup(GroupRepresentation rep) {
        auth.groups().requireManage(group);
        // The body is validated after the manage check, so a caller without rights gets the
        // permission failure rather than this 400.
        if (rep == null) {
            throw AdminResponses.badRequest("Group representation is missing");
        }
        // Checks only run when a name is sent and differs from the current one; an unchanged name
        // would otherwise match the group itself in the sibling scan below, and a null name skips
        // the checks.
        if (rep.getName() != null && !rep.getName().equals(group.getName())) {
            if (rep.getName().isBlank()) {
                throw AdminResponses.badRequest("Group name is missing");
            }
            // Siblings are the parent's children, or the realm's top-level groups for a root
            // group, compared case-sensitively; renaming 'b' under 'a' to 'c' fails if 'a' already
            // has a child named 'c'.
            if (siblings(group.getParent()).anyMatch(g -> g.getName().equals(rep.getName()))) {
                throw AdminResponses.exists("Sibling group named '" + rep.getName() + "' already exists.");
            }
        }
        // Applied only after every check has passed, so a rejected request leaves the group
        // untouched.
        RepresentationToModel.updateGroup(rep, group);
        return Response.noContent().build();
    }

    @DELETE
    public void deleteGroup() {
        auth.groups().requireManage(group);
        realm.removeGroup(group);
    }

    @Path("/children")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<GroupRepresentation> getSubGroups(@QueryParam("search") String search,
            @QueryParam("exact") Boolean exact, @QueryParam("first") Integer first, @QueryParam("max") Integer max,
            @QueryParam("briefRepresentation") Boolean briefRepresentation,
            @QueryParam("subGroupsCount") Boolean subGroupsCount) {
        auth.groups().requireView(group);
        // Sorted by name before filtering and paging, so the same first/max always select the same
        // children.
        Stream<GroupModel> children = group.getSubGroupsStream().sorted(Comparator.comparing(GroupModel::getName));
        if (search != null && !search.isBlank()) {
            String lower = search.trim().toLowerCase();
            // With exact=true the trimmed search is compared case-sensitively with the whole name;
            // otherwise it is a case-insensitive substring test, so search ' Dev ' matches
            // 'devops' and 'MyDev', but with exact=true it matches only 'Dev'.
            children = children.filter(g -> exact != null && exact ? g.getName().equals(search.trim())
                    : g.getName().toLowerCase().contains(lower));
        }
        // A missing briefRepresentation means a full representation, while a missing
        // subGroupsCount means the count is included.
        boolean brief = briefRepresentation != null && briefRepresentation;
        boolean withCount = subGroupsCount == null || subGroupsCount;
        // Paging runs after filtering, so first and max count matching children only; toList
        // forces the mapping to run inside this call rather than when the response is written.
        return RoleContainerResource.page(children, first, max).map(g -> GroupsResource.toRepresentation(g, brief, withCount))
                .toList().stream();
    }

    @Path("/children")
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response addChild(GroupRepresentation rep) {
        auth.groups().requireManage(group);
        // A name is required even when the body only identifies an existing group to move by id.
        if (rep == null || rep.getName() == null || rep.getName().isBlank()) {
            throw AdminResponses.badRequest("Group name is missing");
        }
        // A body with an id means moving that existing group under this one instead of creating a
        // new one.
        if (rep.getId() != null) {
            GroupModel child = realm.getGroupById(rep.getId());
            if (child == null) {
                throw new NotFoundException("Could not find child by id");
            }
            // The caller needs manage rights on both the new parent and the group being moved.
            auth.groups().requireManage(child);
            // Walks from this group up to the root; finding the child on that path means the move
            // would create a cycle, so moving 'a' under its grandchild 'a/b/c' finds 'a' at the
            // third step and fails.
            for (GroupModel g = group; g != null; g = g.getParent()) {
                if (g.getId().equals(child.getId())) {
                    throw AdminResponses.badRequest("Cannot move group into itself or its own sub-group");
                }
            }
            // A child already under this group is left as is and still gets 204; the clash check
            // uses the child's stored name, not the name in the body.
            if (!group.getId().equals(child.getParentId())) {
                if (group.getSubGroupsStream().anyMatch(g -> g.getName().equals(child.getName()))) {
                    throw AdminResponses.exists("Sibling group named '" + child.getName() + "' already exists.");
                }
                realm.moveGroup(child, group);
            }
            return Response.noContent().build();
        }
        // For a new child, an existing sibling with the same name (case-sensitive) is a conflict.
        if (group.getSubGroupsStream().anyMatch(g -> g.getName().equals(rep.getName()))) {
            throw AdminResponses.exists("Sibling group named '" + rep.getName() + "' already exists.");
        }
        GroupModel child;
        try {
            // The store may still report a duplicate that the scan above missed; rollback-only
            // keeps any partial write from being committed.
            child = realm.createGroup(null, rep.getName(), group);
        } catch (ModelDuplicateException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists(e.getMessage());
        }
        // The group is created with only its name and parent, and the rest of the body is applied
        // afterwards.
        RepresentationToModel.updateGroup(rep, child);
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        // Without a current request context the location is just the child's id as a relative
        // path; otherwise it is the child's own admin URL under /groups, not under this group's
        // /children.
        URI location = request == null ? UriBuilder.fromPath("").path(child.getId()).build()
                : request.getUriInfo().getBaseUriBuilder().path("admin/realms").path(realm.getName()).path("groups")
                        .path(child.getId()).build();
        // Answers 201 with the full representation of the new child as the body.
        return Response.created(location).entity(ModelToRepresentation.toRepresentation(child, true))
                .type(MediaType.APPLICATION_JSON_TYPE).build();
    }

    @Path("/management/permissions")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference getManagementPermissions() {
        auth.groups().requireView(group);
        ManagementPermissionReference ref = new ManagementPermissionReference();
        // Always reports permissions as disabled.
        ref.setEnabled(false);
        return ref;
    }

    @Path("/management/permissions")
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public ManagementPermissionReference setManagementPermissionsEnabled(ManagementPermissionReference ref) {
        auth.groups().requireManage(group);
        // Rejects the request when the fine-grained authorization feature is off; when it is on,
        // the reference is returned as received and nothing is stored.
        if (!Profile.isFeatureEnabled(Profile.Feature.ADMIN_FINE_GRAINED_AUTHZ)) {
            throw AdminResponses.badRequest("Feature not enabled");
        }
        return ref;
    }

    @Path("/members")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<UserRepresentation> getMembers(@QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResults, @QueryParam("briefRepresentation") Boolean briefRepresentation) {
        auth.groups().requireViewMembers(group);
        // A missing or negative first becomes 0 and a missing or negative max becomes 100, so
        // first=-5 with no max reads members 0 to 99; max=0 stays 0.
        int offset = firstResult == null || firstResult < 0 ? 0 : firstResult;
        int limit = maxResults == null || maxResults < 0 ? 100 : maxResults;
        boolean brief = briefRepresentation != null && briefRepresentation;
        // Brief representations skip the session-dependent conversion; toList runs the mapping
        // inside this call.
        return session.users().getGroupMembersStream(realm, group, offset, limit).map(user -> brief
                ? ModelToRepresentation.toBriefRepresentation(user) : ModelToRepresentation.toRepresentation(session, realm, user))
                .toList().stream();
    }

    @Path("/role-mappings")
    public RoleMapperResource getRoleMappings() {
        // Passes this group's manage and view checks to the role mapper as callbacks, so that
        // resource can run them itself when it handles a request.
        return new RoleMapperResource(session, realm, auth, group, () -> auth.groups().requireManage(group),
                () -> auth.groups().requireView(group));
    }

    /**
     * The groups that share a parent with a group: the realm's top-level groups when the parent is
     * null, otherwise that parent's children.
     */
    private Stream<GroupModel> siblings(GroupModel parent) {
        return parent == null ? realm.getTopLevelGroupsStream() : parent.getSubGroupsStream();
    }
}
