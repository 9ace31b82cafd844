/*
 * Lists the server's realms, creates realms from JSON and hands requests for one realm on to a
 * RealmAdminResource. The view of each realm depends on a permission evaluator built from the
 * caller's AdminAuth for that realm. The create-realm role is checked against the caller's own
 * realm. Creation parses the body, validates the name, checks for a clash and imports through
 * RealmManager; callers who lack the ADMIN role are then granted the roles of the new realm's
 * master admin client.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.ForbiddenException;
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
import java.io.InputStream;
import java.util.List;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.DeserializationFeature;

import org.keycloak.models.AdminRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.ModelDuplicateException;
import org.keycloak.models.ModelException;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.policy.PasswordPolicyConfigException;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.services.resources.admin.permissions.AdminPermissions;
import org.keycloak.services.util.ObjectMapperResolver;

/**
 * The realms of the server, at /admin/realms.
 */
public class RealmsAdminResource {

    protected final KeycloakSession session;
    protected final AdminAuth auth;

    public RealmsAdminResource(KeycloakSession session, AdminAuth auth) {
        this.session = session;
        this.auth = auth;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RealmRepresentation> getRealms(@QueryParam("briefRepresentation") boolean briefRepresentation) {
        // For each realm: a full or brief view when the caller may view it, a brief view when the
        // caller has any admin role there, otherwise null, which the filter below drops.
        List<RealmRepresentation> reps = session.realms().getRealmsStream().map(realm -> {
            AdminPermissionEvaluator realmAuth = AdminPermissions.evaluator(session, realm, auth);
            if (realmAuth.realm().canViewRealm()) {
                return briefRepresentation ? ModelToRepresentation.toBriefRepresentation(realm)
                        : ModelToRepresentation.toRepresentation(session, realm, false);
            }
            return realmAuth.hasAnyAdminRole() ? ModelToRepresentation.toBriefRepresentation(realm) : null;
        }).filter(rep -> rep != null).toList();
        // An empty result is refused only when the caller also cannot create realms; a
        // create-realm holder with no visible realms gets an empty list.
        if (reps.isEmpty() && !canCreateRealm()) {
            throw new ForbiddenException();
        }
        return reps.stream();
    }

    /**
     * Creates a realm from its representation (settings, roles, client scopes, clients, groups, users); needs the
     * master realm's {@code create-realm} role. A creator without the {@code admin} role gets the admin roles of the
     * new realm.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response importRealm(InputStream requestBody) {
        if (!canCreateRealm()) {
            throw new ForbiddenException();
        }
        RealmRepresentation rep;
        try {
            // Unknown JSON fields are ignored, so representations with extra properties still
            // import; malformed JSON or a type mismatch becomes a 400.
            rep = ObjectMapperResolver.createObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(requestBody, RealmRepresentation.class);
        } catch (IOException e) {
            throw AdminResponses.badRequest("Invalid realm representation");
        }
        // A blank name is empty or whitespace only; a name of "  " is refused.
        if (rep == null || rep.getRealm() == null || rep.getRealm().isBlank()) {
            throw AdminResponses.badRequest("Realm name cannot be empty");
        }
        // The clash check runs up front to give a 409 with the realm name. ModelDuplicateException
        // below still covers duplicates found during the import itself.
        if (session.realms().getRealmByName(rep.getRealm()) != null) {
            throw AdminResponses.exists("Realm " + rep.getRealm() + " already exists");
        }
        RealmModel realm;
        try {
            realm = new RealmManager(session).importRealm(rep);
        } catch (ModelDuplicateException e) {
            // Marking the transaction rollback-only discards whatever the partial import wrote
            // before it failed.
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.exists(e.getMessage());
        } catch (ModelException | PasswordPolicyConfigException e) {
            session.getTransactionManager().setRollbackOnly();
            throw AdminResponses.badRequest(e.getMessage());
        }
        // Callers without the ADMIN role get every role of the new realm's master admin client.
        // When that client is absent, nothing is granted.
        if (!AdminPermissions.evaluator(session, realm, auth).hasMasterRealmRole(AdminRoles.ADMIN)) {
            ClientModel adminClient = realm.getMasterAdminClient();
            if (adminClient != null) {
                adminClient.getRolesStream().forEach(auth.getUser()::grantRole);
            }
        }
        return AdminResponses.created(realm.getName());
    }

    @Path("/{realm}")
    public RealmAdminResource getRealmAdmin(@PathParam("realm") String name) {
        RealmModel realm = session.realms().getRealmByName(name);
        if (realm == null) {
            throw new NotFoundException("Realm not found.");
        }
        // The realm is put into the session context before the sub-resource is built, so code that
        // runs later in the request sees it.
        session.getContext().setRealm(realm);
        return new RealmAdminResource(session, realm, AdminPermissions.evaluator(session, realm, auth));
    }

    private boolean canCreateRealm() {
        // A null auth, as the preflight subclass passes, means no realm may be created.
        RealmModel adminRealm = auth == null ? null : auth.getRealm();
        return adminRealm != null && AdminPermissions.evaluator(session, adminRealm, auth).hasMasterRealmRole(AdminRoles.CREATE_REALM);
    }
}
