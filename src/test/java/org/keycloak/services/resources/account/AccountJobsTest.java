/*
 * Tests the account REST API as a regular user, and admin-only endpoints as the admin, against one
 * server shared by all tests. start gets the admin token once and keeps it in admin for every
 * test. It also creates the user "alice" (password "alice-pw") whom the account tests log in as.
 * token runs password grants through admin-cli, and call sends JSON requests with an optional
 * bearer token. The tests share alice and run in no set order.
 */
package org.keycloak.services.resources.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * The account REST API with a user's own token, and the admin console extension and admin API v2 with the admin's.
 */
class AccountJobsTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    private static KeycloakServer server;
    /**
     * Admin access token, taken once in start and reused by every test.
     */
    private static String admin;

    @BeforeAll
    static void start() throws Exception {
        server = KeycloakServer.start(Files.createTempDirectory("kc-account"));
        admin = token("admin", "admin");
        // alice gets a password credential with temporary false, which the password grants in the
        // tests use.
        assertEquals(201, call("POST", "/admin/realms/master/users", admin, "{\"username\":\"alice\",\"enabled\":true,"
                + "\"email\":\"alice@example.com\",\"firstName\":\"Alice\",\"lastName\":\"Liddell\","
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"alice-pw\",\"temporary\":false}]}").statusCode());
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    void userReadsAndUpdatesOwnAccount() throws Exception {
        String alice = token("alice", "alice-pw");
        // userProfileMetadata=true adds the profile's attribute definitions; findValuesAsText
        // gathers every "name" field under attributes, at any depth.
        JsonNode account = JSON.readTree(call("GET", "/realms/master/account?userProfileMetadata=true", alice, null).body());
        assertEquals("alice", account.get("username").asText());
        assertEquals("alice@example.com", account.get("email").asText());
        assertTrue(account.get("userProfileMetadata").get("attributes").findValuesAsText("name").contains("firstName"));

        // The update sends the whole profile; 204 means it was stored, with no body returned.
        HttpResponse<String> update = call("POST", "/realms/master/account", alice, "{\"username\":\"alice\","
                + "\"email\":\"alice@wonderland.org\",\"firstName\":\"Alicia\",\"lastName\":\"Liddell\"}");
        assertEquals(204, update.statusCode(), update.body());
        // Reads the profile back through the v1 path of the same API.
        account = JSON.readTree(call("GET", "/realms/master/account/v1", alice, null).body());
        assertEquals("Alicia", account.get("firstName").asText());
        assertEquals("alice@wonderland.org", account.get("email").asText());

        JsonNode credentials = JSON.readTree(call("GET", "/realms/master/account/credentials", alice, null).body());
        assertEquals("password", credentials.get(0).get("type").asText());
        // Each entry groups the user's credentials of one type under userCredentialMetadatas.
        assertEquals("password", credentials.get(0).get("userCredentialMetadatas").get(0).get("credential").get("type").asText());

        JsonNode sessions = JSON.readTree(call("GET", "/realms/master/account/sessions", alice, null).body());
        // At least one of the user's sessions is flagged current.
        assertTrue(sessions.findValuesAsText("current").contains("true"));
    }

    @Test
    void profileErrorsAndMissingTokenAreRefused() throws Exception {
        String alice = token("alice", "alice-pw");
        // A first name with characters such as "<" is refused with 400, naming the field and a
        // message key.
        HttpResponse<String> bad = call("POST", "/realms/master/account", alice, "{\"username\":\"alice\","
                + "\"email\":\"alice@wonderland.org\",\"firstName\":\"<script>\",\"lastName\":\"Liddell\"}");
        assertEquals(400, bad.statusCode());
        assertEquals("firstName", JSON.readTree(bad.body()).get("field").asText());
        assertEquals("error-person-name-invalid-character", JSON.readTree(bad.body()).get("errorMessage").asText());

        // An empty firstName counts as missing a required attribute.
        HttpResponse<String> missing = call("POST", "/realms/master/account", alice, "{\"username\":\"alice\","
                + "\"email\":\"alice@wonderland.org\",\"firstName\":\"\",\"lastName\":\"Liddell\"}");
        assertEquals(400, missing.statusCode());
        assertEquals("error-user-attribute-required", JSON.readTree(missing.body()).get("errorMessage").asText());

        // A request that changes the username to "admin" is refused on the username field.
        HttpResponse<String> renamed = call("POST", "/realms/master/account", alice, "{\"username\":\"admin\"}");
        assertEquals(400, renamed.statusCode());
        assertEquals("username", JSON.readTree(renamed.body()).get("field").asText());

        // No token, or a string that is not a valid token, gets 401. A valid user token without
        // admin rights gets 403 on an admin endpoint.
        assertEquals(401, call("GET", "/realms/master/account", null, null).statusCode());
        assertEquals(401, call("GET", "/realms/master/account", "not-a-token", null).statusCode());
        assertEquals(403, call("GET", "/admin/realms/master/ui-ext/realms/names", alice, null).statusCode());
    }

    @Test
    void serviceAccountIsRefused() throws Exception {
        // A confidential client with a service account; the client_credentials grant gives it a
        // token without any user login.
        assertEquals(201, call("POST", "/admin/realms/master/clients", admin, "{\"clientId\":\"robot\",\"secret\":\"robot-secret\","
                + "\"publicClient\":false,\"serviceAccountsEnabled\":true}").statusCode());
        HttpResponse<String> grant = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=client_credentials&client_id=robot&client_secret=robot-secret")));
        assertEquals(200, grant.statusCode(), grant.body());
        String robot = JSON.readTree(grant.body()).get("access_token").asText();
        // The account API refuses the service-account token with 401, although the token endpoint
        // issued it.
        assertEquals(401, call("GET", "/realms/master/account", robot, null).statusCode());
    }

    @Test
    void adminConsoleExtensionAndAdminApiV2() throws Exception {
        // Realm names from the admin console extension; master is expected as the first entry.
        HttpResponse<String> names = call("GET", "/admin/realms/master/ui-ext/realms/names", admin, null);
        assertEquals(200, names.statusCode(), names.body());
        assertEquals("master", JSON.readTree(names.body()).get(0).get("name").asText());

        HttpResponse<String> clients = call("GET", "/admin/api/v2/realms/master/clients", admin, null);
        assertEquals(200, clients.statusCode(), clients.body());
        // Gathers the clientId values of all entries in the v2 client list.
        assertTrue(JSON.readTree(clients.body()).findValuesAsText("clientId").contains("admin-cli"));

        assertEquals(201, call("POST", "/admin/api/v2/realms/master/clients", admin,
                "{\"clientId\":\"shop\",\"displayName\":\"Shop\",\"redirectUris\":[\"http://shop/cb\"]}").statusCode());
        // The same clientId again gets 409, and a body without clientId gets 400.
        assertEquals(409, call("POST", "/admin/api/v2/realms/master/clients", admin, "{\"clientId\":\"shop\"}").statusCode());
        assertEquals(400, call("POST", "/admin/api/v2/realms/master/clients", admin, "{\"displayName\":\"x\"}").statusCode());
        // JSON merge patch: "description" is set and "displayName": null removes the display name.
        // PATCH goes through method() because HttpRequest.Builder has no PATCH shortcut.
        HttpRequest.Builder patch = HttpRequest.newBuilder(URI.create(server.url("/admin/api/v2/realms/master/clients/shop")))
                .header("Authorization", "Bearer " + admin).header("Content-Type", "application/merge-patch+json")
                .method("PATCH", HttpRequest.BodyPublishers.ofString("{\"description\":\"the shop\",\"displayName\":null}"));
        // The PATCH answer holds the client as it stands after the change.
        JsonNode patched = JSON.readTree(server.send(patch).body());
        assertEquals("the shop", patched.get("description").asText());
        JsonNode shop = JSON.readTree(call("GET", "/admin/api/v2/realms/master/clients/shop", admin, null).body());
        assertEquals("the shop", shop.get("description").asText());
        // v2 addresses a client by its clientId in the path. After the delete it is gone (404),
        // and an unknown realm gets 404 as well.
        assertEquals(204, call("DELETE", "/admin/api/v2/realms/master/clients/shop", admin, null).statusCode());
        assertEquals(404, call("GET", "/admin/api/v2/realms/master/clients/shop", admin, null).statusCode());
        assertEquals(404, call("GET", "/admin/api/v2/realms/nowhere/clients", admin, null).statusCode());
        assertFalse(JSON.readTree(call("GET", "/admin/api/v2/realms/master/clients", admin, null).body())
                .findValuesAsText("clientId").contains("shop"));
    }

    /**
     * Password grant through admin-cli in master with URL-encoded values; fails the test unless it
     * answers 200, then returns the access token.
     */
    private static String token(String username, String password) throws Exception {
        String form = "grant_type=password&client_id=admin-cli&username=" + URLEncoder.encode(username, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
        HttpResponse<String> response = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    /**
     * Accept is always application/json. A null token leaves out Authorization; a null json sends
     * no body and no Content-Type.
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
}
