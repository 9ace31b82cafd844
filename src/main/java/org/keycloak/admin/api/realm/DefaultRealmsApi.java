package org.keycloak.admin.api.realm;

import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The realms of the admin API v2.
 */
public class DefaultRealmsApi implements RealmsApi {

    private final KeycloakSession session;

    public DefaultRealmsApi(KeycloakSession session) {
        this.session = session;
    }

    @Path("/{name}")
    public RealmApi realm(@PathParam("name") String name) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
