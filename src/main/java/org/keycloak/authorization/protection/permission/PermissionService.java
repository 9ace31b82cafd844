package org.keycloak.authorization.protection.permission;

import java.util.List;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.authorization.PermissionRequest;

/**
 * Issues UMA permission tickets for the requested resources and scopes (/authz/protection/permission).
 */
public class PermissionService {

    private final KeycloakSession session;

    public PermissionService(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response create(List<PermissionRequest> request) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
