/*
 * Lets admins read and replace a realm's client profiles over REST, in the same way the policies
 * resource does. GET fetches the profiles from ClientPolicyManager, adding the global profiles
 * when include-global-profiles is true. PUT passes the new profiles to the manager for validation
 * and storage.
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
import org.keycloak.representations.idm.ClientProfilesRepresentation;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.clientpolicy.ClientPolicyManager;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Client profiles of a realm, at /admin/realms/{realm}/client-policies/profiles.
 */
public class ClientProfilesResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public ClientProfilesResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ClientProfilesRepresentation getProfiles(@QueryParam("include-global-profiles") boolean includeGlobalProfiles) {
        // Reading needs view-realm permission, which is checked before the manager is called. An
        // absent query parameter means false, so only the realm's own profiles are returned.
        auth.realm().requireViewRealm();
        return session.getProvider(ClientPolicyManager.class).getClientProfiles(realm, includeGlobalProfiles);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateProfiles(ClientProfilesRepresentation clientProfiles) {
        auth.realm().requireManageRealm();
        try {
            session.getProvider(ClientPolicyManager.class).updateClientProfiles(realm, clientProfiles);
        } catch (ClientPolicyException e) {
            // A ClientPolicyException from the manager is turned into a 400 carrying its error
            // detail. A successful replace answers 204 with no content.
            throw AdminResponses.badRequest(e.getErrorDetail());
        }
        return Response.noContent().build();
    }
}
