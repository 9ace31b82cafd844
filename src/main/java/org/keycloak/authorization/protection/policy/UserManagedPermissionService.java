/*
 * Exposes create, read, update, delete and search for owner-granted permissions, each stored as a
 * PolicyEntity of type uma under the caller's resource server. Every endpoint authenticates
 * through ProtectionService first and resolves the resource server from that result; a caller
 * authenticated as the service account of its own client passes the ownership checks for any
 * owner. Writes turn the representation into a JSON tree with node and persist it with save; reads
 * go through toRepresentation, which turns the role, group, client and user ids kept in the policy
 * config into names.
 */
package org.keycloak.authorization.protection.policy;

import java.io.IOException;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.keycloak.authorization.admin.PolicyResourceService;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.policy.provider.PolicyConfig;
import org.keycloak.authorization.protection.ProtectionService;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.ClientModel;
import org.keycloak.models.GroupModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.authorization.UmaPermissionRepresentation;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.util.JsonSerialization;

/**
 * The policy API (/authz/protection/uma-policy): permissions that resource owners grant on their resources, kept
 * as policies of type uma naming the resource. Called with the owner's token, or with a PAT.
 */
public class UserManagedPermissionService {

    /**
     * Session that supplies the store, the realm context and the role and user lookups for every
     * method.
     */
    private final KeycloakSession session;

    public UserManagedPermissionService(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Path("/{resourceId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response create(@PathParam("resourceId") String resourceId, UmaPermissionRepresentation representation) {
        AuthenticationManager.AuthResult auth = ProtectionService.authenticate(session, true);
        ResourceServerEntity server = ProtectionService.resourceServer(session, auth);
        ResourceEntity resource = session.getProvider(StoreFactory.class).find(ResourceEntity.class, resourceId);
        // The resource must exist and belong to the caller's resource server; a resource of
        // another server gets the same 400 as a missing one.
        if (resource == null || !resource.getResourceServer().equals(server.getId())) {
            throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_resource_id", "Resource [" + resourceId + "] is invalid");
        }
        // Ownership is checked before the body is inspected, so a non-owner gets 403 even when the
        // body is also invalid.
        requireOwner(auth, resource.getOwner());
        // An id in the body is rejected with 400 rather than ignored, although node would strip it
        // anyway.
        if (representation.getId() != null) {
            throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_permission", "Newly created uma policies should not have an id");
        }
        ObjectNode rep = node(representation);
        // The body's resources and owner are overwritten, so the permission always names exactly
        // this resource and its owner; for example, POST /r1 with resources [r2, r3] stores
        // resources [r1].
        rep.set("resources", JsonSerialization.mapper.valueToTree(Set.of(resource.getId())));
        rep.put("owner", resource.getOwner());
        // No existing policy is passed here, whereas update passes the one it found; the stored
        // entity is read back into the response.
        return Response.ok(toRepresentation(save(rep, server, null))).build();
    }

    /**
     * Persists the tree as a policy of type uma under the given server; a ModelException becomes
     * 400 invalid_permission with its message, and other exceptions propagate unchanged.
     */
    private PolicyEntity save(ObjectNode rep, ResourceServerEntity server, PolicyEntity policy) {
        try {
            return RepresentationToModel.toModel(rep, "uma", server, session, policy);
        } catch (ModelException e) {
            throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_permission", e.getMessage());
        }
    }

    /**
     * Shared by create and update: the id is dropped so it never reaches toModel, and
     * decisionStrategy is forced to AFFIRMATIVE whatever the client sent.
     */
    private static ObjectNode node(UmaPermissionRepresentation representation) {
        ObjectNode rep = JsonSerialization.mapper.valueToTree(representation);
        rep.remove("id");
        rep.put("decisionStrategy", "AFFIRMATIVE");
        return rep;
    }

    /**
     * pat is true when the authenticated user is the service account linked to the authenticating
     * client, and such a caller passes for every owner. Otherwise the user's id must equal owner,
     * so no user, another user or a null owner all give 403; for example, user u1 may manage
     * policies owned by u1 but not those owned by u2.
     */
    private void requireOwner(AuthenticationManager.AuthResult auth, String owner) {
        boolean pat = auth.getUser() != null && auth.getClient().getId().equals(auth.getUser().getServiceAccountClientLink());
        if (!pat && (auth.getUser() == null || !auth.getUser().getId().equals(owner))) {
            throw ProtectionService.error(Response.Status.FORBIDDEN, "request_not_allowed", "Only resource owner can access policies for resource");
        }
    }

    /**
     * Shared lookup for update, delete and findById. A missing policy, one of another type and one
     * under another resource server all give the same 404, and only then does the ownership check
     * run, so a non-owner of an existing uma policy gets 403.
     */
    private PolicyEntity policy(AuthenticationManager.AuthResult auth, String id) {
        ResourceServerEntity server = ProtectionService.resourceServer(session, auth);
        PolicyEntity policy = session.getProvider(StoreFactory.class).find(PolicyEntity.class, id);
        if (policy == null || !"uma".equals(policy.getType()) || !policy.getResourceServer().getId().equals(server.getId())) {
            throw ProtectionService.error(Response.Status.NOT_FOUND, "not_found", "Policy with [" + id + "] does not exist");
        }
        requireOwner(auth, policy.getOwner());
        return policy;
    }

    @PUT
    @Path("/{policyId}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(@PathParam("policyId") String policyId, String payload) {
        AuthenticationManager.AuthResult auth = ProtectionService.authenticate(session, true);
        // Resolving and authorizing the policy comes before parsing, so an unknown id answers 404
        // even when the body is malformed.
        PolicyEntity policy = policy(auth, policyId);
        UmaPermissionRepresentation representation;
        // The body arrives as a raw string and is parsed here, so malformed JSON becomes 400
        // invalid_permission without the parser's detail.
        try {
            representation = JsonSerialization.readValue(payload, UmaPermissionRepresentation.class);
        } catch (IOException e) {
            throw ProtectionService.error(Response.Status.BAD_REQUEST, "invalid_permission", "Invalid permission");
        }
        save(node(representation), ProtectionService.resourceServer(session, auth), policy);
        return Response.noContent().build();
    }

    @DELETE
    @Path("/{policyId}")
    public Response delete(@PathParam("policyId") String policyId) {
        AuthenticationManager.AuthResult auth = ProtectionService.authenticate(session, true);
        // policy applies the 404 and ownership checks before anything is removed; the removal
        // itself is left to PolicyResourceService.
        PolicyResourceService.remove(session.getProvider(StoreFactory.class), policy(auth, policyId));
        return Response.noContent().build();
    }

    @GET
    @Path("/{policyId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response findById(@PathParam("policyId") String policyId) {
        return Response.ok(toRepresentation(policy(ProtectionService.authenticate(session, true), policyId))).build();
    }

    /**
     * Loads every uma policy of the caller's resource server ordered by name, then filters and
     * pages in memory. A pat caller sees all of them, any other caller only its own, and a caller
     * with no user sees none. name matches as a case-sensitive substring, resource by id and scope
     * by id or name. Paging follows filtering: a null or negative first means 0 and a null or
     * negative max means no limit, so first=2, max=1 over matches [a, b, c, d] returns [c], and
     * max=0 returns an empty list.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response find(@QueryParam("name") String name, @QueryParam("resource") String resource,
            @QueryParam("scope") String scope, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResult) {
        AuthenticationManager.AuthResult auth = ProtectionService.authenticate(session, true);
        // Same service-account rule as in requireOwner, computed once for the filter below.
        boolean pat = auth.getUser() != null && auth.getClient().getId().equals(auth.getUser().getServiceAccountClientLink());
        return Response.ok(session.getProvider(StoreFactory.class).query("select p from PolicyEntity p where p.resourceServer = :server"
                + " and p.type = 'uma' order by p.name", PolicyEntity.class)
                .setParameter("server", ProtectionService.resourceServer(session, auth)).getResultStream()
                .filter(p -> pat || auth.getUser() != null && auth.getUser().getId().equals(p.getOwner()))
                .filter(p -> name == null || p.getName().contains(name))
                .filter(p -> resource == null || p.getResources().stream().anyMatch(r -> r.getId().equals(resource)))
                .filter(p -> scope == null || p.getScopes().stream().anyMatch(s -> s.getId().equals(scope) || s.getName().equals(scope)))
                .skip(firstResult == null || firstResult < 0 ? 0 : firstResult)
                .limit(maxResult == null || maxResult < 0 ? Long.MAX_VALUE : maxResult)
                .map(this::toRepresentation).collect(Collectors.toList())).build();
    }

    /**
     * Scopes are listed by name, and each id list in the policy config is resolved to readable
     * names, leaving out ids that no longer resolve; condition is copied from the config as
     * stored.
     */
    private UmaPermissionRepresentation toRepresentation(PolicyEntity policy) {
        RealmModel realm = session.getContext().getRealm();
        UmaPermissionRepresentation rep = new UmaPermissionRepresentation();
        rep.setId(policy.getId());
        rep.setName(policy.getName());
        rep.setDescription(policy.getDescription());
        rep.setScopes(policy.getScopes().stream().map(ScopeEntity::getName).collect(Collectors.toSet()));
        rep.setRoles(names(policy, "roles", id -> {
            RoleModel role = session.roles().getRoleById(realm, id);
            // A client role is rendered as clientId/roleName, for example app/view for role view
            // of client app; a realm role is its bare name.
            return role == null ? null : role.isClientRole() ? ((ClientModel) role.getContainer()).getClientId() + "/" + role.getName() : role.getName();
        }));
        rep.setGroups(names(policy, "groups", id -> {
            GroupModel group = realm.getGroupById(id);
            return group == null ? null : ModelToRepresentation.buildGroupPath(group);
        }));
        rep.setClients(names(policy, "clients", id -> {
            ClientModel client = realm.getClientById(id);
            return client == null ? null : client.getClientId();
        }));
        rep.setUsers(names(policy, "users", id -> {
            UserModel user = session.users().getUserById(realm, id);
            return user == null ? null : user.getUsername();
        }));
        rep.setCondition(policy.getConfig().get("condition"));
        return rep;
    }

    /**
     * An empty config array yields null rather than an empty set. Each item is either an object
     * whose id field is used or a plain id string. The LinkedHashSet keeps config order and
     * collapses duplicate names, and removing null drops ids that could not be resolved, so when
     * none resolve the result is an empty set, not null; for example [r1, {id: r2}, gone] gives
     * the names of r1 and r2.
     */
    private static Set<String> names(PolicyEntity policy, String key, Function<String, String> name) {
        JsonNode items = PolicyConfig.array(policy, key);
        if (items.isEmpty()) {
            return null;
        }
        Set<String> names = new java.util.LinkedHashSet<>();
        items.forEach(item -> names.add(name.apply(item.isObject() ? item.path("id").asText() : item.asText())));
        names.remove(null);
        return names;
    }
}
