/*
 * Serves only the oauth-authorization-server document under
 * /.well-known/{provider}/realms/{realm}. It reuses RealmsResource.init and wellKnown, so the
 * realm lookup, the JSON 404 for an unknown realm and the choice of provider all match the realm's
 * own .well-known path.
 */
package org.keycloak.services.resources;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The OAuth 2.0 authorization server metadata (RFC 8414) at /.well-known/{provider}/realms/{realm}.
 */
@Path("/.well-known")
public class ServerMetadataResource {

    private static final String OAUTH2_AUTHORIZATION_SERVER = "oauth-authorization-server";

    protected KeycloakSession session;

    @OPTIONS
    @Path("/{provider}/realms/{realm}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getOAuth2AuthorizationServerWellKnownVersionPreflight(@PathParam("provider") String providerName,
            @PathParam("realm") String name) {
        // There is no provider or realm check, so any provider and realm pass the preflight.
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @GET
    @Path("/{provider}/realms/{realm}")
    @Produces({MediaType.APPLICATION_JSON, "application/jwt"})
    public Response getOAuth2AuthorizationServerWellKnown(@PathParam("provider") String providerName,
            @PathParam("realm") String name) {
        // Any other provider name gets a plain 404 before the realm is even looked up.
        if (!OAUTH2_AUTHORIZATION_SERVER.equals(providerName)) {
            throw new NotFoundException();
        }
        RealmsResource.init(session, name);
        return RealmsResource.wellKnown(session, providerName);
    }
}
