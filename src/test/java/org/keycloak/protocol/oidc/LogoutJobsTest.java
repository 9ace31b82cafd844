/*
 * Runs logout, consent, impersonation and revocation flows against a server started once. A JDK
 * HttpServer on a free localhost port plays the client application: it queues each request it gets
 * as path and body and answers 204. `start` creates realm lo with two users whose passwords equal
 * their usernames, and a confidential client whose back-channel logout and admin URLs point at
 * that listener. It maps the account client's manage-consent role to one user and
 * realm-management's manage-users to the other. Tests wait on the queue for the server's outbound
 * calls, decode JWT segments with URL-safe Base64, and use separate cookie-keeping HttpClients as
 * browsers. The queue is shared, so tests clear it around the calls that fill it.
 */
package org.keycloak.protocol.oidc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsupport.KeycloakServer.enc;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Logout, consents, impersonation and revocation through the running server, with a localhost listener as
 * the client application's back-channel logout and admin URLs.
 */
class LogoutJobsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Base path of realm lo's OpenID Connect endpoints; helpers resolve it against the server URL.
     */
    private static final String OIDC = "/realms/lo/protocol/openid-connect";

    private static KeycloakServer server;
    /**
     * `app` and `appUrl` describe the listener, and `appId` is the client's internal id used for
     * per-client push revocation.
     */
    private static HttpServer app;
    private static String appUrl;
    private static String appId;
    /**
     * Each entry is a two-element array of request path and request body as UTF-8 text.
     */
    private static final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below, and a backlog of 0
        // uses the system default.
        app = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        app.createContext("/", exchange -> {
            received.add(new String[] { exchange.getRequestURI().getPath(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) });
            // A length of -1 sends 204 with no response body, and `close` finishes the exchange.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        app.start();
        appUrl = "http://127.0.0.1:" + app.getAddress().getPort();
        // The listener starts first because the client registration below needs its URL.
        server = KeycloakServer.start(Files.createTempDirectory("kc-logout"));
        String admin = adminToken();
        assertEquals(201, admin("POST", "/admin/realms", admin, "{\"realm\":\"lo\",\"enabled\":true}").statusCode());
        createUser(admin, "alice");
        createUser(admin, "helpdesk");
        // The client allows password grants, has front-channel logout off, and points its redirect
        // URI, admin URL and back-channel logout URL at the listener. Its post-logout redirect
        // setting is "+".
        assertEquals(201, admin("POST", "/admin/realms/lo/clients", admin, "{\"clientId\":\"app\",\"secret\":\"app-secret\","
                + "\"publicClient\":false,\"directAccessGrantsEnabled\":true,\"frontchannelLogout\":false,"
                + "\"redirectUris\":[\"" + appUrl + "/cb\"],\"adminUrl\":\"" + appUrl + "/admin\",\"attributes\":{"
                + "\"post.logout.redirect.uris\":\"+\",\"backchannel.logout.url\":\"" + appUrl + "/backchannel\"}}").statusCode());
        appId = clientUuid(admin, "app");
        // The account client's manage-consent role is mapped to one user, and realm-management's
        // manage-users to the other.
        mapClientRole(admin, "alice", "account", "manage-consent");
        mapClientRole(admin, "helpdesk", "realm-management", "manage-users");
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.close();
        }
        if (app != null) {
            app.stop(0);
        }
    }

    @Test
    void logoutWithIdTokenHintRedirectsAndEndsTheSession() throws Exception {
        JsonNode tokens = passwordGrant("alice");
        // After the grant, the session stats list the client.
        HttpResponse<String> stats = admin("GET", "/admin/realms/lo/client-session-stats", adminToken(), null);
        assertTrue(stats.body().contains("\"clientId\":\"app\""), stats.body());

        // A fresh browser has no cookies, so logout rests on the id token hint alone, and the
        // state value is echoed on the redirect.
        HttpResponse<String> logout = get(newBrowser(), OIDC + "/logout?id_token_hint=" + enc(tokens.get("id_token").asText())
                + "&post_logout_redirect_uri=" + enc(appUrl + "/cb") + "&state=s-1");
        assertEquals(302, logout.statusCode(), logout.body());
        assertEquals(appUrl + "/cb?state=s-1", logout.headers().firstValue("Location").orElseThrow());
        // Refreshing a token of the ended session fails.
        assertEquals(400, refresh(tokens).statusCode());

        // A fresh grant is needed because the first session is gone, and a redirect URI not
        // registered for the client is refused.
        HttpResponse<String> badRedirect = get(newBrowser(), OIDC + "/logout?id_token_hint="
                + enc(passwordGrant("alice").get("id_token").asText()) + "&post_logout_redirect_uri=" + enc("http://evil.example/"));
        assertEquals(400, badRedirect.statusCode());
        // This drops whatever the logouts queued at the listener, so later tests start from an
        // empty queue.
        received.clear();
    }

    @Test
    void logoutConfirmationEndsTheBrowserSession() throws Exception {
        HttpClient browser = newBrowser();
        HttpResponse<String> login = get(browser, authUrl());
        // The login form's action URL is read from the page and its HTML-escaped ampersands are
        // restored.
        Matcher action = Pattern.compile("<form id=\"kc-form-login\" action=\"([^\"]+)\"").matcher(login.body());
        assertTrue(action.find(), login.body());
        HttpResponse<String> loggedIn = post(browser, action.group(1).replace("&amp;", "&"), "username=alice&password=alice");
        // `HttpClient` does not follow redirects by default, so the successful login shows as a
        // 302.
        assertEquals(302, loggedIn.statusCode(), loggedIn.body());
        // A second authorization request redirects at once, showing the browser now has an SSO
        // session.
        assertEquals(302, get(browser, authUrl()).statusCode(), "SSO");

        // Logout without a token hint shows a confirmation page whose hidden inputs feed the
        // confirmation form.
        HttpResponse<String> confirm = get(browser, OIDC + "/logout");
        assertEquals(200, confirm.statusCode(), confirm.body());
        assertTrue(confirm.body().contains("Do you want to log out?"), confirm.body());
        String form = "session_code=" + enc(input(confirm.body(), "session_code")) + "&client_id="
                + enc(input(confirm.body(), "client_id")) + "&tab_id=" + enc(input(confirm.body(), "tab_id")) + "&confirmLogout=";
        // A session code altered by a prefix is refused, and the unaltered form still succeeds
        // afterwards.
        assertEquals(400, post(browser, server.url(OIDC + "/logout/logout-confirm"), form.replace("session_code=", "session_code=x")).statusCode());
        HttpResponse<String> done = post(browser, server.url(OIDC + "/logout/logout-confirm"), form);
        assertEquals(200, done.statusCode(), done.body());
        assertTrue(done.body().contains("You are logged out"), done.body());
        assertEquals(200, get(browser, authUrl()).statusCode(), "the login page again, no SSO session");
        // the account console's relative redirect URIs ("+") are valid post logout redirect URIs
        assertEquals(200, get(newBrowser(), OIDC + "/logout?client_id=account-console&post_logout_redirect_uri="
                + enc(server.url("/realms/lo/account/"))).statusCode());
    }

    @Test
    void backchannelLogoutTokenReachesTheClient() throws Exception {
        JsonNode tokens = passwordGrant("alice");
        // The queue is emptied after the grant so that only this logout's requests are read.
        received.clear();
        String userId = userId(adminToken(), "alice");
        assertEquals(204, admin("POST", "/admin/realms/lo/users/" + userId + "/logout", adminToken(), "").statusCode());
        // one logout token per session of the user with a session of the client
        String logoutToken = null;
        JsonNode claims = null;
        // The first poll waits up to ten seconds and later ones two; the loop ends when the queue
        // stays empty or the token whose `sid` equals the grant's `session_state` is found.
        for (String[] request = received.poll(10, TimeUnit.SECONDS); request != null && logoutToken == null;
                request = received.poll(2, TimeUnit.SECONDS)) {
            assertEquals("/backchannel", request[0]);
            assertTrue(request[1].startsWith("logout_token="), request[1]);
            String token = URLDecoder.decode(request[1].substring("logout_token=".length()), StandardCharsets.UTF_8);
            // The JWT payload is the second dot-separated segment; `claims` keeps the last decoded
            // payload, which is the matching one when a match ended the loop.
            claims = JSON.readTree(Base64.getUrlDecoder().decode(token.split("\\.")[1]));
            if (tokens.get("session_state").asText().equals(claims.get("sid").asText())) {
                logoutToken = token;
            }
        }
        assertNotNull(logoutToken, "the client got the logout token of the session");
        assertEquals(userId, claims.get("sub").asText());
        // The audience may be a string or an array, so both forms are read.
        assertEquals("app", claims.get("aud").isArray() ? claims.get("aud").get(0).asText() : claims.get("aud").asText());
        assertTrue(claims.get("events").has("http://schemas.openid.net/event/backchannel-logout"));
        // The header is the first segment, and its `alg` names the signing algorithm.
        assertEquals("RS256", JSON.readTree(Base64.getUrlDecoder().decode(logoutToken.split("\\.")[0])).get("alg").asText());

        // the same endpoint receives logout tokens: a valid one is accepted, a tampered one refused
        JsonNode other = passwordGrant("alice");
        // The captured token is accepted by the server's own back-channel endpoint, while an extra
        // character at its end makes it invalid.
        assertEquals(200, post(newBrowser(), server.url(OIDC + "/logout/backchannel-logout"), "logout_token=" + enc(logoutToken)).statusCode());
        assertEquals(400, post(newBrowser(), server.url(OIDC + "/logout/backchannel-logout"), "logout_token=" + enc(logoutToken + "x")).statusCode());
        // The token names the session that already ended, so the newer session still refreshes.
        assertEquals(200, refresh(other).statusCode(), "the logout token named another session");
    }

    @Test
    void consentIsListedAndRevoked() throws Exception {
        JsonNode tokens = passwordGrant("alice");
        String account = tokens.get("access_token").asText();
        String admin = adminToken();
        String profileScope = null;
        // The profile scope's id is found by name among the realm's client scopes.
        for (JsonNode scope : JSON.readTree(admin("GET", "/admin/realms/lo/client-scopes", admin, null).body())) {
            if (scope.get("name").asText().equals("profile")) {
                profileScope = scope.get("id").asText();
            }
        }
        // The account API is reached through `admin` with the user's own access token as bearer.
        HttpResponse<String> granted = admin("POST", "/realms/lo/account/v1/applications/app/consent", account,
                "{\"grantedScopes\":[{\"id\":\"" + profileScope + "\"}]}");
        assertEquals(200, granted.statusCode(), granted.body());
        assertEquals("profile", JSON.readTree(granted.body()).at("/grantedScopes/0/name").asText());
        JsonNode consent = JSON.readTree(admin("GET", "/realms/lo/account/v1/applications/app/consent", account, null).body());
        assertEquals(profileScope, consent.at("/grantedScopes/0/id").asText());

        String userId = userId(admin, "alice");
        JsonNode listed = JSON.readTree(admin("GET", "/admin/realms/lo/users/" + userId + "/consents", admin, null).body());
        assertEquals("app", listed.get(0).get("clientId").asText());
        assertEquals("profile", listed.get(0).get("grantedClientScopes").get(0).asText());

        assertEquals(204, admin("DELETE", "/admin/realms/lo/users/" + userId + "/consents/app", admin, null).statusCode());
        // A second revoke answers 404 because the consent is already gone.
        assertEquals(404, admin("DELETE", "/admin/realms/lo/users/" + userId + "/consents/app", admin, null).statusCode());
        // After revocation, the user's consent read answers 204 with no content.
        assertEquals(204, admin("GET", "/realms/lo/account/v1/applications/app/consent", account, null).statusCode());
        assertEquals(400, refresh(tokens).statusCode(), "the client's session ended with the consent");

        String again = passwordGrant("alice").get("access_token").asText();
        // A PUT also grants consent, and the user can then delete it through the account API.
        assertEquals(200, admin("PUT", "/realms/lo/account/v1/applications/app/consent", again,
                "{\"grantedScopes\":[{\"id\":\"" + profileScope + "\"}]}").statusCode());
        assertEquals(204, admin("DELETE", "/realms/lo/account/v1/applications/app/consent", again, null).statusCode());
        assertEquals(204, admin("GET", "/realms/lo/account/v1/applications/app/consent", again, null).statusCode());
    }

    @Test
    void impersonationNeedsTheRoleAndGivesTheUserASession() throws Exception {
        String userId = userId(adminToken(), "alice");
        // The master admin impersonates a user of realm lo.
        HttpResponse<String> response = admin("POST", "/admin/realms/lo/users/" + userId + "/impersonation", adminToken(), "");
        assertEquals(200, response.statusCode(), response.body());
        JsonNode body = JSON.readTree(response.body());
        // The admin is in master and the user in lo, so `sameRealm` is false.
        assertFalse(body.get("sameRealm").asBoolean());
        // The redirect's trailing slash is stripped before comparing it with lo's account URL.
        assertEquals(server.url("/realms/lo/account"), body.get("redirect").asText().replaceAll("/$", ""));
        assertTrue(response.headers().allValues("Set-Cookie").stream()
                .anyMatch(c -> c.startsWith("KEYCLOAK_IDENTITY=") && c.contains("Path=/realms/lo/")), response.headers().toString());
        JsonNode sessions = JSON.readTree(admin("GET", "/admin/realms/lo/users/" + userId + "/sessions", adminToken(), null).body());
        // At least one session exists for the impersonated user after the call.
        assertTrue(sessions.size() > 0);

        // This token comes from realm lo's admin-cli client.
        String helpdesk = JSON.readTree(form(OIDC + "/token", "grant_type=password&client_id=admin-cli&username=helpdesk"
                + "&password=helpdesk").body()).get("access_token").asText();
        // Holding only manage-users, this user is refused impersonation.
        assertEquals(403, admin("POST", "/admin/realms/lo/users/" + userId + "/impersonation", helpdesk, "").statusCode());
    }

    @Test
    void pushRevocationReachesTheAdminUrl() throws Exception {
        // The queue is cleared first so that the poll below reads this request.
        received.clear();
        HttpResponse<String> response = admin("POST", "/admin/realms/lo/push-revocation", adminToken(), "");
        assertEquals(200, response.statusCode(), response.body());
        // `successRequests` lists each admin URL the server reached.
        assertEquals(appUrl + "/admin", JSON.readTree(response.body()).get("successRequests").get(0).asText());
        String[] request = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(request);
        // The body is a JWT whose payload carries the action, the client name and the not-before
        // time.
        assertEquals("/admin/k_push_not_before", request[0]);
        JsonNode action = JSON.readTree(Base64.getUrlDecoder().decode(request[1].split("\\.")[1]));
        assertEquals("PUSH_NOT_BEFORE", action.get("action").asText());
        assertEquals("app", action.get("resource").asText());
        assertTrue(action.has("notBefore") && action.has("id") && action.has("expiration"));

        // The per-client variant uses the internal id saved by `start` and sends one more request
        // to the listener.
        HttpResponse<String> client = admin("POST", "/admin/realms/lo/clients/" + appId + "/push-revocation", adminToken(), "");
        assertEquals(200, client.statusCode(), client.body());
        assertNotNull(received.poll(10, TimeUnit.SECONDS));
    }

    @Test
    void pushRevocationPassesOverAnAdminUrlOfNodesWhileNoneIsRegistered() throws Exception {
        String admin = adminToken();
        // The admin URL holds a placeholder and no node is registered, yet push revocation still
        // answers 200.
        assertEquals(201, admin("POST", "/admin/realms", admin, "{\"realm\":\"nodes\",\"enabled\":true,\"clients\":[{"
                + "\"clientId\":\"clustered\",\"adminUrl\":\"http://${application.session.host}:8080/admin\"}]}").statusCode());
        HttpResponse<String> response = admin("POST", "/admin/realms/nodes/push-revocation", admin, "");
        assertEquals(200, response.statusCode(), response.body());
    }

    @Test
    void logoutAllNotifiesTheAdminUrls() throws Exception {
        String admin = adminToken();
        // A separate realm holds a client whose admin URL points at the listener.
        assertEquals(201, admin("POST", "/admin/realms", admin, "{\"realm\":\"everyone\",\"enabled\":true,\"clients\":[{"
                + "\"clientId\":\"app\",\"adminUrl\":\"" + appUrl + "/admin\"}]}").statusCode());
        HttpResponse<String> response = admin("POST", "/admin/realms/everyone/logout-all", admin, "");
        assertEquals(200, response.statusCode(), response.body());
        assertEquals(appUrl + "/admin", JSON.readTree(response.body()).get("successRequests").get(0).asText());
        // The logout-all notification is dropped from the queue so later tests do not read it.
        received.clear();
    }

    /**
     * `createUser` set each password to the username, and the openid scope makes the response
     * include an id token.
     */
    private static JsonNode passwordGrant(String username) throws Exception {
        HttpResponse<String> response = form(OIDC + "/token", "grant_type=password&client_id=app&client_secret=app-secret"
                + "&scope=openid&username=" + username + "&password=" + username);
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body());
    }

    /**
     * No status is asserted here; callers check whether the refresh was refused.
     */
    private static HttpResponse<String> refresh(JsonNode tokens) throws Exception {
        return form(OIDC + "/token", "grant_type=refresh_token&client_id=app&client_secret=app-secret&refresh_token="
                + enc(tokens.get("refresh_token").asText()));
    }

    /**
     * The value is a path, and `get` resolves it against the server.
     */
    private static String authUrl() {
        return OIDC + "/auth?client_id=app&response_type=code&scope=openid&redirect_uri=" + enc(appUrl + "/cb");
    }

    private static String input(String html, String name) {
        // The name must come directly before the value attribute, and the first match is used;
        // with no match the test fails.
        Matcher matcher = Pattern.compile("name=\"" + name + "\" value=\"([^\"]*)\"").matcher(html);
        assertTrue(matcher.find(), html);
        return matcher.group(1);
    }

    private static void createUser(String admin, String username) throws Exception {
        assertEquals(201, admin("POST", "/admin/realms/lo/users", admin, "{\"username\":\"" + username + "\",\"enabled\":true,"
                + "\"email\":\"" + username + "@example.com\",\"emailVerified\":true,\"firstName\":\"A\",\"lastName\":\"B\","
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"" + username + "\",\"temporary\":false}]}").statusCode());
    }

    /**
     * The role's JSON representation is fetched and sent back wrapped in an array as the mapping
     * body.
     */
    private static void mapClientRole(String admin, String username, String clientId, String role) throws Exception {
        String clientUuid = clientUuid(admin, clientId);
        String rep = admin("GET", "/admin/realms/lo/clients/" + clientUuid + "/roles/" + role, admin, null).body();
        assertEquals(204, admin("POST", "/admin/realms/lo/users/" + userId(admin, username) + "/role-mappings/clients/"
                + clientUuid, admin, "[" + rep + "]").statusCode());
    }

    /**
     * The first result of the clientId query is used.
     */
    private static String clientUuid(String admin, String clientId) throws Exception {
        return JSON.readTree(admin("GET", "/admin/realms/lo/clients?clientId=" + clientId, admin, null).body()).get(0).get("id").asText();
    }

    private static String userId(String admin, String username) throws Exception {
        // `exact=true` limits the lookup to the given username, and the first result is used.
        return JSON.readTree(admin("GET", "/admin/realms/lo/users?exact=true&username=" + username, admin, null).body())
                .get(0).get("id").asText();
    }

    /**
     * A new master admin token is fetched on every call.
     */
    private static String adminToken() throws Exception {
        HttpResponse<String> response = form("/realms/master/protocol/openid-connect/token",
                "grant_type=password&client_id=admin-cli&username=admin&password=admin");
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    /**
     * The bearer may be any user's token; a null `json` sends no body and no Content-Type header.
     */
    private static HttpResponse<String> admin(String method, String path, String bearer, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + bearer)
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        return server.send(request);
    }

    private static HttpResponse<String> form(String path, String form) throws Exception {
        // No Authorization header is sent, so credentials travel in the form.
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path)))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    private static HttpClient newBrowser() {
        // Each instance has its own cookie store that accepts all cookies, and `HttpClient` by
        // default does not follow redirects, so callers see the 302s.
        return HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();
    }

    private static HttpResponse<String> get(HttpClient browser, String pathOrUrl) throws Exception {
        // URLs beginning with "http" are used as given; anything else is resolved as a server
        // path.
        String url = pathOrUrl.startsWith("http") ? pathOrUrl : server.url(pathOrUrl);
        return browser.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> post(HttpClient browser, String url, String form) throws Exception {
        // Callers pass a full URL, either from `server.url` or from a parsed form action.
        return browser.send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
