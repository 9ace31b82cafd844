/*
 * Serves the two pages of the third-party cookie check from the login theme, each through the
 * shared iframe helper under its own resource file name.
 */
package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

/**
 * The two pages that check whether the browser gives third-party cookies to iframes, at
 * /realms/{realm}/protocol/openid-connect/3p-cookies.
 */
public class ThirdPartyCookiesIframeEndpoint {

    private final KeycloakSession session;

    public ThirdPartyCookiesIframeEndpoint(KeycloakSession session) {
        this.session = session;
    }

    @GET
    @Path("/step1.html")
    @Produces("text/html; charset=utf-8")
    public Response step1(@QueryParam("version") String version) {
        // A version equal to the current resources version lets the browser cache the page; any
        // other value, or none, sends it uncached.
        return IframeUtil.returnIframeFromResources("3p-cookies-step1.html", version, session);
    }

    @GET
    @Path("/step2.html")
    @Produces("text/html; charset=utf-8")
    public Response step2(@QueryParam("version") String version) {
        return IframeUtil.returnIframeFromResources("3p-cookies-step2.html", version, session);
    }
}
