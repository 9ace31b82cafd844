package org.keycloak.services.resources.account;

import jakarta.ws.rs.HttpMethod;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.keycloak.models.KeycloakSession;
import org.keycloak.services.resource.AccountResourceProvider;

/**
 * /realms/{realm}/account: the account console for browsers, the account REST API for JSON requests and the CORS
 * preflight for OPTIONS.
 */
public class AccountLoader {

    private final KeycloakSession session;

    public AccountLoader(KeycloakSession session) {
        this.session = session;
    }

    @Path("/")
    public Object getAccountService() {
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        if (HttpMethod.OPTIONS.equals(request.getMethod())) {
            return new CorsPreflightService();
        }
        if (request.getHttpHeaders().getAcceptableMediaTypes().stream()
                .anyMatch(type -> type.getType().equals("application") && type.getSubtype().equals("json"))) {
            return new AccountRestService(session);
        }
        AccountResourceProvider provider = session.getProvider(AccountResourceProvider.class);
        if (provider == null) {
            throw new NotFoundException();
        }
        return provider.getResource();
    }

    @Path("/{version : v\\d[0-9a-zA-Z_\\-]*}")
    @Produces(MediaType.APPLICATION_JSON)
    public Object getVersionedAccountRestService(@PathParam("version") String version) {
        return new AccountRestService(session);
    }
}
