/*
 * Serves the realm-wide group collection: listing top-level groups, searching by name or attribute
 * with an optional rebuilt ancestry tree, counting, creating or moving top-level groups, and
 * turning one group id into a GroupResource. Searches go through the private matches helper, which
 * narrows by name, then by attribute pairs, and sorts by full path; getGroups and getGroupCount
 * both rely on it. toRepresentation is shared with GroupResource so both build group
 * representations with the same brief and sub-group-count rules.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DefaultValue;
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

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * The groups of a realm, at /admin/realms/{realm}/groups.
 */
public class GroupsResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public GroupsResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<GroupRepresentation> getGroups(@QueryParam("search") String search,
            @QueryParam("q") String searchQuery, @QueryParam("exact") Boolean exact,
            @QueryParam("first") Integer firstResult, @QueryParam("max") Integer maxResults,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean briefRepresentation,
            @QueryParam("populateHierarchy") @DefaultValue("true") boolean populateHierarchy,
            @QueryParam("subGroupsCount") Boolean subGroupsCount) {
        auth.groups().requireList();
        // The sub-group count is included unless subGroupsCount=false is sent.
        boolean withCount = subGroupsCount == null || subGroupsCount;
        // With neither search nor q, only top-level groups are listed, sorted by name and paged.
        if (search == null && searchQuery == null) {
            Stream<GroupModel> groups = realm.getTopLevelGroupsStream().sorted(Comparator.comparing(GroupModel::getName));
            return RoleContainerResource.page(groups, firstResult, maxResults)
                    .map(g -> toRepresentation(g, briefRepresentation, withCount)).toList().stream();
        }
        // Collected into a list because it is either paged as-is or walked once per match to build
        // the tree.
        List<GroupModel> matches = matches(search, searchQuery, exact).toList();
        // With populateHierarchy=false the result is the flat list of matches in path order, and
        // first/max count matches.
        if (!populateHierarchy) {
            return RoleContainerResource.page(matches.stream(), firstResult, maxResults)
                    .map(g -> toRepresentation(g, briefRepresentation, withCount)).toList().stream();
        }
        // Representations are keyed by group id so an ancestor shared by several matches is built
        // once, and roots keeps the top-level groups in the order they are first reached.
        Map<String, GroupRepresentation> reps = new LinkedHashMap<>();
        List<GroupRepresentation> roots = new ArrayList<>();
        for (GroupModel match : matches) {
            GroupRepresentation child = null;
            // Walks from each match up to its root, linking each representation under its parent.
            // For matches 'a/b' and 'a/c', the first walk builds b, then a (a root) with child b;
            // the second walk builds c, finds a already known, adds c to it and stops, giving one
            // root 'a' with children b and c.
            for (GroupModel g = match; g != null; g = g.getParent()) {
                GroupRepresentation rep = reps.get(g.getId());
                boolean known = rep != null;
                if (!known) {
                    rep = toRepresentation(g, briefRepresentation, withCount);
                    reps.put(g.getId(), rep);
                    if (g.getParent() == null) {
                        roots.add(rep);
                    }
                }
                if (child != null) {
                    String childId = child.getId();
                    // Attaches the child only if its id is not already among the parent's
                    // sub-groups.
                    if (rep.getSubGroups().stream().noneMatch(c -> c.getId().equals(childId))) {
                        rep.getSubGroups().add(child);
                    }
                }
                // Once an already-built group is reached, its ancestors are already linked, so the
                // walk stops there.
                if (known) {
                    break;
                }
                child = rep;
            }
        }
        // Paging applies to roots, not matches, so max=1 returns one whole tree even if it holds
        // many matches.
        return RoleContainerResource.page(roots.stream(), firstResult, maxResults).toList().stream();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response addTopLevelGroup(GroupRepresentation rep) {
        // Checks realm-wide group manage rights, since no group exists yet to check against.
        auth.groups().requireManage();
        if (rep == null || rep.getName() == null || rep.getName().isBlank()) {
            throw AdminResponses.badRequest("Group name is missing");
        }
        // A body with an id means moving that existing group to the top level instead of creating
        // a new one.
        if (rep.getId() != null) {
            GroupModel existing = realm.getGroupById(rep.getId());
            if (existing == null) {
                throw new NotFoundException("Could not find group by id");
            }
            auth.groups().requireManage(existing);
            // A group that is already top-level is left as is and still gets 204.
            if (existing.getParentId() != null) {
                // The move is refused if another top-level group already has the moved group's
                // stored name.
                if (realm.getTopLevelGroupsStream().anyMatch(g -> g.getName().equals(existing.getName()))) {
                    throw AdminResponses.exists("Top level group named '" + existing.getName() + "' already exists.");
                }
                realm.moveGroup(existing, null);
            }
            return Response.noContent().build();
        }
        // For a new group, a top-level group with the same name (case-sensitive) is a conflict.
        if (realm.getTopLevelGroupsStream().anyMatch(g -> g.getName().equals(rep.getName()))) {
            throw AdminResponses.exists("Top level group named '" + rep.getName() + "' already exists.");
        }
        GroupModel group;
        try {
            // The store may still report a duplicate that the scan missed; rollback-only keeps any
            // partial write from being committed.
            group = realm.createGroup(rep.getName());
        } catch (ModelDuplicateException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists(e.getMessage());
        }
        // The rest of the body is applied only after the group exists, and the 201 response
        // carries its new id.
        RepresentationToModel.updateGroup(rep, group);
        return AdminResponses.created(group.getId());
    }

    @Path("/count")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Long> getGroupCount(@QueryParam("search") String search,
            @QueryParam("top") boolean onlyTopGroups) {
        auth.groups().requireList();
        // With a search, counts the groups whose names match (not exact) anywhere in the realm and
        // ignores top; without one, the store's count honours top.
        if (search != null) {
            return Map.of("count", matches(search, null, false).count());
        }
        return Map.of("count", realm.getGroupsCount(onlyTopGroups));
    }

    @Path("/{group-id}")
    public GroupResource getGroupById(@PathParam("group-id") String id) {
        // Resolves the path segment before any permission check, so an unknown id gives 404; each
        // GroupResource handler checks rights itself.
        GroupModel group = realm.getGroupById(id);
        if (group == null) {
            throw new NotFoundException("Could not find group by id");
        }
        return new GroupResource(session, realm, auth, group);
    }

    private Stream<GroupModel> matches(String search, String searchQuery, Boolean exact) {
        // Without search (only q given) every group in the realm is a candidate; with search, the
        // store's name search runs on the trimmed text using the exact flag.
        Stream<GroupModel> groups = search == null ? realm.getGroupsStream()
                : session.groups().searchForGroupByNameStream(realm, search.trim(), exact, null, null);
        if (searchQuery != null) {
            Map<String, String> attributes = new LinkedHashMap<>();
            // q is a whitespace-separated list of key:value pairs split at the first colon; tokens
            // without a colon or starting with one are dropped, and a repeated key keeps its last
            // value. For example 'dept:eng  loc:a:b x :y' gives dept=eng and loc=a:b.
            for (String pair : searchQuery.trim().split("\\s+")) {
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    attributes.put(pair.substring(0, colon), pair.substring(colon + 1));
                }
            }
            // A group passes only if every pair's value is among that attribute's values; an empty
            // pair map passes every group.
            groups = groups.filter(g -> attributes.entrySet().stream()
                    .allMatch(a -> g.getAttributeStream(a.getKey()).anyMatch(a.getValue()::equals)));
        }
        // Sorted by full group path, which also puts parents before their descendants.
        return groups.sorted(Comparator.comparing(ModelToRepresentation::buildGroupPath));
    }

    /**
     * Builds the shared group representation: the full form unless brief, and a sub-group count
     * taken by streaming the group's children when withCount is set.
     */
    static GroupRepresentation toRepresentation(GroupModel group, boolean brief, boolean withCount) {
        GroupRepresentation rep = ModelToRepresentation.toRepresentation(group, !brief);
        if (withCount) {
            rep.setSubGroupCount(group.getSubGroupsStream().count());
        }
        return rep;
    }
}
