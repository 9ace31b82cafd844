package org.keycloak.services.resources;

import java.io.IOException;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The static resources of the themes at /resources/{version}/{themeType}/{themeName}/{path} and the localized texts
 * of a realm at /resources/{realm}/{themeType}/{locale}.
 */
@Path("/resources")
public class ThemeResource {

    protected KeycloakSession session;

    @GET
    @Path("/{version}/{themeType}/{themeName}/{path:.*}")
    public Response getResource(@PathParam("version") String version, @PathParam("themeType") String themeType,
            @PathParam("themeName") String themeName, @PathParam("path") String path) {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @OPTIONS
    @Path("/{realm}/{themeType}/{locale}")
    public Response localizationTextPreflight() {
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @GET
    @Path("/{realm}/{themeType}/{locale}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getLocalizationTexts(@PathParam("realm") String realmName, @QueryParam("theme") String theme,
            @PathParam("locale") String localeString, @PathParam("themeType") String themeType,
            @QueryParam("source") @DefaultValue("false") boolean showSource) throws IOException {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
