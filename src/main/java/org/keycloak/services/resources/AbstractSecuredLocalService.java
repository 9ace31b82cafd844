package org.keycloak.services.resources;

import java.net.URI;
import java.util.Set;

import jakarta.ws.rs.BadRequestException;
import jakarta.ws.rs.ForbiddenException;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import org.jboss.logging.Logger;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Base of a local service secured by a login through the realm: the login redirect lands on /login-redirect.
 */
public abstract class AbstractSecuredLocalService {

    private static final Logger logger = Logger.getLogger(AbstractSecuredLocalService.class);

    protected final KeycloakSession session;
    protected final RealmModel realm;
    protected final ClientModel client;

    protected AbstractSecuredLocalService(KeycloakSession session, ClientModel client) {
        this.session = session;
        this.realm = session.getContext().getRealm();
        this.client = client;
    }

    /**
     * Where the realm's login sends the browser back: on success (a code and a state) to the service's page, or to
     * one of its valid paths, with the referrer; a login refused by the user (access_denied) shows the no-access
     * page.
     */
    @GET
    @Path("/login-redirect")
    public Response loginRedirect(@QueryParam("code") String code, @QueryParam("state") String state,
            @QueryParam("error") String error, @QueryParam("path") String path,
            @QueryParam("referrer") String referrer) {
        if (error != null) {
            if ("access_denied".equals(error)) {
                session.getContext().setClient(client);
                return session.getProvider(LoginFormsProvider.class).setError("noAccess")
                        .createErrorPage(Response.Status.FORBIDDEN);
            }
            logger.debug("error from oauth");
            throw new ForbiddenException("error");
        }
        if (path != null && !getValidPaths().contains(path)) {
            throw new BadRequestException("Invalid path");
        }
        if (!realm.isEnabled()) {
            logger.debug("realm not enabled");
            throw new ForbiddenException();
        }
        if (!client.isEnabled()) {
            logger.debug("account management app not enabled");
            throw new ForbiddenException();
        }
        if (code == null) {
            logger.debug("code not specified");
            throw new BadRequestException("code not specified");
        }
        if (state == null) {
            logger.debug("state not specified");
            throw new BadRequestException("state not specified");
        }
        UriBuilder redirect = UriBuilder.fromUri(getBaseRedirectUri());
        if (path != null) {
            redirect.path(path);
        }
        if (referrer != null) {
            redirect.queryParam("referrer", referrer);
        }
        return Response.status(Response.Status.FOUND).location(redirect.build()).build();
    }

    /**
     * The paths of the service the login may return to.
     */
    protected abstract Set<String> getValidPaths();

    /**
     * The page of the service the login returns to.
     */
    protected abstract URI getBaseRedirectUri();
}
