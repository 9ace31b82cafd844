/*
 * Renders the welcome page. While the master realm has no user, it also lets a browser on the
 * server's own machine create the first administrator. Every page goes through createWelcomePage,
 * which, for a local bootstrap, puts a random state into a cookie and into the template.
 * createUser accepts a form only if the master realm is still empty, isLocal holds, and csrfCheck
 * finds the same state in the cookie and the form. A POST must therefore follow a rendered page
 * while that cookie lasts. The welcome theme's files are served under /welcome-content.
 */
package org.keycloak.services.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import io.vertx.core.http.HttpServerRequest;

import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.ForbiddenException;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.jboss.logging.Logger;
import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.cookie.CookieProvider;
import org.keycloak.cookie.CookieType;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.managers.ApplianceBootstrap;
import org.keycloak.theme.FreeMarkerException;
import org.keycloak.theme.Theme;
import org.keycloak.theme.beans.MessageFormatterMethod;
import org.keycloak.theme.freemarker.FreeMarkerProvider;

/**
 * The welcome page at / and the form that creates the first administrator.
 */
@Path("/")
public class WelcomeResource {

    private static final Logger logger = Logger.getLogger(WelcomeResource.class);

    protected KeycloakSession session;

    @GET
    @Produces("text/html; charset=utf-8")
    public Response getWelcomePage() throws URISyntaxException {
        // With neither message, the page renders with status 200.
        return createWelcomePage(null, null);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces("text/html; charset=utf-8")
    public Response createUser() {
        // The form is read up front, though the master-user and locality checks below do not use
        // it.
        MultivaluedMap<String, String> formData = OIDCHttpRequest.getDecodedFormParameters();
        // Once a master user exists, the form is ignored and the plain page is shown with 200.
        if (!new ApplianceBootstrap(session).isNoMasterUser()) {
            return createWelcomePage(null, null);
        }
        // Locality is checked before the CSRF state. A remote request gets 400 and a log line
        // naming its remote address.
        if (!isLocal()) {
            logger.errorf("Rejected non-local attempt to create initial user from %s", OIDCHttpRequest.getRemoteAddress());
            throw new WebApplicationException(Response.Status.BAD_REQUEST);
        }
        // A missing or mismatched state throws 403 before any field is looked at.
        csrfCheck(formData);

        String username = formData.getFirst("username");
        String password = formData.getFirst("password");
        String passwordConfirmation = formData.getFirst("passwordConfirmation");
        // Trimming makes a blank username count as missing.
        if (username != null) {
            username = username.trim();
        }
        if (username == null || username.isEmpty()) {
            // Each validation failure re-renders with 400. Bootstrap is still pending and the
            // request is local, so that render issues a new state cookie, and the next submit must
            // come from the new form.
            return createWelcomePage(null, "Username is missing");
        }
        if (password == null || password.isEmpty()) {
            return createWelcomePage(null, "Password is missing");
        }
        // A missing confirmation fails here too, since equals(null) is false.
        if (!password.equals(passwordConfirmation)) {
            return createWelcomePage(null, "Password and confirmation doesn't match");
        }
        // The state cookie is expired before the user is created. The page rendered afterwards
        // issues a new one only if the master realm still reports no user.
        session.getProvider(CookieProvider.class).expire(CookieType.WELCOME_CSRF);
        new ApplianceBootstrap(session).createTemporaryMasterRealmAdminUser(username, password);
        // Only the username is logged.
        logger.infof("Created initial admin user with username %s", username);
        return createWelcomePage("User created", null);
    }

    /**
     * The welcome page; while the master realm has no user, the first-admin form for a local browser (with a new
     * CSRF state in a cookie) or the note that local access is needed.
     */
    private Response createWelcomePage(String successMessage, String errorMessage) {
        try {
            Theme theme = session.theme().getTheme(Theme.Type.WELCOME);
            // Messages are always taken in English, whatever the browser asks for.
            Locale locale = Locale.ENGLISH;
            Properties messages = theme.getMessages(locale);
            URI baseUri = OIDCHttpRequest.getBaseUri();
            Map<String, Object> data = new HashMap<>();
            data.put("msg", new MessageFormatterMethod(locale, messages));
            data.put("properties", theme.getProperties());
            data.put("productName", "Keycloak");
            // Resource paths embed RESOURCES_VERSION, so the page's theme files get
            // ThemeResource's long cache. getRawPath keeps only the encoded path, not the host.
            data.put("resourcesPath", UriBuilder.fromUri(baseUri).path("resources").path(ThemeResource.RESOURCES_VERSION)
                    .path("welcome").path(theme.getName()).build().getRawPath());
            data.put("resourcesCommonPath", UriBuilder.fromUri(baseUri).path("resources").path(ThemeResource.RESOURCES_VERSION)
                    .path("common/keycloak").build().getRawPath());
            data.put("adminUrl", UriBuilder.fromUri(baseUri).path("admin/").build().toString());
            data.put("accountUrl", UriBuilder.fromUri(baseUri).path("realms/master/account/").build().toString());
            data.put("baseUrl", baseUri.getRawPath());
            // This is re-checked on every render, so the bootstrap form disappears once a master
            // user exists.
            boolean bootstrap = new ApplianceBootstrap(session).isNoMasterUser();
            data.put("bootstrap", bootstrap);
            if (bootstrap) {
                boolean local = isLocal();
                data.put("localUser", local);
                if (local) {
                    // Each render creates a new random state and stores it in the cookie with a
                    // max age of 300. csrfCheck later compares the posted stateChecker with this
                    // cookie.
                    String stateChecker = UUID.randomUUID().toString();
                    session.getProvider(CookieProvider.class).set(CookieType.WELCOME_CSRF, stateChecker, 300);
                    data.put("stateChecker", stateChecker);
                }
            }
            if (successMessage != null) {
                data.put("successMessage", successMessage);
            }
            if (errorMessage != null) {
                data.put("errorMessage", errorMessage);
            }
            String html = session.getProvider(FreeMarkerProvider.class).processTemplate(data, "index.ftl", theme);
            // Any error message makes the status 400, so success and plain pages get 200.
            // no-cache, no-store keeps caches from reusing a page that carries a per-render state.
            return Response.status(errorMessage == null ? Response.Status.OK : Response.Status.BAD_REQUEST)
                    .entity(html).type(MediaType.TEXT_HTML_TYPE.withCharset("utf-8"))
                    .header("Cache-Control", "no-cache, no-store").build();
        } catch (IOException | FreeMarkerException e) {
            // Theme read or template failures become a 500.
            throw new ServerErrorException("Failed to render the welcome page", Response.Status.INTERNAL_SERVER_ERROR, e);
        }
    }

    /**
     * Whether the browser reached the server on a loopback (or any-local) address from one, not through a proxy
     * (no X-Forwarded-For).
     */
    private boolean isLocal() {
        // With no underlying Vert.x request, or without both addresses, the request counts as not
        // local.
        HttpServerRequest request = CurrentRequestManager.get().serverRequest().unwrap(HttpServerRequest.class);
        if (request == null || request.remoteAddress() == null || request.localAddress() == null) {
            return false;
        }
        try {
            // An IP literal is parsed without a name lookup. A host that cannot be resolved ends
            // in a 500.
            InetAddress remote = InetAddress.getByName(request.remoteAddress().host());
            InetAddress local = InetAddress.getByName(request.localAddress().host());
            // Both ends must be loopback or wildcard, and any X-Forwarded-For header makes the
            // request non-local. A loopback connection from a local proxy that adds the header is
            // therefore refused.
            return isLocalAddress(remote) && isLocalAddress(local)
                    && OIDCHttpRequest.getHttpHeaders().getHeaderString("X-Forwarded-For") == null;
        } catch (UnknownHostException e) {
            throw new ServerErrorException(Response.Status.INTERNAL_SERVER_ERROR, e);
        }
    }

    private static boolean isLocalAddress(InetAddress address) {
        // Accepts wildcard (any-local) and loopback addresses of either IP version.
        return address.isAnyLocalAddress() || address.isLoopbackAddress();
    }

    private void csrfCheck(MultivaluedMap<String, String> formData) {
        String cookieStateChecker = session.getProvider(CookieProvider.class).get(CookieType.WELCOME_CSRF);
        // A missing cookie, a missing form field or differing values all give 403, since
        // equals(null) is false.
        if (cookieStateChecker == null || !cookieStateChecker.equals(formData.getFirst("stateChecker"))) {
            throw new ForbiddenException();
        }
    }

    /**
     * {path} matches one segment only, so only files directly under the theme's resource root can
     * be reached. .. is rejected before the theme is asked.
     */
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
                // CSS gets an explicit UTF-8 type. Otherwise the type is guessed from the name,
                // falling back to application/octet-stream.
                return Response.ok(in.readAllBytes(), path.endsWith(".css") ? "text/css; charset=utf-8"
                        : type != null ? type : MediaType.APPLICATION_OCTET_STREAM).build();
            }
        } catch (IOException e) {
            // Read failures are reported as not found.
            throw new NotFoundException();
        }
    }
}
