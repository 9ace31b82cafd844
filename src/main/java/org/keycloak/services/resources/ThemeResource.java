/*
 * Serves theme files and returns a realm's theme messages as a JSON map. Both endpoints resolve
 * the type segment case-insensitively through themeType, and every failed lookup or check ends in
 * 404. Resource responses get a long public cache only when the URL carries RESOURCES_VERSION,
 * which is also what the welcome page builds its resource paths with. Any other version segment is
 * still served, but with no-cache.
 */
package org.keycloak.services.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.theme.Theme;

/**
 * The static resources of the themes at /resources/{version}/{themeType}/{themeName}/{path} and the localized texts
 * of a realm at /resources/{realm}/{themeType}/{locale}.
 */
@Path("/resources")
public class ThemeResource {

    /**
     * The version segment of the resource URLs of this server: resources under it are cached for a long time, as a
     * new server version changes the URLs.
     */
    public static final String RESOURCES_VERSION = resourcesVersion("26.5.3");

    /**
     * max-age in seconds: 2592000 is 30 × 86400, so thirty days.
     */
    private static final int MAX_AGE = 2592000;

    protected KeycloakSession session;

    @GET
    @Path("/{version}/{themeType}/{themeName}/{path:.*}")
    public Response getResource(@PathParam("version") String version, @PathParam("themeType") String themeType,
            @PathParam("themeName") String themeName, @PathParam("path") String path) {
        Theme.Type type = themeType(themeType);
        // Before any theme lookup, this rejects an unknown type, an empty path and any path
        // containing .., including names such as a..b.css. No path holding a parent segment
        // reaches getResourceAsStream.
        if (type == null || path == null || path.isEmpty() || path.contains("..")) {
            throw new NotFoundException();
        }
        try {
            Theme theme = session.theme().getTheme(themeName, type);
            // A returned theme whose name differs from the requested one counts as not found, so a
            // file is served only from the theme named in the URL.
            InputStream resource = theme == null || !theme.getName().equals(themeName) ? null : theme.getResourceAsStream(path);
            if (resource == null) {
                throw new NotFoundException();
            }
            byte[] content;
            // The whole file is read into memory, and the stream is closed afterwards.
            try (InputStream in = resource) {
                content = in.readAllBytes();
            }
            Response.ResponseBuilder response = Response.ok(content, contentType(path));
            // Only the current version gets the long public cache. An old or made-up version is
            // served with no-cache.
            if (RESOURCES_VERSION.equals(version)) {
                response.header("Cache-Control", "public, max-age=" + MAX_AGE);
            } else {
                response.header("Cache-Control", "no-cache");
            }
            return response.build();
        } catch (IOException e) {
            throw new NotFoundException();
        }
    }

    @OPTIONS
    @Path("/{realm}/{themeType}/{locale}")
    public Response localizationTextPreflight() {
        // There is no realm or type check, so the preflight succeeds for any path.
        return Response.ok().header("Access-Control-Allow-Methods", "GET, OPTIONS").build();
    }

    @GET
    @Path("/{realm}/{themeType}/{locale}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response getLocalizationTexts(@PathParam("realm") String realmName, @QueryParam("theme") String theme,
            @PathParam("locale") String localeString, @PathParam("themeType") String themeType,
            @QueryParam("source") @DefaultValue("false") boolean showSource) throws IOException {
        // This is a plain lookup, not RealmsResource.init, so an unknown realm gets a 404 without
        // the JSON body.
        RealmModel realm = session.realms().getRealmByName(realmName);
        Theme.Type type = themeType(themeType);
        if (realm == null || type == null) {
            throw new NotFoundException();
        }
        // The realm is placed on the context before the theme lookups below.
        session.getContext().setRealm(realm);
        // Without the theme query parameter, the default theme of the type is used.
        Theme found = theme == null ? session.theme().getTheme(type) : session.theme().getTheme(theme, type);
        if (found == null) {
            throw new NotFoundException();
        }
        // When the requested locale yields no messages at all, the English ones are used: a locale
        // the theme has no texts for gets the English texts.
        Properties messages = found.getMessages(Locale.forLanguageTag(localeString));
        if (messages.isEmpty()) {
            messages = found.getMessages(Locale.ENGLISH);
        }
        // TreeMap sorts the keys, so the JSON lists the texts in a stable alphabetical order.
        Map<String, String> texts = new TreeMap<>();
        messages.forEach((key, value) -> texts.put(key.toString(), value.toString()));
        // Lets pages of any origin read the texts.
        return Response.ok(texts, MediaType.APPLICATION_JSON_TYPE).header("Access-Control-Allow-Origin", "*").build();
    }

    /**
     * Matches an enum constant's name ignoring case, so welcome and WELCOME both give
     * Theme.Type.WELCOME. Null or unknown text gives null, which both callers turn into 404.
     */
    private static Theme.Type themeType(String themeType) {
        for (Theme.Type type : Theme.Type.values()) {
            if (type.name().equalsIgnoreCase(themeType)) {
                return type;
            }
        }
        return null;
    }

    private static String contentType(String path) {
        // Only the last segment, lower-cased, decides: css/App.CSS becomes text/css. The explicit
        // list takes priority over guessContentTypeFromName, and a name neither knows becomes
        // application/octet-stream.
        String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        if (name.endsWith(".css")) {
            return "text/css; charset=utf-8";
        }
        if (name.endsWith(".js") || name.endsWith(".mjs")) {
            return "application/javascript; charset=utf-8";
        }
        if (name.endsWith(".svg")) {
            return "image/svg+xml";
        }
        if (name.endsWith(".woff2")) {
            return "font/woff2";
        }
        if (name.endsWith(".ttf")) {
            return "font/ttf";
        }
        if (name.endsWith(".ico")) {
            return "image/x-icon";
        }
        if (name.endsWith(".json")) {
            return MediaType.APPLICATION_JSON;
        }
        String guessed = URLConnection.guessContentTypeFromName(name);
        return guessed != null ? guessed : MediaType.APPLICATION_OCTET_STREAM;
    }

    private static String resourcesVersion(String serverVersion) {
        // The mask clears the sign bit, so the base-36 text has no minus sign and at most six
        // digits.
        String hash = Integer.toString(serverVersion.hashCode() & 0x7fffffff, 36);
        // Padding with zeros and then cutting gives exactly five characters. A hash of k3f becomes
        // k3f00, and a six-digit hash loses its last digit.
        return (hash + "00000").substring(0, 5);
    }
}
