/*
 * Serves realm-level actions for the admin console. updateRealm hands the UIRealmRepresentation to
 * a RealmAdminResource built from the same session, realm and evaluator, so that resource's checks
 * and update rules apply. getInfo reports whether the realm has any user storage components.
 */
package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.admin.ui.rest.model.UIRealmInfo;
import org.keycloak.admin.ui.rest.model.UIRealmRepresentation;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.admin.RealmAdminResource;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;
import org.keycloak.storage.UserStorageProvider;

/**
 * The realm as the admin console edits it, at /admin/realms/{realm}/ui-ext.
 */
public class UIRealmResource {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public UIRealmResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    /**
     * Updates the realm as PUT /admin/realms/{realm} does.
     */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateRealm(UIRealmRepresentation rep) {
        return new RealmAdminResource(session, realm, auth).updateRealm(rep);
    }

    /**
     * Whether user storage providers (user federation) are configured in the realm.
     */
    @Path("/info")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public UIRealmInfo getInfo() {
        // Any admin role in the realm is enough to read this flag.
        auth.requireAnyAdminRole();
        UIRealmInfo info = new UIRealmInfo();
        // True when at least one component of type UserStorageProvider has the realm id as its
        // parent. findAny stops at the first such component, and an empty stream gives false.
        info.setUserProfileProvidersEnabled(realm.getComponentsStream(realm.getId(), UserStorageProvider.class.getName())
                .findAny().isPresent());
        return info;
    }
}
