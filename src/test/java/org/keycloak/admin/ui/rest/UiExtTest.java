/*
 * Starts one server for the whole class in a temporary directory and fetches the bootstrap admin's
 * access token once, which every admin REST call then sends as a bearer token. The first two tests
 * create or read data in the master realm and check the ui-ext answers before and after a change.
 * The third runs a device authorization end to end: it polls the token endpoint before and after
 * approval, and a separate cookie-keeping client plays the user's browser. All tests share the
 * server and the master realm, so usernames and client IDs created here must stay unique across
 * tests.
 */
package org.keycloak.admin.ui.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * The admin console's ui-ext endpoints through the running server, with the bootstrap admin's bearer token; and the
 * OAuth 2.0 device authorization grant (RFC 8628) of a client that enables it.
 */
class UiExtTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Set once in start and read by every helper; admin holds the access token of user admin from
     * the password grant, which nothing here refreshes.
     */
    private static KeycloakServer server;
    private static String admin;

    /**
     * token sends through server, so the server must be assigned before the token is fetched.
     */
    @BeforeAll
    static void start() throws Exception {
        server = KeycloakServer.start(Files.createTempDirectory("kc-uiext"));
        admin = token("admin", "admin");
    }

    @AfterAll
    static void stop() throws Exception {
        // The null check covers a start that failed before the server was assigned, so teardown
        // does not mask that failure with a NullPointerException.
        if (server != null) {
            server.close();
        }
    }

    @Test
    void availableRolesShrinkWhenMappedAndEffectiveRolesExpandComposites() throws Exception {
        // A created user answers 201 with its URL in Location, and the last path segment of that
        // URL is the user id used in the ui-ext paths below.
        HttpResponse<String> created = call("POST", "/admin/realms/master/users", "{\"username\":\"uiext-ann\",\"enabled\":true}");
        assertEquals(201, created.statusCode());
        String location = created.headers().firstValue("Location").orElseThrow();
        String userId = location.substring(location.lastIndexOf('/') + 1);

        // search=offline narrows the listing, so offline_access has to appear within the first
        // page of 100 while it is still unmapped.
        String available = "/admin/realms/master/ui-ext/available-roles/users/" + userId + "?first=0&max=100&search=offline";
        JsonNode before = JSON.readTree(call("GET", available, null).body());
        assertTrue(before.findValuesAsText("role").contains("offline_access"), before.toString());
        JsonNode offline = JSON.readTree(call("GET", "/admin/realms/master/roles/offline_access", null).body());
        // The role-mapping endpoint takes a JSON array of role representations, so the fetched
        // role is wrapped in brackets; 204 means the mapping was added.
        assertEquals(204, call("POST", "/admin/realms/master/users/" + userId + "/role-mappings/realm",
                "[" + offline + "]").statusCode());
        JsonNode after = JSON.readTree(call("GET", available, null).body());
        // The same query after mapping: a role already mapped directly to the user must no longer
        // be offered.
        assertFalse(after.findValuesAsText("role").contains("offline_access"), after.toString());

        JsonNode me = JSON.readTree(call("GET", "/admin/realms/master/users?username=admin&exact=true", null).body());
        // The exact username search returns an array, and element 0 is the bootstrap admin whose
        // id feeds the effective-roles query.
        JsonNode effective = JSON.readTree(call("GET", "/admin/realms/master/ui-ext/effective-roles/users/"
                + me.get(0).get("id").asText(), null).body());
        List<String> roles = effective.findValuesAsText("role");
        // This test maps neither role to the admin, so both must come from the admin's existing
        // roles, including those reached through composites.
        assertTrue(roles.contains("create-realm"), effective.toString());
        assertTrue(roles.contains("manage-users"), effective.toString());

        // Unknown user or group ids must answer 404 rather than an empty list.
        assertEquals(404, call("GET", "/admin/realms/master/ui-ext/available-roles/users/no-such-user", null).statusCode());
        assertEquals(404, call("GET", "/admin/realms/master/ui-ext/effective-roles/groups/no-such-group", null).statusCode());
    }

    @Test
    void realmInfoFlowsAndSessionsAnswer() throws Exception {
        HttpResponse<String> info = call("GET", "/admin/realms/master/ui-ext/info", null);
        assertEquals(200, info.statusCode(), info.body());
        assertFalse(JSON.readTree(info.body()).get("userProfileProvidersEnabled").asBoolean());

        JsonNode flows = JSON.readTree(call("GET", "/admin/realms/master/ui-ext/authentication-management/flows", null).body());
        // Each flow aliased browser must be marked as used as the realm's DEFAULT; the assertion
        // after the loop is needed because a missing browser flow would pass the loop silently.
        for (JsonNode flow : flows) {
            if (flow.get("alias").asText().equals("browser")) {
                assertEquals("DEFAULT", flow.get("usedBy").get("type").asText());
            }
        }
        assertTrue(flows.findValuesAsText("alias").contains("browser"), flows.toString());

        JsonNode sessions = JSON.readTree(call("GET", "/admin/realms/master/ui-ext/sessions?first=0&max=10", null).body());
        // The admin's own session, opened by the password grant in start, must be listed.
        assertTrue(sessions.findValuesAsText("username").contains("admin"), sessions.toString());

        JsonNode brute = JSON.readTree(call("GET", "/admin/realms/master/ui-ext/brute-force-user?username=admin&exact=true", null).body());
        // brute-force-user takes the same username and exact parameters as the user search and
        // returns an array, whose first entry must be the admin.
        assertEquals("admin", brute.get(0).get("username").asText());
    }

    @Test
    void deviceIsAuthorizedByTheUserThroughTheVerificationPage() throws Exception {
        // tv enables the device grant through its client attribute; no-device leaves it off so the
        // refusal can be checked.
        assertEquals(201, call("POST", "/admin/realms/master/clients", "{\"clientId\":\"tv\",\"publicClient\":true,"
                + "\"attributes\":{\"oauth2.device.authorization.grant.enabled\":\"true\"}}").statusCode());
        assertEquals(201, call("POST", "/admin/realms/master/clients", "{\"clientId\":\"no-device\",\"publicClient\":true}")
                .statusCode());

        HttpResponse<String> refused = form("/realms/master/protocol/openid-connect/auth/device", "client_id=no-device");
        assertEquals(400, refused.statusCode());
        assertEquals("unauthorized_client", JSON.readTree(refused.body()).get("error").asText());

        HttpResponse<String> authorization = form("/realms/master/protocol/openid-connect/auth/device", "client_id=tv&scope=openid");
        assertEquals(200, authorization.statusCode(), authorization.body());
        JsonNode device = JSON.readTree(authorization.body());
        String deviceCode = device.get("device_code").asText();
        assertEquals(server.url("/realms/master/device"), device.get("verification_uri").asText());
        // User codes are two groups of four letters from B to Z, for example WDJB-MJHT; the code
        // lives 600 seconds and the poll interval is 5 seconds.
        assertTrue(device.get("user_code").asText().matches("[B-Z]{4}-[B-Z]{4}"), device.toString());
        assertEquals(600, device.get("expires_in").asInt());
        assertEquals(5, device.get("interval").asInt());

        // One poll form is reused for every token request, and its device code ties each poll to
        // this authorization.
        String poll = "grant_type=urn:ietf:params:oauth:grant-type:device_code&client_id=tv&device_code=" + deviceCode;
        // The first poll before approval is pending; the second follows at once, sooner than the
        // 5-second interval, and gets slow_down, so these two calls must stay back to back.
        assertEquals("authorization_pending", error(form("/realms/master/protocol/openid-connect/token", poll)));
        assertEquals("slow_down", error(form("/realms/master/protocol/openid-connect/token", poll)));
        assertEquals("invalid_grant", error(form("/realms/master/protocol/openid-connect/token",
                "grant_type=urn:ietf:params:oauth:grant-type:device_code&client_id=tv&device_code=unknown")));

        // Keeps its own cookie store, so the login session set up during the verification flow
        // survives between its requests, unlike the calls through server.send.
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();
        HttpResponse<String> codeForm = browse(browser, server.url("/realms/master/device"), null);
        assertEquals(200, codeForm.statusCode());
        assertTrue(codeForm.body().contains("name=\"device_user_code\""), codeForm.body());
        HttpResponse<String> wrongCode = browse(browser, server.url("/realms/master/device"), "device_user_code=BBBB-BBBB");
        assertEquals(400, wrongCode.statusCode());
        assertTrue(wrongCode.body().contains("Invalid code"), wrongCode.body());

        // The real user code is sent in lower case, so the page must match it without regard to
        // case; it answers with the login form.
        HttpResponse<String> loginPage = browse(browser, server.url("/realms/master/device"),
                "device_user_code=" + device.get("user_code").asText().toLowerCase());
        assertEquals(200, loginPage.statusCode());
        // The form's action URL is HTML-escaped in the page, so &amp; is turned back into & before
        // the credentials are posted to it.
        Matcher action = Pattern.compile("<form id=\"kc-form-login\" action=\"([^\"]+)\"").matcher(loginPage.body());
        assertTrue(action.find(), loginPage.body());
        HttpResponse<String> login = browse(browser, action.group(1).replace("&amp;", "&"), "username=admin&password=admin");
        // A successful login redirects to the realm's device status page; the 302 stays visible
        // because the browser client does not follow redirects.
        assertEquals(302, login.statusCode(), login.body());
        String status = login.headers().firstValue("Location").orElseThrow();
        assertTrue(status.startsWith(server.url("/realms/master/device/status?")), status);
        HttpResponse<String> approved = browse(browser, status, null);
        assertEquals(200, approved.statusCode(), approved.body());
        assertTrue(approved.body().contains("Device Login Successful"), approved.body());

        // After approval the same poll returns access and ID tokens, the ID token because
        // scope=openid was requested; the next poll with that code gets invalid_grant, so a device
        // code is redeemed only once.
        HttpResponse<String> tokens = form("/realms/master/protocol/openid-connect/token", poll);
        assertEquals(200, tokens.statusCode(), tokens.body());
        assertTrue(JSON.readTree(tokens.body()).has("access_token"));
        assertTrue(JSON.readTree(tokens.body()).has("id_token"));
        assertEquals("invalid_grant", error(form("/realms/master/protocol/openid-connect/token", poll)));
    }

    private static String error(HttpResponse<String> response) throws Exception {
        // Every OAuth error response checked here uses status 400; the method returns the error
        // field of the JSON body.
        assertEquals(400, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("error").asText();
    }

    private static HttpResponse<String> form(String path, String form) throws Exception {
        // Posts a url-encoded form with no bearer token, so OAuth endpoints see only the client_id
        // in the form; it goes through server.send, not the cookie-keeping browser.
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path)))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    private static HttpResponse<String> browse(HttpClient browser, String url, String form) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url));
        // A null form sends a GET; otherwise the form is posted url-encoded.
        if (form != null) {
            request.header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
        }
        return browser.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static String token(String username, String password) throws Exception {
        // Uses the password grant through the admin-cli client; username and password are
        // URL-encoded so special characters survive in the form body.
        String form = "grant_type=password&client_id=admin-cli&username=" + URLEncoder.encode(username, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
        HttpResponse<String> response = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
        // Fails setup unless the server answers 200, so no test runs without a token.
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    private static HttpResponse<String> call(String method, String path, String json) throws Exception {
        // Adds the shared bearer token; a null json sends no body and no Content-Type, as the GET
        // calls do.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + admin)
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        return server.send(request);
    }
}
