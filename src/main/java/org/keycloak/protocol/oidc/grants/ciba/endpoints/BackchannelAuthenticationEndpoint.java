package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The backchannel authentication endpoint of CIBA (OpenID Connect CIBA Core 7) at
 * /realms/{realm}/protocol/openid-connect/ext/ciba/auth.
 */
public class BackchannelAuthenticationEndpoint {

    private final KeycloakSession session;

    public BackchannelAuthenticationEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.APPLICATION_JSON)
    public Response processGrantRequest() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
