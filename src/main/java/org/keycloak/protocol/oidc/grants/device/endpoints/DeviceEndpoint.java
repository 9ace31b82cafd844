package org.keycloak.protocol.oidc.grants.device.endpoints;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.services.resource.RealmResourceProvider;

/**
 * The device authorization endpoint (RFC 8628) and the user code verification page, at
 * /realms/{realm}/protocol/openid-connect/auth/device and /realms/{realm}/device.
 */
public class DeviceEndpoint implements RealmResourceProvider {

    private final KeycloakSession session;

    public DeviceEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public Object getResource() {
        return this;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response handleDeviceRequest() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    public Response verifyUserCode(@QueryParam("user_code") String userCode) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response verifyUserCode() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/status")
    public Response status(@QueryParam("error") String error) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @OPTIONS
    public Response preflight() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @Override
    public void close() {
    }
}
