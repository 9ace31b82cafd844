/*
 * Serves the protection API for resource servers: each locator hands the request to a new service
 * bound to the current session, and those services call the static helpers here. authenticate
 * checks the bearer token and caller, resourceServer finds the caller's resource server entity,
 * and error builds the JSON error responses they throw.
 */
package org.keycloak.authorization.protection;

import jakarta.ws.rs.ForbiddenException;
import jakarta.ws.rs.NotAuthorizedException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Map;

import org.keycloak.authorization.admin.AuthorizationService;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;

import org.keycloak.authorization.protection.permission.PermissionService;
import org.keycloak.authorization.protection.permission.PermissionTicketService;
import org.keycloak.authorization.protection.policy.UserManagedPermissionService;
import org.keycloak.authorization.protection.resource.ResourceService;
import org.keycloak.authorization.store.StoreFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.representations.AccessToken;
import org.keycloak.services.managers.AppAuthManager;
import org.keycloak.services.managers.AuthenticationManager;

/**
 * The UMA protection API at /realms/{realm}/authz/protection, called by resource servers with a protection API
 * token (PAT).
 */
public class ProtectionService {

    /**
     * Request session passed on to every sub-resource.
     */
    private final KeycloakSession session;

    public ProtectionService(KeycloakSession session) {
        this.session = session;
    }

    /**
     * Locators only build the service; authentication happens inside each sub-resource method.
     */
    @Path("/resource_set")
    public Object resource() {
        return new ResourceService(session);
    }

    @Path("/permission")
    public Object permission() {
        return new PermissionService(session);
    }

    @Path("/permission/ticket")
    public Object ticket() {
        return new PermissionTicketService(session);
    }

    @Path("/uma-policy")
    public Object policy() {
        return new UserManagedPermissionService(session);
    }

    /**
     * The caller of the protection API: a valid bearer token (a PAT) of a client that is a resource server; 401
     * without one, 403 when the client is no resource server or the token lacks its uma_protection role (unless
     * {@code ownerAllowed} and the token is of a user).
     */
    public static AuthenticationManager.AuthResult authenticate(KeycloakSession session, boolean ownerAllowed) {
        // Reads the Authorization header of the current request and validates the bearer token
        // against the context realm; null means the token is missing or not accepted.
        AuthenticationManager.AuthResult auth = new AppAuthManager().authenticateBearerToken(
                AppAuthManager.extractAuthorizationHeaderToken(OIDCHttpRequest.getHttpHeaders()), session,
                session.getContext().getRealm());
        if (auth == null) {
            // 401 with a Bearer challenge.
            throw new NotAuthorizedException(AppAuthManager.BEARER);
        }
        // Only the token's roles for its own client count: a token issued to client X must carry
        // X's uma_protection role.
        AccessToken.Access access = auth.getToken().getResourceAccess() == null ? null
                : auth.getToken().getResourceAccess().get(auth.getClient().getClientId());
        boolean protection = access != null && access.getRoles() != null && access.getRoles().contains(AuthorizationService.UMA_PROTECTION);
        // A client with no resource server entity is refused even on owner calls; otherwise a user
        // token passes without the role only when ownerAllowed. Both refusals give the same 403
        // message.
        if (resourceServer(session, auth) == null || !protection && !(ownerAllowed && auth.getUser() != null)) {
            throw new ForbiddenException(error(Response.Status.FORBIDDEN, "invalid_clientId", "Client application ["
                    + auth.getClient().getClientId() + "] is not registered as a resource server.").getResponse());
        }
        return auth;
    }

    /**
     * Finds the resource server stored under the internal id of the token's client; null when none
     * exists.
     */
    public static ResourceServerEntity resourceServer(KeycloakSession session, AuthenticationManager.AuthResult auth) {
        return session.getProvider(StoreFactory.class).findResourceServer(auth.getClient().getId());
    }

    /**
     * An error of the protection API: {@code {"error": ..., "error_description": ...}}.
     */
    public static WebApplicationException error(Response.Status status, String error, String description) {
        // The exception carries a built response, so this status and JSON body are what the caller
        // receives. Map.of rejects null values, so error and description must both be non-null.
        return new WebApplicationException(description, Response.status(status).type(MediaType.APPLICATION_JSON_TYPE)
                .entity(Map.of("error", error, "error_description", description)).build());
    }
}
