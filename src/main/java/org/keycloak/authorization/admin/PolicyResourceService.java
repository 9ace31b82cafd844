/*
 * Admin endpoints for one policy that the caller has already loaded: read it, list its associated
 * and dependent policies, its resources and its scopes, update it and delete it. Reads run no
 * further check here, while update and delete call requireManage first. Updates go through
 * PolicyService.save with the policy's stored type; deletes go through the static remove, which
 * first clears references to the policy.
 */
package org.keycloak.authorization.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Map;
import java.util.stream.Collectors;

import org.keycloak.authorization.jpa.entities.PermissionTicketEntity;
import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * One policy, at .../policy/{policy-id}.
 */
public class PolicyResourceService {

    protected final KeycloakSession session;
    protected final RealmModel realm;
    protected final AdminPermissionEvaluator auth;
    protected final ClientModel client;
    protected final PolicyEntity policy;

    public PolicyResourceService(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, ClientModel client,
            PolicyEntity policy) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.client = client;
        this.policy = policy;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response findById(@QueryParam("fields") String fields) {
        return Response.ok(represent(policy)).build();
    }

    /**
     * Overridable hook that shapes the body of findById; by default the policy goes through
     * ModelToRepresentation with the flag false.
     */
    protected Object represent(PolicyEntity policy) {
        return ModelToRepresentation.toRepresentation(policy, false);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response update(String payload) {
        AuthorizationService.requireManage(auth, client);
        // The body is parsed by PolicyService.parse and saved over this policy, with the type
        // taken from the stored policy rather than from the payload.
        new PolicyService(session, realm, auth, client).save(PolicyService.parse(payload), policy.getType(), policy);
        // Answers 201 with no body, even though the policy already existed.
        return Response.status(Response.Status.CREATED).build();
    }

    @DELETE
    public Response delete() {
        AuthorizationService.requireManage(auth, client);
        remove(session.getProvider(StoreFactory.class), policy);
        return Response.noContent().build();
    }

    /**
     * Removes a policy, out of the aggregates and permissions that apply it, with the permission tickets it backs.
     */
    public static void remove(StoreFactory store, PolicyEntity policy) {
        // First detaches the policy from every policy that lists it among its associated policies,
        // so none of them still refers to it once it is removed.
        store.query("select p from PolicyEntity p where :policy member of p.associatedPolicies", PolicyEntity.class)
                .setParameter("policy", policy).getResultList().forEach(p -> p.getAssociatedPolicies().remove(policy));
        // Tickets backed by this policy are deleted outright, not detached.
        store.query("select t from PermissionTicketEntity t where t.policy = :policy", PermissionTicketEntity.class)
                .setParameter("policy", policy).getResultList().forEach(store::remove);
        // The policy is removed last, after both kinds of reference above are gone.
        store.remove(policy);
    }

    @Path("/associatedPolicies")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAssociatedPolicies() {
        // Direct associations only; nested aggregates are not expanded.
        return Response.ok(policy.getAssociatedPolicies().stream().map(p -> ModelToRepresentation.toRepresentation(p, false))
                .collect(Collectors.toList())).build();
    }

    @Path("/dependentPolicies")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getDependentPolicies() {
        // The reverse of associatedPolicies: the policies that list this one, sorted by name,
        // using the same query that remove uses.
        return Response.ok(session.getProvider(StoreFactory.class)
                .query("select p from PolicyEntity p where :policy member of p.associatedPolicies order by p.name", PolicyEntity.class)
                .setParameter("policy", policy).getResultStream()
                .map(p -> ModelToRepresentation.toRepresentation(p, false)).collect(Collectors.toList())).build();
    }

    @Path("/resources")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getResources() {
        // Each resource is reduced to the keys _id and name.
        return Response.ok(policy.getResources().stream().map(r -> Map.of("_id", r.getId(), "name", r.getName()))
                .collect(Collectors.toList())).build();
    }

    @Path("/scopes")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getScopes() {
        // Each scope is reduced to the keys id and name.
        return Response.ok(policy.getScopes().stream().map(s -> Map.of("id", s.getId(), "name", s.getName()))
                .collect(Collectors.toList())).build();
    }
}
