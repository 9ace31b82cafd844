package org.keycloak.services.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.theme.FreeMarkerException;
import org.keycloak.theme.Theme;
import org.keycloak.theme.beans.MessageFormatterMethod;
import org.keycloak.theme.freemarker.FreeMarkerProvider;

/**
 * The welcome page at / and the form that creates the first administrator.
 */
@Path("/")
public class WelcomeResource {

    protected KeycloakSession session;

    @GET
    @Produces("text/html; charset=utf-8")
    public Response getWelcomePage() throws URISyntaxException {
        try {
            Theme theme = session.theme().getTheme(Theme.Type.WELCOME);
            Locale locale = Locale.ENGLISH;
            Properties messages = theme.getMessages(locale);
            URI baseUri = OIDCHttpRequest.getBaseUri();
            Map<String, Object> data = new HashMap<>();
            data.put("msg", new MessageFormatterMethod(locale, messages));
            data.put("properties", theme.getProperties());
            data.put("productName", "Keycloak");
            data.put("resourcesPath", UriBuilder.fromUri(baseUri).path("resources").path(ThemeResource.RESOURCES_VERSION)
                    .path("welcome").path(theme.getName()).build().getRawPath());
            data.put("resourcesCommonPath", UriBuilder.fromUri(baseUri).path("resources").path(ThemeResource.RESOURCES_VERSION)
                    .path("common/keycloak").build().getRawPath());
            data.put("adminUrl", UriBuilder.fromUri(baseUri).path("admin/").build().toString());
            data.put("accountUrl", UriBuilder.fromUri(baseUri).path("realms/master/account/").build().toString());
            String html = session.getProvider(FreeMarkerProvider.class).processTemplate(data, "index.ftl", theme);
            return Response.ok(html, MediaType.TEXT_HTML_TYPE.withCharset("utf-8")).header("Cache-Control", "no-cache, no-store").build();
        } catch (IOException | FreeMarkerException e) {
            throw new ServerErrorException("Failed to render the welcome page", Response.Status.INTERNAL_SERVER_ERROR, e);
        }
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces("text/html; charset=utf-8")
    public Response createUser() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }

    @GET
    @Path("/welcome-content/{path}")
    @Produces("text/html; charset=utf-8")
    public Response getResource(@PathParam("path") String path) {
        try {
            Theme theme = session.theme().getTheme(Theme.Type.WELCOME);
            InputStream resource = path.contains("..") ? null : theme.getResourceAsStream(path);
            if (resource == null) {
                throw new NotFoundException();
            }
            try (InputStream in = resource) {
                String type = URLConnection.guessContentTypeFromName(path);
                return Response.ok(in.readAllBytes(), path.endsWith(".css") ? "text/css; charset=utf-8"
                        : type != null ? type : MediaType.APPLICATION_OCTET_STREAM).build();
            }
        } catch (IOException e) {
            throw new NotFoundException();
        }
    }
}
