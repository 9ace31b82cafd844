/*
 * Represents one realm that has already been resolved, and routes /clients to a new
 * DefaultClientsApi that shares this request's session, realm and permission evaluator.
 */
package org.keycloak.admin.api.realm;

import jakarta.ws.rs.Path;

import org.keycloak.admin.api.client.ClientsApi;
import org.keycloak.admin.api.client.DefaultClientsApi;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * One realm of the admin API v2.
 */
public class DefaultRealmApi implements RealmApi {

    private final KeycloakSession session;
    private final RealmModel realm;
    private final AdminPermissionEvaluator auth;

    public DefaultRealmApi(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        this.session = session;
        this.realm = realm;
        this.auth = auth;
    }

    /**
     * A sub-resource locator that builds a fresh DefaultClientsApi on each request and performs no
     * permission check itself.
     */
    @Path("/clients")
    public ClientsApi clients() {
        return new DefaultClientsApi(session, realm, auth);
    }
}
