/*
 * Serves one realm's admin console: the HTML page, the console's OIDC client config, a logout
 * redirect, translated messages, the signed-in admin's identity and roles, and a preflight for
 * that identity call. Each instance holds the session and the realm taken from the URL, and every
 * endpoint reads the current request through CurrentRequestManager. The page endpoint fills a
 * FreeMarker model with URLs built from the request base URI and with the Vite entry point from
 * the theme, then renders the theme's index.ftl. whoAmI checks the bearer token against this
 * realm; in the admin realm it can report access for another realm chosen by query parameter.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.UriBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.jboss.logging.Logger;
import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.keycloak.Config;
import org.keycloak.models.AdminRoles;
import org.keycloak.models.ClientModel;
import org.keycloak.models.Constants;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;
import org.keycloak.services.managers.AppAuthManager;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.managers.ClientManager;
import org.keycloak.services.resources.ThemeResource;
import org.keycloak.theme.FreeMarkerException;
import org.keycloak.theme.Theme;
import org.keycloak.theme.freemarker.FreeMarkerProvider;
import org.keycloak.util.JsonSerialization;

/**
 * The admin console of a realm, at /admin/{realm}/console.
 */
public class AdminConsole {

    private static final Logger logger = Logger.getLogger(AdminConsole.class);

    private final KeycloakSession session;
    private final RealmModel realm;

    public AdminConsole(KeycloakSession session, RealmModel realm) {
        this.session = session;
        this.realm = realm;
    }

    /**
     * A console URL without a trailing slash first gets a 302 to the same path plus "/", e.g.
     * /admin/demo/console goes to /admin/demo/console/; only the slashed form renders the page.
     */
    @GET
    public Response getMainPage() throws IOException, FreeMarkerException {
        ResteasyReactiveRequestContext request = CurrentRequestManager.get();
        if (!request.getUriInfo().getRequestUri().getPath().endsWith("/")) {
            return Response.status(Response.Status.FOUND)
                    .location(request.getUriInfo().getRequestUriBuilder().path("/").build()).build();
        }
        // The admin theme supplies the template, its properties and the manifest that
        // putEntryPoint reads.
        Theme theme = session.theme().getTheme(Theme.Type.ADMIN);
        URI baseUri = request.getUriInfo().getBaseUri();
        String baseUrl = stripSlash(baseUri.toString());
        // This is a raw path only, ending in a slash, e.g. /auth/admin/demo/console/ for base path
        // /auth/ and realm demo. logoutUrl appends "logout" to it directly and relies on that
        // final slash.
        String consoleBaseUrl = UriBuilder.fromUri(baseUri).path("admin/{realm}/console/").build(realm.getName()).getRawPath();

        Map<String, Object> map = new HashMap<>();
        map.put("serverBaseUrl", baseUrl);
        map.put("adminBaseUrl", baseUrl);
        map.put("authUrl", baseUrl);
        map.put("authServerUrl", baseUrl);
        map.put("consoleBaseUrl", consoleBaseUrl);
        map.put("logoutUrl", consoleBaseUrl + "logout");
        // Resource paths carry ThemeResource.RESOURCES_VERSION as a path segment, and the same
        // value is also passed as resourceVersion.
        map.put("resourceUrl", resourcesPath(baseUri, "admin", theme.getName()));
        map.put("resourceCommonUrl", resourcesPath(baseUri, "common", "keycloak"));
        map.put("resourceVersion", ThemeResource.RESOURCES_VERSION);
        map.put("masterRealm", Config.getAdminRealm());
        map.put("loginRealm", realm.getName());
        map.put("clientId", Constants.ADMIN_CONSOLE_CLIENT_ID);
        // The page locale is always English, matching the Content-Language set on the response
        // below.
        map.put("locale", Locale.ENGLISH.toLanguageTag());
        map.put("properties", theme.getProperties());
        // Dark mode needs both the theme property darkMode set to exactly "true" and the realm
        // attribute darkMode, which counts as true when unset. For example, a theme without the
        // property turns it off whatever the realm says.
        map.put("darkMode", "true".equals(theme.getProperties().getProperty("darkMode"))
                && realm.getAttribute("darkMode", true));
        // Adds entryScript, entryStyles and entryImports only when the theme has a Vite manifest
        // with a src/main.tsx entry, so the template has to cope with them being absent.
        putEntryPoint(map, theme);

        String html = session.getProvider(FreeMarkerProvider.class).processTemplate(map, "index.ftl", theme);
        // no-cache makes clients revalidate the page on every load, so a changed resource version
        // or entry script is picked up.
        return Response.ok(html, MediaType.TEXT_HTML_TYPE.withCharset("utf-8")).language(Locale.ENGLISH)
                .header("Cache-Control", "no-cache").build();
    }

    @Path("/config")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public ClientManager.InstallationAdapterConfig config() {
        // Returns the config for the realm's own admin console client, with addresses built from
        // the request base URI, or 404 when the realm has no such client.
        ClientModel consoleApp = realm.getClientByClientId(Constants.ADMIN_CONSOLE_CLIENT_ID);
        if (consoleApp == null) {
            throw new NotFoundException("Could not find admin console client");
        }
        return new ClientManager().toInstallationRepresentation(realm, consoleApp,
                CurrentRequestManager.get().getUriInfo().getBaseUri());
    }

    @Path("/logout")
    @GET
    public Response logout() {
        // Redirects to the realm's OIDC logout endpoint and asks it to send the browser back to
        // this realm's console, e.g. {base}admin/demo/console/.
        URI base = CurrentRequestManager.get().getUriInfo().getBaseUri();
        URI console = base.resolve("admin/" + realm.getName() + "/console/");
        return Response.status(Response.Status.FOUND)
                .location(UriBuilder.fromUri(base).path("realms/{realm}/protocol/openid-connect/logout")
                        .queryParam("client_id", "security-admin-console")
                        .queryParam("post_logout_redirect_uri", console)
                        .build(realm.getName()))
                .build();
    }

    @Path("/messages.json")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Properties getMessages(@QueryParam("lang") String lang) {
        try {
            Theme theme = session.theme().getTheme(Theme.Type.ADMIN);
            // A missing lang falls back to English. Locale.forLanguageTag does not reject a
            // malformed tag, so any lang value goes on to the theme.
            Locale locale = lang != null ? Locale.forLanguageTag(lang) : Locale.ENGLISH;
            Properties messages = new Properties();
            // Later putAll calls win. Within each bundle the requested locale overrides English,
            // and a key present in both bundles takes its value from messages, even an English
            // value over a translated admin-messages entry.
            for (String bundle : new String[] {"admin-messages", "messages"}) {
                messages.putAll(theme.getMessages(bundle, Locale.ENGLISH));
                messages.putAll(theme.getMessages(bundle, locale));
            }
            return messages;
        } catch (IOException e) {
            // When the theme fails to load messages, the error is logged and an empty object is
            // returned instead of an error status.
            logger.error("Failed to load messages from theme", e);
            return new Properties();
        }
    }

    @Path("/whoami")
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response whoAmI(@QueryParam("currentRealm") String currentRealm) {
        // A missing or invalid bearer token for this realm gets a 401 with no body.
        String token = AppAuthManager.extractAuthorizationHeaderToken(CurrentRequestManager.get().getHttpHeaders());
        AuthenticationManager.AuthResult authResult = new AppAuthManager().authenticateBearerToken(token, session, realm);
        if (authResult == null) {
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        UserModel user = authResult.getUser();
        String displayName;
        // The display name is the first and last name joined by a space when either is non-blank:
        // Jane and Doe give "Jane Doe", and a null first name with Doe gives "Doe". When both are
        // null or blank, the username is used.
        if (user.getFirstName() != null && !user.getFirstName().isBlank()
                || user.getLastName() != null && !user.getLastName().isBlank()) {
            displayName = user.getFirstName();
            if (user.getLastName() != null) {
                displayName = displayName != null ? displayName + " " + user.getLastName() : user.getLastName();
            }
        } else {
            displayName = user.getUsername();
        }

        Map<String, Set<String>> realmAccess = new HashMap<>();
        boolean createRealm = false;
        // Admins of the admin realm manage other realms through each realm's master admin client.
        // The report therefore covers the realm named by currentRealm, or this realm when that
        // parameter is absent. A name that matches no realm leaves realm_access empty.
        if (realm.getName().equals(Config.getAdminRealm())) {
            // createRealm can only be true for users of the admin realm who hold its create-realm
            // role.
            createRealm = user.hasRole(realm.getRole(AdminRoles.CREATE_REALM));
            RealmModel current = session.realms().getRealmByName(currentRealm == null ? realm.getName() : currentRealm);
            if (current != null) {
                addRealmAdminAccess(current, current.getMasterAdminClient(), user, realmAccess);
            }
        } else {
            // In any other realm the roles come from that realm's realm-management client.
            addRealmAdminAccess(realm, realm.getClientByClientId(Constants.REALM_MANAGEMENT_CLIENT_ID), user, realmAccess);
        }
        // temporary is true only when the user's temporary-admin attribute reads "true" in any
        // letter case; a missing attribute gives false.
        return Response.ok(new WhoAmI(user.getId(), realm.getName(), displayName, createRealm, realmAccess,
                Locale.ENGLISH.toLanguageTag(), Boolean.parseBoolean(user.getFirstAttribute(UserModel.IS_TEMP_ADMIN_ATTR_NAME))))
                .build();
    }

    @Path("/whoami")
    @OPTIONS
    public Response whoAmIPreFlight() {
        // The whoami preflight allows only GET, unlike the general admin preflight.
        return AdminCorsPreflightService.preflight("GET");
    }

    /**
     * The roles of the client administering the realm (its client in the master realm, or its
     * {@code realm-management} client) that the user has, directly or through composites and groups.
     */
    private static void addRealmAdminAccess(RealmModel realm, ClientModel client, UserModel user,
            Map<String, Set<String>> realmAccess) {
        // A realm without the client adds no entry at all, rather than an entry with an empty set.
        if (client != null) {
            realmAccess.put(realm.getName(), client.getRolesStream().filter(user::hasRole).map(RoleModel::getName)
                    .collect(Collectors.toSet()));
        }
    }

    /**
     * Puts the entry script, styles and imports of the console application, as the Vite manifest of the theme's
     * resources ({@code .vite/manifest.json}) names them for {@code src/main.tsx}; nothing when the theme has none.
     */
    @SuppressWarnings("unchecked")
    public static void putEntryPoint(Map<String, Object> map, Theme theme) throws IOException {
        // A theme without the manifest leaves the map untouched, and the call returns normally.
        InputStream manifestFile = theme.getResourceAsStream(".vite/manifest.json");
        if (manifestFile == null) {
            return;
        }
        Map<String, Map<String, Object>> manifest;
        // try-with-resources closes the stream even when parsing fails.
        try (InputStream in = manifestFile) {
            manifest = JsonSerialization.readValue(in, Map.class);
        }
        // Manifest keys are source paths, e.g. {"src/main.tsx": {"file": "assets/main-x.js",
        // "css": [...], "imports": ["_chunk"]}}.
        Map<String, Object> entry = manifest.get("src/main.tsx");
        if (entry != null) {
            map.put("entryScript", entry.get("file"));
            map.put("entryStyles", entry.getOrDefault("css", List.of()));
            // Imports are themselves manifest keys, and each is replaced by its own entry's file,
            // so "_chunk" becomes that chunk's output file name. css and imports default to empty
            // lists.
            map.put("entryImports", ((List<String>) entry.getOrDefault("imports", List.of())).stream()
                    .map(chunk -> manifest.get(chunk).get("file")).collect(Collectors.toList()));
        }
    }

    public static String resourcesPath(URI baseUri, String themeType, String themeName) {
        // For example, base path /auth/, type admin and theme name mytheme give
        // /auth/resources/{RESOURCES_VERSION}/admin/mytheme.
        return UriBuilder.fromUri(baseUri).path("resources").path(ThemeResource.RESOURCES_VERSION).path(themeType)
                .path(themeName).build().getRawPath();
    }

    public static String stripSlash(String url) {
        // Removes at most one trailing slash: "a//" becomes "a/".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    @Path("/{indexhtml: index.html}")
    @GET
    public Response getIndexHtmlRedirect() {
        // The location is relative, and JAX-RS resolves it against the base URI, so index.html
        // under the console leads back to the console root.
        return Response.status(Response.Status.FOUND)
                .location(URI.create("admin/" + realm.getName() + "/console/")).build();
    }

    /**
     * The admin as the console shows it: the realms it administers with its admin roles in each.
     */
    public static class WhoAmI {

        private final String userId;
        private final String realm;
        private final String displayName;
        /**
         * Field annotations fix the JSON names createRealm, realm_access and temporary; the other
         * properties take their names from the getters.
         */
        @JsonProperty("createRealm")
        private final boolean createRealm;
        /**
         * Maps a realm name to the admin role names the user has there; whoAmI fills in at most
         * one realm.
         */
        @JsonProperty("realm_access")
        private final Map<String, Set<String>> realmAccess;
        private final String locale;
        @JsonProperty("temporary")
        private final boolean temporary;

        public WhoAmI(String userId, String realm, String displayName, boolean createRealm,
                Map<String, Set<String>> realmAccess, String locale, boolean temporary) {
            this.userId = userId;
            this.realm = realm;
            this.displayName = displayName;
            this.createRealm = createRealm;
            this.realmAccess = realmAccess;
            this.locale = locale;
            this.temporary = temporary;
        }

        public String getUserId() {
            return userId;
        }

        public String getRealm() {
            return realm;
        }

        public String getDisplayName() {
            return displayName;
        }

        public boolean isCreateRealm() {
            return createRealm;
        }

        public Map<String, Set<String>> getRealmAccess() {
            return realmAccess;
        }

        public String getLocale() {
            return locale;
        }

        public boolean isTemporary() {
            return temporary;
        }
    }
}
