/*
 * Runs a trial evaluation for the admin console. evaluate checks view rights, resolves the user
 * and the requesting client, builds one EvaluationContext, and then runs DefaultPolicyEvaluator
 * once for each ResourcePermission that permissions returns. Each result becomes nested maps of
 * plain values (resource, scopes, per-policy outcomes with their associated policies, and granted
 * scopes). Nothing is stored; state comes only from the constructor.
 */
package org.keycloak.authorization.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.jpa.entities.ScopeEntity;
import org.keycloak.authorization.permission.ResourcePermission;
import org.keycloak.authorization.policy.evaluation.DefaultPolicyEvaluator;
import org.keycloak.authorization.policy.evaluation.EvaluationContext;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.UserModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.authorization.PolicyEvaluationRequest;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;
import org.keycloak.representations.idm.authorization.ScopeRepresentation;
import org.keycloak.services.resources.admin.AdminResponses;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Evaluates the policies of a resource server, at .../policy/evaluate: for a user (id or username), roles and a
 * client, the decision on each resource asked (all the resources of the server when none is) with the outcome of
 * every permission and policy.
 */
public class PolicyEvaluationService {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;
    private final ClientModel client;

    public PolicyEvaluationService(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, ClientModel client) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
        this.client = client;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response evaluate(PolicyEvaluationRequest evaluationRequest) {
        AuthorizationService.requireView(auth, client);
        StoreFactory store = session.getProvider(StoreFactory.class);
        ResourceServerEntity server = store.findResourceServer(client.getId());
        UserModel user = null;
        // With no userId the evaluation runs without a user, and claims stays empty.
        if (evaluationRequest.getUserId() != null) {
            user = session.users().getUserById(realm, evaluationRequest.getUserId());
            // The userId field also accepts a username: the lookup tries the id first, then the
            // username, in the same realm.
            user = user != null ? user : session.users().getUserByUsername(realm, evaluationRequest.getUserId());
            // An unknown user gives 400 instead of an evaluation without a user.
            if (user == null) {
                throw AdminResponses.badRequest("User [" + evaluationRequest.getUserId() + "] does not exist");
            }
        }
        // When no client is given, the requester is the resource server's own client.
        ClientModel requester = client;
        if (evaluationRequest.getClientId() != null) {
            requester = realm.getClientById(evaluationRequest.getClientId());
            // Same fallback as for the user: the internal id first, then the clientId.
            requester = requester != null ? requester : realm.getClientByClientId(evaluationRequest.getClientId());
            if (requester == null) {
                throw AdminResponses.badRequest("Client [" + evaluationRequest.getClientId() + "] does not exist");
            }
        }
        Map<String, List<String>> attributes = new HashMap<>();
        // Only the "attributes" entry of the context is read, and each value is wrapped in a
        // one-element list, e.g. {"level": "high"} becomes level -> ["high"].
        if (evaluationRequest.getContext() != null && evaluationRequest.getContext().get("attributes") != null) {
            evaluationRequest.getContext().get("attributes").forEach((name, value) -> attributes.put(name, List.of(value)));
        }
        // Scopes are the keys of getClientScopes(true) on the requester; the role set stays null,
        // not empty, when no role ids were sent.
        EvaluationContext context = new EvaluationContext(user, requester, requester.getClientScopes(true).keySet(),
                claims(user), attributes, evaluationRequest.getRoleIds() == null ? null : new HashSet<>(evaluationRequest.getRoleIds()));
        // Built for each request from the session's AuthorizationProvider.
        DefaultPolicyEvaluator evaluator = new DefaultPolicyEvaluator(session.getProvider(AuthorizationProvider.class));

        List<Object> results = new ArrayList<>();
        // Starts true and is ANDed with each result, so a single denied permission makes the whole
        // answer DENY.
        boolean permitted = true;
        for (ResourcePermission permission : permissions(store, server, evaluationRequest.getResources())) {
            DefaultPolicyEvaluator.Result result = evaluator.evaluate(permission, context);
            permitted &= result.isGranted();
            Map<String, Object> rep = new LinkedHashMap<>();
            // Only the id and name of the resource are reported, under "_id", the same key
            // getResources uses.
            rep.put("resource", Map.of("_id", permission.getResource().getId(), "name", permission.getResource().getName()));
            rep.put("scopes", permission.getScopes().stream().map(ModelToRepresentation::toRepresentation).collect(Collectors.toList()));
            // One entry per policy result, rendered recursively by toRepresentation.
            rep.put("policies", result.getResults().stream().map(PolicyEvaluationService::toRepresentation).collect(Collectors.toList()));
            rep.put("status", status(result.isGranted()));
            rep.put("allowedScopes", result.getGrantedScopes().stream().map(ModelToRepresentation::toRepresentation)
                    .collect(Collectors.toList()));
            results.add(rep);
        }
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("results", results);
        // Echoes the request flag; nothing above reads it.
        response.put("entitlements", evaluationRequest.isEntitlements());
        // Two resources, one granted and one denied, give DENY; no resources at all also give DENY
        // because results is empty.
        response.put("status", status(permitted && !results.isEmpty()));
        return Response.ok(response).build();
    }

    /**
     * The claims of the identity a token would carry, for the policies that read them (regex).
     */
    static Map<String, Object> claims(UserModel user) {
        Map<String, Object> claims = new HashMap<>();
        if (user != null) {
            // Attributes go in first, so the standard claims below overwrite an attribute of the
            // same name, e.g. an attribute "sub" is replaced by the user id.
            user.getAttributes().forEach((name, values) -> claims.put(name, values));
            claims.put("sub", user.getId());
            claims.put("preferred_username", user.getUsername());
            // A user without an email gets no email key instead of a null value.
            if (user.getEmail() != null) {
                claims.put("email", user.getEmail());
            }
        }
        return claims;
    }

    private static String status(boolean granted) {
        return granted ? "PERMIT" : "DENY";
    }

    /**
     * Recursive: the associated policies of an aggregate are rendered the same way, to whatever
     * depth the result tree has.
     */
    private static Map<String, Object> toRepresentation(DefaultPolicyEvaluator.PolicyResult result) {
        Map<String, Object> rep = new LinkedHashMap<>();
        rep.put("policy", ModelToRepresentation.toRepresentation(result.getPolicy(), false));
        rep.put("status", status(result.isGranted()));
        rep.put("associatedPolicies", result.getAssociated().stream().map(PolicyEvaluationService::toRepresentation)
                .collect(Collectors.toList()));
        // Names of the scopes the policy itself is bound to, not the scopes granted in this
        // evaluation.
        rep.put("scopes", result.getPolicy().getScopes().stream().map(ScopeEntity::getName).collect(Collectors.toList()));
        return rep;
    }

    // the resources asked (by id or name, or else those with one of the scopes asked), every resource when none is
    private static List<ResourcePermission> permissions(StoreFactory store, ResourceServerEntity server,
            List<ResourceRepresentation> resources) {
        List<ResourcePermission> permissions = new ArrayList<>();
        // Every resource of the server is loaded once, sorted by name, and serves both the
        // no-resources case and entries without an id or name.
        List<ResourceEntity> all = store.query("select r from ResourceEntity r where r.resourceServer = :server order by r.name",
                ResourceEntity.class).setParameter("server", server.getId()).getResultList();
        // With no resources asked, each resource gets one permission with null scopes.
        if (resources == null || resources.isEmpty()) {
            all.forEach(resource -> permissions.add(new ResourcePermission(server, resource, null)));
            return permissions;
        }
        // Entries are handled one by one with no merging, so a resource named twice, or matched by
        // two entries, gives two permissions.
        for (ResourceRepresentation rep : resources) {
            List<ScopeEntity> scopes = new ArrayList<>();
            if (rep.getScopes() != null) {
                for (ScopeRepresentation scope : rep.getScopes()) {
                    // A scope is looked up by id when one is given, else by name; the first
                    // unknown scope aborts the whole request with 400.
                    ScopeEntity entity = RepresentationToModel.findScope(store, server, scope.getId() != null ? scope.getId() : scope.getName());
                    if (entity == null) {
                        throw AdminResponses.badRequest("Scope [" + scope.getName() + "] does not exist");
                    }
                    scopes.add(entity);
                }
            }
            // The id wins over the name when both are present.
            String idOrName = rep.getId() != null ? rep.getId() : rep.getName();
            if (idOrName != null) {
                ResourceEntity resource = RepresentationToModel.findResource(store, server, idOrName);
                if (resource == null) {
                    throw AdminResponses.badRequest("Resource [" + idOrName + "] does not exist");
                }
                permissions.add(new ResourcePermission(server, resource, scopes));
            } else {
                // With neither id nor name, no scopes selects every resource with null scopes;
                // otherwise only resources sharing an asked scope, each limited to the overlap,
                // e.g. [view] against [view, edit] gives [view].
                all.stream().filter(r -> scopes.isEmpty() || r.getScopes().stream().anyMatch(scopes::contains))
                        .forEach(r -> permissions.add(new ResourcePermission(server, r,
                                scopes.isEmpty() ? null : r.getScopes().stream().filter(scopes::contains).collect(Collectors.toList()))));
            }
        }
        return permissions;
    }
}
