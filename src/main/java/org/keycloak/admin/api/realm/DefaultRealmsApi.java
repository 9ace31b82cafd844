/*
 * Resolves the {name} path segment to a realm, builds the permission evaluator for that realm from
 * the caller's AdminAuth, and hands both to DefaultRealmApi.
 */
package org.keycloak.admin.api.realm;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.permissions.AdminPermissions;

/**
 * The realms of the admin API v2.
 */
public class DefaultRealmsApi implements RealmsApi {

    private final KeycloakSession session;
    private final AdminAuth auth;

    public DefaultRealmsApi(KeycloakSession session, AdminAuth auth) {
        this.session = session;
        this.auth = auth;
    }

    @Path("/{name}")
    public RealmApi realm(@PathParam("name") String name) {
        // The lookup is by realm name, not id. An unknown name ends in 404 before any evaluator is
        // created.
        RealmModel realm = session.realms().getRealmByName(name);
        if (realm == null) {
            throw new NotFoundException("Realm not found.");
        }
        // The evaluator is bound to the resolved realm, so every check further down this path is
        // made against that realm.
        return new DefaultRealmApi(session, realm, AdminPermissions.evaluator(session, realm, auth));
    }
}
