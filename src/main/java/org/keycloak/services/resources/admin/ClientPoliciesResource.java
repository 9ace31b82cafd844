/*
 * Lets admins read and replace a realm's client policies over REST. GET asks the session's
 * ClientPolicyManager for the realm's policies, adding the global ones when
 * include-global-policies is true. PUT hands the new set to the same manager. Reads need
 * view-realm permission and writes need manage-realm permission.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.representations.idm.ClientPoliciesRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.clientpolicy.ClientPolicyManager;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Client policies of a realm, at /admin/realms/{realm}/client-policies/policies.
 */
public class ClientPoliciesResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public ClientPoliciesResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ClientPoliciesRepresentation getPolicies(@QueryParam("include-global-policies") boolean includeGlobalPolicies) {
        // The permission check runs first and throws when the caller lacks the right, so the
        // manager is never reached for a refused request. A missing query parameter binds as
        // false, which leaves global policies out.
        auth.realm().requireViewRealm();
        return session.getProvider(ClientPolicyManager.class).getClientPolicies(realm, includeGlobalPolicies);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updatePolicies(ClientPoliciesRepresentation clientPolicies) {
        auth.realm().requireManageRealm();
        try {
            session.getProvider(ClientPolicyManager.class).updateClientPolicies(realm, clientPolicies);
        } catch (ClientPolicyException e) {
            // A set the manager rejects becomes a 400 carrying the manager's error detail instead
            // of a server error. On success the PUT answers 204 with no body.
            throw AdminResponses.badRequest(e.getErrorDetail());
        }
        return Response.noContent().build();
    }
}
