/*
 * JAX-RS root at /admin/api. The /v2 sub-resource locator authenticates the current request's
 * bearer token against the session's realm. It then hands an AdminAuth, built from the token, user
 * and client, to a DefaultAdminApi, which serves the rest of the path. OPTIONS on any path under
 * the root answers CORS preflight without authentication.
 */
package org.keycloak.admin.api;

import jakarta.ws.rs.NotAuthorizedException;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.HttpHeaders;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.models.KeycloakSession;
import org.keycloak.services.managers.AppAuthManager;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.services.resources.admin.AdminCorsPreflightService;

/**
 * Root of the admin API v2, at /admin/api.
 */
@Path("/admin/api")
public class AdminRootV2 {

    KeycloakSession session;

    @Path("/v2")
    public AdminApi adminApi() {
        // Headers come from the current RESTEasy Reactive request, not from an injected parameter.
        HttpHeaders headers = CurrentRequestManager.get().getHttpHeaders();
        String token = AppAuthManager.extractAuthorizationHeaderToken(headers);
        AuthenticationManager.AuthResult result = new AppAuthManager().authenticateRealmBearerToken(session, token);
        // A missing or rejected token leaves no user, giving a 401 with a Bearer challenge before
        // any sub-resource is reached.
        if (result.getUser() == null) {
            throw new NotAuthorizedException(AppAuthManager.BEARER);
        }
        // The realm is taken from the session context, not from the URL.
        return new DefaultAdminApi(session, new AdminAuth(session.getContext().getRealm(), result.getToken(),
                result.getUser(), result.getClient()));
    }

    /**
     * The pattern .* matches any remaining path, so preflight works for every v2 URL.
     */
    @Path("/{any:.*}")
    @OPTIONS
    public Object preFlight() {
        return new AdminCorsPreflightService().preflight();
    }
}
