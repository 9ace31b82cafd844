/*
 * Drives a server that starts with no admin account through its consoles over HTTP, in a fixed
 * order. The first test creates the admin "root" (password "root-pw") from the welcome page's
 * form, and every later test gets tokens for that account through token(). The helpers all end in
 * server.send: call sends JSON API requests, createAdmin posts the welcome form, and token and
 * tokenResponse run the password grant of the admin-cli client. Only the order annotation keeps
 * the creation test ahead of the others; tests that share order 2 run in no set order among
 * themselves.
 */
package org.keycloak.services.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.keycloak.testsupport.KeycloakServer;

/**
 * The consoles' pages and the admin console's endpoints, on a server started without bootstrap admin: the welcome
 * page creates the first admin (first test), whom the other tests use.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConsolesTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Shared by all tests: started once in start and closed in stop.
     */
    private static KeycloakServer server;

    @BeforeAll
    static void start() throws Exception {
        // The server gets a new empty temporary directory and must come up without an admin,
        // because the first test creates one.
        server = KeycloakServer.start(Files.createTempDirectory("kc-consoles"), false, "start-dev");
    }

    @AfterAll
    static void stop() throws Exception {
        // If start threw before the assignment, server is still null, so close is only called on a
        // server that exists.
        if (server != null) {
            server.close();
        }
    }

    @Test
    @Order(1)
    void welcomePageCreatesTheFirstAdminThenRefusesASecond() throws Exception {
        HttpResponse<String> page = server.send(HttpRequest.newBuilder(URI.create(server.url("/"))));
        // The welcome form carries a hidden stateChecker value that has to be posted back with the
        // matching cookie. The regex expects the attributes in exactly this order: name, type,
        // value.
        Matcher state = Pattern.compile("name=\"stateChecker\" type=\"hidden\" value=\"([^\"]+)\"").matcher(page.body());
        assertTrue(state.find(), page.body());
        // Only the name=value part before the first ";" is kept. For example,
        // "WELCOME_STATE_CHECKER=abc; Path=/" becomes "WELCOME_STATE_CHECKER=abc", which is the
        // form a Cookie request header takes.
        String cookie = page.headers().firstValue("Set-Cookie").orElseThrow().split(";")[0];
        assertTrue(cookie.startsWith("WELCOME_STATE_CHECKER="));

        // A state value that does not match the cookie is refused with 403 and creates nothing, so
        // the real post that follows still succeeds.
        assertEquals(403, createAdmin("root", "wrong-state", cookie).statusCode());
        HttpResponse<String> created = createAdmin("root", state.group(1), cookie);
        assertEquals(200, created.statusCode(), created.body());
        assertTrue(created.body().contains("User created"));
        // Once the account exists, the answer no longer holds the form's state field.
        assertFalse(created.body().contains("stateChecker"));
        // token asserts 200, which shows the new account can log in with the password that
        // createAdmin set.
        token("root", "root-pw");

        // Reusing the same state and cookie for a second account must not create it; the 401 below
        // confirms no "intruder" account accepts that password.
        HttpResponse<String> second = createAdmin("intruder", state.group(1), cookie);
        assertFalse(second.body().contains("User created"));
        HttpResponse<String> refused = tokenResponse("intruder", "root-pw");
        assertEquals(401, refused.statusCode(), refused.body());
    }

    @Test
    @Order(2)
    void adminConsolePageHoldsRealmAndClient() throws Exception {
        // No token is sent: the console page itself is served without authentication.
        HttpResponse<String> page = server.send(HttpRequest.newBuilder(URI.create(server.url("/admin/master/console/"))));
        assertEquals(200, page.statusCode(), page.body());
        // Exact substring match on the config embedded in the HTML, including the space after the
        // colon.
        assertTrue(page.body().contains("\"realm\": \"master\""), page.body());
        assertTrue(page.body().contains("\"clientId\": \"security-admin-console\""));
        // Takes the first module script tag and requests its src as written, to check that the
        // page's entry asset is served.
        Matcher script = Pattern.compile("<script type=\"module\" src=\"([^\"]+)\"").matcher(page.body());
        assertTrue(script.find());
        assertEquals(200, server.get(script.group(1)));
    }

    @Test
    @Order(2)
    void whoAmIListsTheMasterRealmRoles() throws Exception {
        // whoami needs a bearer token; currentRealm names the realm whose roles are reported.
        HttpResponse<String> response = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/admin/master/console/whoami?currentRealm=master"))).header("Authorization", "Bearer " + token("root", "root-pw")));
        assertEquals(200, response.statusCode(), response.body());
        JsonNode whoAmI = JSON.readTree(response.body());
        assertEquals("root", whoAmI.get("displayName").asText());
        assertTrue(whoAmI.get("createRealm").asBoolean());
        // The account made from the welcome page is reported as temporary.
        assertTrue(whoAmI.get("temporary").asBoolean());
        // realm_access.master is compared as serialized JSON text, so the surrounding quotes make
        // only the whole role name "manage-users" match.
        assertTrue(whoAmI.get("realm_access").get("master").toString().contains("\"manage-users\""), response.body());
    }

    @Test
    @Order(2)
    void accountConsolePageOfRealm() throws Exception {
        // The account path is asked for HTML through the Accept header.
        HttpResponse<String> page = server.send(HttpRequest.newBuilder(URI.create(server.url("/realms/master/account/")))
                .header("Accept", "text/html"));
        assertEquals(200, page.statusCode(), page.body());
        assertTrue(page.body().contains("\"realm\": \"master\""), page.body());
        assertTrue(page.body().contains("\"clientId\": \"account-console\""));
        // The base href must be the absolute account URL, so relative links in the page resolve
        // under it.
        assertTrue(page.body().contains("<base href=\"" + server.url("/realms/master/account/") + "\">"));
    }

    @Test
    @Order(2)
    void accountOrganizationsAndClientRedirect() throws Exception {
        String root = token("root", "root-pw");
        assertEquals(201, call("POST", "/admin/realms/master/organizations", root,
                "{\"name\":\"acme\",\"alias\":\"acme\",\"enabled\":true,\"domains\":[{\"name\":\"acme.com\"}]}").statusCode());
        // Takes the first entry of the list, which relies on acme being the only organization in
        // master at this point.
        String orgId = JSON.readTree(call("GET", "/admin/realms/master/organizations", root, null).body()).get(0).get("id").asText();
        // Username search; the first match is taken as root.
        String userId = JSON.readTree(call("GET", "/admin/realms/master/users?username=root", root, null).body()).get(0).get("id").asText();
        // The member endpoint takes the user id as a bare JSON string, hence the added quotes,
        // e.g. "\"<id>\"".
        assertEquals(201, call("POST", "/admin/realms/master/organizations/" + orgId + "/members", root, "\"" + userId + "\"").statusCode());
        // The account API lists the organizations of the token's own user, so root now sees acme.
        HttpResponse<String> organizations = call("GET", "/realms/master/account/organizations", root, null);
        assertEquals(200, organizations.statusCode(), organizations.body());
        assertEquals("acme", JSON.readTree(organizations.body()).get(0).get("alias").asText());

        // No token is sent. The 303 is seen because server.send does not follow the redirect, and
        // its Location points at the account console page.
        HttpResponse<String> redirect = call("GET", "/realms/master/clients/account-console/redirect", null, null);
        assertEquals(303, redirect.statusCode());
        assertEquals(server.url("/realms/master/account/"), redirect.headers().firstValue("Location").orElseThrow());
    }

    /**
     * Accept is always application/json. A null token leaves out the Authorization header; a null
     * json sends no body and no Content-Type. For example, call("GET", path, root, null) gives an
     * authorized GET without a body.
     */
    private static HttpResponse<String> call(String method, String path, String token, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path))).header("Accept", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        return server.send(request);
    }

    /**
     * Posts the welcome form along with the page's cookie. username and stateChecker go in
     * unencoded, so they must be plain form-safe text; the password and its confirmation are
     * always "root-pw".
     */
    private static HttpResponse<String> createAdmin(String username, String stateChecker, String cookie) throws Exception {
        String form = "username=" + username + "&password=root-pw&passwordConfirmation=root-pw&stateChecker=" + stateChecker;
        return server.send(HttpRequest.newBuilder(URI.create(server.url("/"))).header("Cookie", cookie)
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    /**
     * Returns the access token, failing the test unless the grant answered 200.
     */
    private static String token(String username, String password) throws Exception {
        HttpResponse<String> response = tokenResponse(username, password);
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    /**
     * Password grant of admin-cli in master, with username and password URL-encoded. It returns
     * the raw response so a caller can check a refusal such as 401.
     */
    private static HttpResponse<String> tokenResponse(String username, String password) throws Exception {
        String form = "grant_type=password&client_id=admin-cli&username=" + URLEncoder.encode(username, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
        return server.send(HttpRequest.newBuilder(URI.create(server.url("/realms/master/protocol/openid-connect/token")))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)));
    }
}
