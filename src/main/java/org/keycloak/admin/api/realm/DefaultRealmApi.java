package org.keycloak.admin.api.realm;

import jakarta.ws.rs.Path;

import org.keycloak.admin.api.client.ClientsApi;
import org.keycloak.admin.api.client.DefaultClientsApi;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * One realm of the admin API v2.
 */
public class DefaultRealmApi implements RealmApi {

    private final KeycloakSession session;
    private final RealmModel realm;

    public DefaultRealmApi(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    @Path("/clients")
    public ClientsApi clients() {
        return new DefaultClientsApi(session, realm);
    }
}
