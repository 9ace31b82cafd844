/*
 * Routes requests under a realm's openid-connect path. Most methods are sub-resource locators:
 * each returns a new endpoint object bound to the session, and that object then matches the HTTP
 * method and any further path. The certs, oob and preflight methods answer the request directly.
 * The realm is always taken from the session context, so the session must already be bound to the
 * realm of the request. The ext path selects an extension provider by the path segment and answers
 * 404 when none is found.
 */
package org.keycloak.protocol.oidc;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.jose.jwk.JSONWebKeySet;
import org.keycloak.jose.jwk.JWK;
import org.keycloak.jose.jwk.JWKBuilder;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint;
import org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint;
import org.keycloak.protocol.oidc.endpoints.LogoutEndpoint;
import org.keycloak.protocol.oidc.endpoints.ThirdPartyCookiesIframeEndpoint;
import org.keycloak.protocol.oidc.endpoints.TokenEndpoint;
import org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.protocol.oidc.ext.OIDCExtProvider;

/**
 * The OpenID Connect endpoints of a realm at /realms/{realm}/protocol/openid-connect.
 */
public class OIDCLoginProtocolService {

    /**
     * The request's session, handed to every endpoint object built here.
     */
    private final KeycloakSession session;

    public OIDCLoginProtocolService(KeycloakSession session) {
        this.session = session;
    }

    @Path("/auth")
    public Object auth() {
        return new AuthorizationEndpoint(session);
    }

    @Path("/registrations")
    public Object registrations(@QueryParam("token") String tokenString) {
        // register() only flags the authorization endpoint; when the flag is set, that endpoint
        // reads the token parameter from the request parameters itself and treats it as a
        // registration invitation.
        return new AuthorizationEndpoint(session).register();
    }

    @Path("/forgot-credentials")
    public Object forgotCredentialsPage() {
        // The same authorization request processing, flagged so that a request passing all checks
        // runs the reset-credentials flow instead of the login flow.
        return new AuthorizationEndpoint(session).forgotCredentials();
    }

    @Path("/token")
    public Object token() {
        return new TokenEndpoint(session);
    }

    @Path("/login-status-iframe.html")
    public Object getLoginStatusIframe() {
        return new LoginStatusIframeEndpoint(session);
    }

    @Path("/3p-cookies")
    public Object thirdPartyCookiesCheck() {
        return new ThirdPartyCookiesIframeEndpoint(session);
    }

    @OPTIONS
    @Path("/certs")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getVersionPreflight() {
        // Answers the CORS preflight for the key set with only the allowed methods; no entity is
        // sent.
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @GET
    @Path("/certs")
    @Produces({MediaType.APPLICATION_JSON, "application/jwk-set+json"})
    public Response certs() {
        RealmModel realm = session.getContext().getRealm();
        // Publishes only keys that are enabled and have a public key, and drops any null result of
        // toPublicJWK, so a realm with no usable key returns an empty key set rather than an
        // error.
        JWK[] keys = session.keys().getKeysStream(realm)
                .filter(k -> k.getStatus().isEnabled() && k.getPublicKey() != null)
                .map(JWKBuilder::toPublicJWK).filter(Objects::nonNull).toArray(JWK[]::new);
        JSONWebKeySet keySet = new JSONWebKeySet();
        keySet.setKeys(keys);
        // no-cache makes caches revalidate before each reuse, so a key set changed by key rotation
        // is not served stale.
        return Response.ok(keySet, MediaType.APPLICATION_JSON_TYPE).header("Cache-Control", "no-cache").build();
    }

    @Path("/userinfo")
    public Object issueUserInfo() {
        return new UserInfoEndpoint(session);
    }

    @Path("/revoke")
    public Object revoke() {
        return new TokenRevocationEndpoint(session);
    }

    @Path("/logout")
    public Object logout() {
        return new LogoutEndpoint(session);
    }

    /**
     * The page of the installed-app redirect URI (urn:ietf:wg:oauth:2.0:oob): the code to copy into the
     * application, or the error.
     */
    @GET
    @Path("/oauth/oob")
    public Response installedAppUrnCallback(@QueryParam("code") String code, @QueryParam("error") String error,
            @QueryParam("error_description") String errorDescription) {
        // The template gets success true and the code when a code is present; otherwise the error
        // text is the description, else the error code, else an empty string. Example:
        // error=access_denied with no description shows access_denied.
        Map<String, Object> bean = new HashMap<>();
        bean.put("success", code != null);
        if (code != null) {
            bean.put("code", code);
        } else {
            bean.put("error", errorDescription != null ? errorDescription : error == null ? "" : error);
        }
        return session.getProvider(LoginFormsProvider.class).setAttribute("code", bean).createForm("code.ftl");
    }

    @Path("/ext/{extension}")
    public Object resolveExtension(@PathParam("extension") String extension) {
        // The path segment is the provider id, so ext/ciba/auth selects the extension provider
        // with id ciba and leaves the rest of the path to it.
        OIDCExtProvider provider = session.getProvider(OIDCExtProvider.class, extension);
        if (provider == null) {
            throw new NotFoundException();
        }
        return provider;
    }
}
