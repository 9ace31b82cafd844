/*
 * Serves the policies of one client's resource server: listing them with filters and paging,
 * creating them from raw JSON, searching by exact name, listing provider types, and routing
 * sub-paths to evaluation, per-type or single-policy resources. The store and the server are
 * resolved once in the constructor, and every method works on them. Subclasses steer it through
 * type() and isPermission(). A non-null type() pins the type for filtering, creating and lookup
 * and switches responses to the typed representation, while isPermission() narrows listings to
 * permissions.
 */
package org.keycloak.authorization.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.policy.provider.PolicyProvider;
import org.keycloak.authorization.policy.provider.PolicyProviderFactory;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.services.resources.admin.AdminResponses;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.util.JsonSerialization;

/**
 * Policies of a resource server, at .../authz/resource-server/policy.
 */
public class PolicyService {

    /**
     * The types that findAll counts as permissions: with permission=true only these pass, and with
     * false only the rest pass.
     */
    static final Set<String> PERMISSION_TYPES = Set.of("resource", "scope", "uma");

    protected final KeycloakSession session;
    protected final RealmModel realm;
    protected final AdminPermissionEvaluator auth;
    protected final ClientModel client;
    protected final StoreFactory store;
    protected final ResourceServerEntity server;

    public PolicyService(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.client = client;
        this.store = session.getProvider(StoreFactory.class);
        this.server = store.findResourceServer(client.getId());
    }

    /**
     * Loads all of the server's policies in name order with one query and filters them in memory,
     * so first and max page over the filtered list. A null filter is skipped. Name matches any
     * part ignoring case, resourceType is read from the defaultResourceType config entry, and
     * scope matches a scope's id or name.
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response findAll(@QueryParam("policyId") String id, @QueryParam("name") String name,
            @QueryParam("type") String type, @QueryParam("resourceType") String resourceType,
            @QueryParam("resource") String resource, @QueryParam("scope") String scope,
            @QueryParam("permission") Boolean permission, @QueryParam("owner") String owner,
            @QueryParam("fields") String fields, @QueryParam("first") Integer firstResult,
            @QueryParam("max") Integer maxResult) {
        // A non-null type() wins over the type query value, which counts only on the untyped
        // resource.
        String policyType = type();
        // Permission resources force the filter on; elsewhere a null value keeps policies and
        // permissions alike.
        Boolean permissions = isPermission() ? Boolean.TRUE : permission;
        ResourceEntity byResource = resource == null ? null : RepresentationToModel.findResource(store, server, resource);
        // An unknown resource must end here, because a null byResource would switch the resource
        // filter off and return every policy.
        if (resource != null && byResource == null) {
            return Response.ok(java.util.List.of()).build();
        }
        // A first that is null or negative counts as 0, and a max that is null or negative counts
        // as 100. For example, first=10 with no max gives matches 11 to 110.
        return Response.ok(store.query("select p from PolicyEntity p where p.resourceServer = :server order by p.name",
                PolicyEntity.class).setParameter("server", server).getResultStream()
                .filter(p -> id == null || id.equals(p.getId()))
                .filter(p -> name == null || p.getName().toLowerCase().contains(name.toLowerCase()))
                .filter(p -> (policyType != null ? policyType : type) == null || p.getType().equals(policyType != null ? policyType : type))
                .filter(p -> permissions == null || permissions == PERMISSION_TYPES.contains(p.getType()))
                .filter(p -> owner == null || owner.equals(p.getOwner()))
                .filter(p -> resourceType == null || resourceType.equals(p.getConfig().get("defaultResourceType")))
                .filter(p -> byResource == null || p.getResources().contains(byResource))
                .filter(p -> scope == null || p.getScopes().stream().anyMatch(s -> s.getId().equals(scope) || s.getName().equals(scope)))
                .skip(firstResult == null || firstResult < 0 ? 0 : firstResult)
                .limit(maxResult == null || maxResult < 0 ? 100 : maxResult)
                .map(this::represent).collect(Collectors.toList())).build();
    }

    /**
     * The body is read as a raw string and parsed by parse, so a malformed body gets this
     * resource's own bad-request message.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response create(String payload) {
        AuthorizationService.requireManage(auth, client);
        ObjectNode rep = parse(payload);
        // On a typed resource the body's type is ignored; otherwise a missing or null type field
        // yields null through asText's default.
        String type = type() != null ? type() : rep.path("type").asText(null);
        // This tests the resolved type, so both a js body and a typed /js path are refused before
        // anything is stored.
        if ("js".equals(type)) {
            throw AdminResponses.badRequest("Script upload is disabled");
        }
        PolicyEntity policy = save(rep, type, null);
        return Response.status(Response.Status.CREATED).entity(represent(policy)).build();
    }

    /**
     * Returns the body only if it is a JSON object; malformed JSON and any other node, such as an
     * array, end in the same bad request.
     */
    static ObjectNode parse(String payload) {
        try {
            JsonNode node = JsonSerialization.mapper.readTree(payload);
            if (node instanceof ObjectNode) {
                return (ObjectNode) node;
            }
        } catch (IOException e) {
            // answered below
        }
        throw AdminResponses.badRequest("Invalid policy representation");
    }

    /**
     * Saves the representation under this resource server, with create passing null for policy.
     * Model errors become HTTP errors that carry the exception message.
     */
    PolicyEntity save(ObjectNode rep, String type, PolicyEntity policy) {
        try {
            return RepresentationToModel.toModel(rep, type, server, session, policy);
        } catch (ModelDuplicateException e) {
            throw AdminResponses.exists(e.getMessage());
        } catch (ModelException | IllegalArgumentException e) {
            throw AdminResponses.badRequest(e.getMessage());
        }
    }

    /**
     * The policy as this resource gives it: with its config here, with the properties of its type under
     * .../policy/{type}.
     */
    protected Object represent(PolicyEntity policy) {
        return type() == null ? ModelToRepresentation.toRepresentation(policy, false) : ModelToRepresentation.toTypedRepresentation(policy);
    }

    // the policy type of the resource, null for all types
    protected String type() {
        // PolicyTypeService returns its path segment here, and findAll, create, represent and
        // getResource all branch on it.
        return null;
    }

    @Path("/evaluate")
    public PolicyEvaluationService getPolicyEvaluateResource() {
        return new PolicyEvaluationService(session, realm, auth, client);
    }

    @Path("/providers")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response findPolicyProviders() {
        // Every PolicyProvider factory is cast to PolicyProviderFactory. Permission resources list
        // only resource and scope, leaving out uma; other resources list every factory not marked
        // internal.
        return Response.ok(session.getKeycloakSessionFactory().getProviderFactoriesStream(PolicyProvider.class)
                .map(PolicyProviderFactory.class::cast)
                .filter(factory -> isPermission() ? Set.of("resource", "scope").contains(factory.getId()) : !factory.isInternal())
                .map(factory -> {
                    Map<String, String> provider = new LinkedHashMap<>();
                    provider.put("type", factory.getId());
                    provider.put("name", factory.getName());
                    provider.put("group", factory.getGroup());
                    return provider;
                }).collect(Collectors.toList())).build();
    }

    @Path("/search")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response findByName(@QueryParam("name") String name, @QueryParam("fields") String fields) {
        PolicyEntity policy = name == null ? null : RepresentationToModel.findPolicy(store, server, name);
        // Whatever findPolicy matched on, only an exact, case-sensitive name match is returned;
        // anything else gives 204.
        return policy == null || !policy.getName().equals(name) ? Response.noContent().build()
                : Response.ok(represent(policy)).build();
    }

    @Path("/{type}")
    public Object getResource(@PathParam("type") String type) {
        // The segment is tried as a provider type first, and only on the untyped resource. So
        // /policy/role opens the role type if that provider is registered, while under a typed
        // resource every segment is taken as a policy id.
        if (type() == null && session.getKeycloakSessionFactory().getProviderFactory(PolicyProvider.class, type) != null) {
            return doCreatePolicyTypeResource(type);
        }
        PolicyEntity policy = store.find(PolicyEntity.class, type);
        // A policy of another resource server gets the same 404 as an unknown id.
        if (policy == null || !policy.getResourceServer().getId().equals(server.getId())) {
            throw new NotFoundException("Could not find policy");
        }
        return type() == null ? new PolicyResourceService(session, realm, auth, client, policy)
                : new PolicyTypeResourceService(session, realm, auth, client, policy);
    }

    protected PolicyTypeService doCreatePolicyTypeResource(String type) {
        return new PolicyTypeService(session, realm, auth, client, type);
    }

    /**
     * Read by findAll and findPolicyProviders; true forces the permission filter on and narrows
     * the provider list.
     */
    protected boolean isPermission() {
        return false;
    }
}
