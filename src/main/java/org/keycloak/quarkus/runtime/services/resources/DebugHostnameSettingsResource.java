/*
 * Both endpoints first check that the named realm exists, then compute the frontend, backend,
 * admin and local URLs through the session's HostnameProvider. The HTML page shows these beside
 * the configured hostname options and the proxy request headers, in three escaped tables. The test
 * endpoint returns JSON that pairs the URL the request actually used with the URL the server
 * expects, so a client can compare the two.
 */
package org.keycloak.quarkus.runtime.services.resources;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriInfo;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.theme.FreeMarkerException;
import org.keycloak.urls.HostnameProvider;
import org.keycloak.urls.UrlType;

/**
 * Hostname debug page of a realm, at /realms/{realm}/hostname-debug (enabled by --hostname-debug=true): the hostname
 * options, the URLs the server derives from them and from the request (frontend, backend, admin, local) and the
 * request headers a proxy sets.
 */
@Path("/realms")
public class DebugHostnameSettingsResource {

    /**
     * Option names without the kc. prefix. The prefix is added when each one is read from
     * MicroProfile Config.
     */
    private static final List<String> OPTIONS = List.of("hostname", "hostname-admin", "hostname-strict",
            "hostname-backchannel-dynamic", "proxy-headers", "proxy-trusted-addresses", "http-enabled", "http-port",
            "https-port", "http-relative-path");

    /**
     * Headers a proxy may set or rewrite. Each one is shown as received, or as not set when it is
     * absent.
     */
    private static final List<String> HEADERS = List.of("Host", "Forwarded", "X-Forwarded-Host", "X-Forwarded-Proto",
            "X-Forwarded-Port", "X-Forwarded-For", "X-Forwarded-Prefix");

    KeycloakSession keycloakSession;

    @Path("/{realmName}/hostname-debug")
    @GET
    @Produces(MediaType.TEXT_HTML)
    public String debug(@PathParam("realmName") String realmName) throws IOException, FreeMarkerException {
        // Only the existence check matters here; the realm itself is not used, and an unknown name
        // ends the request with 404.
        realm(realmName);
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<title>Hostname debug</title></head><body>\n<h1>Hostname debug of realm ")
                .append(escape(realmName)).append("</h1>\n");
        table(html, "URLs", urls(request.getUriInfo()));
        Map<String, String> options = new LinkedHashMap<>();
        for (String option : OPTIONS) {
            // An unset option maps to null, and table renders null as "not set" instead of
            // escaping it.
            options.put(option, ConfigProvider.getConfig().getOptionalValue("kc." + option, String.class).orElse(null));
        }
        table(html, "Server configuration", options);
        Map<String, String> headers = new LinkedHashMap<>();
        for (String header : HEADERS) {
            // getHeaderString joins repeated values with commas and returns null for a missing
            // header.
            headers.put(header, request.getHttpHeaders().getHeaderString(header));
        }
        table(html, "Request headers", headers);
        return html.append("</body></html>\n").toString();
    }

    @Path("/{realmName}/hostname-debug/test")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response test(@PathParam("realmName") String realmName, @QueryParam("backend") Boolean backend) {
        realm(realmName);
        UriInfo uriInfo = CurrentRequestManager.get().getUriInfo();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("requestUrl", uriInfo.getRequestUri().toString());
        // Only an explicit backend=true selects the backend URL. A missing or false parameter
        // gives the frontend URL, looked up by its row label in the map that urls builds.
        result.put("expectedUrl", urls(uriInfo).get(Boolean.TRUE.equals(backend) ? "Backend URL" : "Frontend URL"));
        return Response.ok(result).header("Access-Control-Allow-Origin", "*").build();
    }

    /**
     * Throws NotFoundException, which JAX-RS turns into a 404 response, when no realm has this
     * name.
     */
    private RealmModel realm(String realmName) {
        RealmModel realm = keycloakSession.realms().getRealmByName(realmName);
        if (realm == null) {
            throw new NotFoundException("Realm not found");
        }
        return realm;
    }

    /**
     * Insertion order in the LinkedHashMap fixes the row order of the URLs table.
     */
    private Map<String, String> urls(UriInfo uriInfo) {
        HostnameProvider hostname = keycloakSession.getProvider(HostnameProvider.class);
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put("Request URL", uriInfo.getRequestUri().toString());
        urls.put("Frontend URL", url(hostname, uriInfo, UrlType.FRONTEND));
        urls.put("Backend URL", url(hostname, uriInfo, UrlType.BACKEND));
        urls.put("Admin URL", url(hostname, uriInfo, UrlType.ADMIN));
        urls.put("Local URL", url(hostname, uriInfo, UrlType.LOCAL));
        return urls;
    }

    private static String url(HostnameProvider hostname, UriInfo uriInfo, UrlType type) {
        int port = hostname.getPort(uriInfo, type);
        return hostname.getScheme(uriInfo, type) + "://" + hostname.getHostname(uriInfo, type)
                + (port == -1 ? "" : ":" + port) + hostname.getContextPath(uriInfo, type);
    }

    private static void table(StringBuilder html, String title, Map<String, String> rows) {
        html.append("<h2>").append(escape(title)).append("</h2>\n<table>\n");
        // Names and values are escaped, and only the not-set marker is written as raw markup.
        rows.forEach((name, value) -> html.append("<tr><th>").append(escape(name)).append("</th><td>")
                .append(value == null ? "<i>not set</i>" : escape(value)).append("</td></tr>\n"));
        html.append("</table>\n");
    }

    private static String escape(String text) {
        // "&" must be replaced first; otherwise the "&" in "&lt;" that the later steps produce
        // would become "&amp;lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
