/*
 * Chooses what serves a request under the account path and checks its caller. An OPTIONS request
 * gets a CorsPreflightService without any token check. A request that accepts JSON gets an
 * AccountRestService. Any other request gets the resource of the session's
 * AccountResourceProvider, or 404 if there is none. Both REST paths go through authenticate, which
 * checks the bearer token, returns the AccountAuth passed to AccountRestService and may set CORS
 * headers on the response.
 */
package org.keycloak.services.resources.account;

import java.util.Arrays;
import java.util.Set;

import jakarta.ws.rs.HttpMethod;
import jakarta.ws.rs.NotAuthorizedException;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.managers.AppAuthManager;
import org.keycloak.services.managers.AuthenticationManager;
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
        // Preflight is checked before authentication because browsers send OPTIONS without the
        // Authorization header, so it must not fail with 401.
        if (HttpMethod.OPTIONS.equals(request.getMethod())) {
            return new CorsPreflightService();
        }
        if (request.getHttpHeaders().getAcceptableMediaTypes().stream()
                .anyMatch(type -> type.getType().equals("application") && type.getSubtype().equals("json"))) {
            return new AccountRestService(session, authenticate(request));
        }
        // A null provider means no console is available, so the request ends in 404.
        AccountResourceProvider provider = session.getProvider(AccountResourceProvider.class);
        if (provider == null) {
            throw new NotFoundException();
        }
        return provider.getResource();
    }

    /**
     * The pattern admits any segment that starts with "v" and a digit, such as v1, v2 or v1_beta.
     * Only v1 is served; every other match gets 404 below.
     */
    @Path("/{version : v\\d[0-9a-zA-Z_\\-]*}")
    @Produces(MediaType.APPLICATION_JSON)
    public Object getVersionedAccountRestService(@PathParam("version") String version) {
        if (!"v1".equals(version)) {
            throw new NotFoundException();
        }
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        if (HttpMethod.OPTIONS.equals(request.getMethod())) {
            return new CorsPreflightService();
        }
        return new AccountRestService(session, authenticate(request));
    }

    /**
     * The bearer token of the request, issued by this realm for the {@code account} audience to an active session
     * of an enabled user (401 otherwise); the response allows the origins the token allows.
     */
    private AccountAuth authenticate(ResteasyReactiveRequestContext request) {
        RealmModel realm = session.getContext().getRealm();
        // If the realm has no account client, authentication fails with 401 instead of a null
        // dereference.
        ClientModel accountClient = realm.getClientByClientId(Constants.ACCOUNT_MANAGEMENT_CLIENT_ID);
        String token = AppAuthManager.extractAuthorizationHeaderToken(request.getHttpHeaders());
        AuthenticationManager.AuthResult result = new AppAuthManager().authenticateBearerToken(token, session, realm);
        // Rejects a missing or invalid token, a missing user, a service-account user, and a token
        // whose audience lacks the account client id.
        if (result == null || result.getUser() == null || result.getUser().getServiceAccountClientLink() != null
                || accountClient == null || result.getToken().getAudience() == null
                || !Arrays.asList(result.getToken().getAudience()).contains(accountClient.getClientId())) {
            throw new NotAuthorizedException(AppAuthManager.BEARER);
        }
        String origin = request.getHttpHeaders().getHeaderString("Origin");
        Set<String> allowedOrigins = result.getToken().getAllowedOrigins();
        // The request's own Origin is echoed instead of "*" because credentials are allowed. A
        // token that lists "*" accepts any Origin.
        if (origin != null && allowedOrigins != null && (allowedOrigins.contains(origin) || allowedOrigins.contains("*"))) {
            request.serverResponse().setResponseHeader("Access-Control-Allow-Origin", origin);
            request.serverResponse().setResponseHeader("Access-Control-Allow-Credentials", "true");
            request.serverResponse().setResponseHeader("Access-Control-Expose-Headers", "Access-Control-Allow-Methods");
        }
        // result.getClient() is the client the token was issued to. accountClient is passed
        // separately, and the two may differ.
        return new AccountAuth(realm, result.getToken(), result.getUser(), result.getSession(), result.getClient(),
                accountClient);
    }
}
