package org.keycloak.services.resources;

import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * Registration of the cluster nodes of a client adapter at /realms/{realm}/clients-managements (form parameter
 * client_cluster_host, client authentication).
 */
public class ClientsManagementService {

    private final KeycloakSession session;

    public ClientsManagementService(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Path("/register-node")
    @Produces(MediaType.APPLICATION_JSON)
    public Response registerNode(@HeaderParam(HttpHeaders.AUTHORIZATION) String authorizationHeader,
            MultivaluedMap<String, String> formData) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Path("/unregister-node")
    @Produces(MediaType.APPLICATION_JSON)
    public Response unregisterNode(@HeaderParam(HttpHeaders.AUTHORIZATION) String authorizationHeader,
            MultivaluedMap<String, String> formData) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
