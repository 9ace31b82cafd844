/*
 * Routes /admin requests. The root and index.html redirect to the admin realm's console,
 * /{realm}/console hands over to AdminConsole, and /realms and /serverinfo return sub-resources
 * built for one authenticated caller. OPTIONS requests on those two paths, and on any other path,
 * are answered as CORS preflight without looking at a token, since preflights carry none.
 * Authentication takes the bearer token from the Authorization header, verifies it, and wraps the
 * result in AdminAuth for the sub-resources.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.HttpMethod;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.NotAuthorizedException;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.Response;

import java.net.URI;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.managers.AppAuthManager;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.resources.admin.info.ServerInfoAdminResource;

/**
 * Root of the admin REST API and of the admin console, at /admin.
 */
@Path("/admin")
public class AdminRoot {

    KeycloakSession session;

    /**
     * The relative location is resolved by JAX-RS against the base URI, e.g.
     * {base}admin/master/console/ when the admin realm is master.
     */
    @GET
    public Response masterRealmAdminConsoleRedirect() {
        return Response.status(Response.Status.FOUND)
                .location(URI.create("admin/" + Config.getAdminRealm() + "/console/")).build();
    }

    @Path("/index.{html:html}")
    @GET
    public Response masterRealmAdminConsoleRedirectHtml() {
        return masterRealmAdminConsoleRedirect();
    }

    @Path("/realms")
    public RealmsAdminResource getRealmsAdmin() {
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        // Sub-resource locators run for every method, so OPTIONS is caught here; otherwise
        // authentication would reject the tokenless preflight with 401.
        if (HttpMethod.OPTIONS.equals(request.getMethod())) {
            return new RealmsAdminResourcePreflight(session);
        }
        return new RealmsAdminResource(session, authenticateRealmAdminRequest(request.getHttpHeaders()));
    }

    @Path("/serverinfo")
    public Object getServerInfo() {
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        if (HttpMethod.OPTIONS.equals(request.getMethod())) {
            return new AdminCorsPreflightService();
        }
        return new ServerInfoAdminResource(session, authenticateRealmAdminRequest(request.getHttpHeaders()));
    }

    /**
     * Catch-all OPTIONS for paths under /admin not handled above; it allows GET, PUT, POST and
     * DELETE.
     */
    @Path("/{any:.*}")
    @OPTIONS
    public Object preFlight() {
        return new AdminCorsPreflightService().preflight();
    }

    @Path("/{realm}/console")
    public AdminConsole getAdminConsole(@PathParam("realm") String name) {
        RealmModel realm = session.realms().getRealmByName(name);
        if (realm == null) {
            throw new NotFoundException("Realm not found.  Did you type in a bad URL?");
        }
        // The realm is put into the session context before AdminConsole runs, so code reading the
        // context during console requests sees it.
        session.getContext().setRealm(realm);
        return new AdminConsole(session, realm);
    }

    /**
     * The caller of the admin API: the bearer token of the request, verified with the keys of the realm that issued
     * it (which becomes the realm of the session's context); 401 without a valid one.
     */
    private AdminAuth authenticateRealmAdminRequest(HttpHeaders headers) {
        String token = AppAuthManager.extractAuthorizationHeaderToken(headers);
        AuthenticationManager.AuthResult result = new AppAuthManager().authenticateRealmBearerToken(session, token);
        // The context realm is read only after authenticateRealmBearerToken has run, so AdminAuth
        // gets the realm it set.
        RealmModel realm = session.getContext().getRealm();
        // Only a missing user is checked here. The 401 carries the Bearer scheme as its
        // WWW-Authenticate challenge.
        if (result.getUser() == null) {
            throw new NotAuthorizedException(AppAuthManager.BEARER);
        }
        return new AdminAuth(realm, result.getToken(), result.getUser(), result.getClient());
    }
}
