/*
 * Lists realm names for the admin console. getRealms narrows all realms by name, keeps those that
 * canSee accepts, sorts and pages them, and maps each to its name and display name. canSee builds
 * a permission evaluator for each candidate realm from the caller's own admin authentication.
 */
package org.keycloak.admin.ui.rest;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.admin.ui.rest.model.RealmNameRepresentation;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.services.resources.admin.permissions.AdminPermissions;

/**
 * Names of the realms the admin can see, at .../ui-ext/realms.
 */
public class UIRealmsResource {

    private final KeycloakSession session;
    private final AdminPermissionEvaluator auth;

    public UIRealmsResource(KeycloakSession session, AdminPermissionEvaluator auth) {
        this.session = session;
        this.auth = auth;
    }

    /**
     * The realms whose settings the caller may view or where it has an admin role, sorted by name, those whose name
     * contains {@code search} (ignoring case), a page of them.
     */
    @Path("/names")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Stream<RealmNameRepresentation> getRealms(@QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("10") int max, @QueryParam("search") @DefaultValue("") String search) {
        // search defaults to "", and every name contains the empty string, so without a term every
        // visible realm is listed.
        String term = search.trim().toLowerCase();
        // The name filter runs before canSee, so evaluators are built only for matching realms.
        // Paging runs after both filters, so first and max count visible realms only. compareTo is
        // case-sensitive, so "Zeta" sorts before "alpha". A negative max means no limit.
        List<RealmNameRepresentation> names = session.realms().getRealmsStream()
                .filter(realm -> realm.getName().toLowerCase().contains(term))
                .filter(this::canSee)
                .sorted((a, b) -> a.getName().compareTo(b.getName()))
                .skip(Math.max(first, 0))
                .limit(max < 0 ? Long.MAX_VALUE : max)
                .map(realm -> {
                    RealmNameRepresentation rep = new RealmNameRepresentation();
                    rep.setName(realm.getName());
                    rep.setDisplayName(realm.getDisplayName());
                    return rep;
                })
                .collect(Collectors.toList());
        return names.stream();
    }

    private boolean canSee(RealmModel realm) {
        AdminPermissionEvaluator realmAuth = AdminPermissions.evaluator(session, realm, auth.adminAuth());
        return realmAuth.realm().canViewRealm() || realmAuth.hasAnyAdminRole();
    }
}
