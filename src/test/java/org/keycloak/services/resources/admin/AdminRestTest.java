/*
 * Tests the admin REST API over HTTP against a server started in a temporary directory. token()
 * runs a password grant against the master realm's admin-cli client and returns the access token.
 * call() sends one request carrying that token as a bearer credential and an optional JSON body.
 * The tests cover realm and user creation by the bootstrap admin with denial for a plain user,
 * keeping changed realm settings across a GET-then-PUT, and importing a realm whose confidential
 * client then accepts a password grant.
 */
package org.keycloak.services.resources.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * The admin REST API through the running server, with the bearer tokens of the bootstrap admin and of a user without
 * admin roles.
 */
class AdminRestTest {

    /**
     * Shared mapper for parsing response bodies and editing the realm representation before
     * sending it back.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    private static KeycloakServer server;

    @BeforeAll
    static void start() throws Exception {
        // Each test class run gets a fresh temporary directory.
        server = KeycloakServer.start(Files.createTempDirectory("kc-admin"));
    }

    @AfterAll
    static void stop() throws Exception {
        // The null check skips closing when start() failed before the server was assigned.
        if (server != null) {
            server.close();
        }
    }

    @Test
    void adminCreatesRealmAndUsersOthersAreDenied() throws Exception {
        String admin = token("admin", "admin");
        HttpResponse<String> realm = call("POST", "/admin/realms", admin, "{\"realm\":\"shop\",\"enabled\":true}");
        assertEquals(201, realm.statusCode());
        // The Location header holds the full server URL of the new realm.
        assertEquals(server.url("/admin/realms/shop"), realm.headers().firstValue("Location").orElseThrow());

        String user = "{\"username\":\"ann\",\"enabled\":true,\"email\":\"ann@example.com\"}";
        assertEquals(201, call("POST", "/admin/realms/shop/users", admin, user).statusCode());
        // Posting the same user a second time gives 409.
        assertEquals(409, call("POST", "/admin/realms/shop/users", admin, user).statusCode());
        // exact=true limits the search to the username "ann"; the body is a JSON array.
        JsonNode users = JSON.readTree(call("GET", "/admin/realms/shop/users?username=ann&exact=true", admin, null).body());
        assertEquals("ann", users.get(0).get("username").asText());
        assertEquals(404, call("GET", "/admin/realms/shop/users/no-such-id", admin, null).statusCode());
        assertEquals(404, call("GET", "/admin/realms/no-such-realm", admin, null).statusCode());

        // "plain" gets a non-temporary password in master but no roles, which makes it the
        // non-admin caller.
        assertEquals(201, call("POST", "/admin/realms/master/users", admin, "{\"username\":\"plain\",\"enabled\":true,"
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"plain-pw\",\"temporary\":false}]}").statusCode());
        // plain can still obtain a token through admin-cli; only the admin endpoints refuse it.
        String plain = token("plain", "plain-pw");
        assertEquals(403, call("GET", "/admin/realms/shop/users", plain, null).statusCode());
        assertEquals(403, call("POST", "/admin/realms", plain, "{\"realm\":\"other\"}").statusCode());
        // Collects every "realm" field in the listing and expects "shop" among them.
        assertTrue(JSON.readTree(call("GET", "/admin/realms", admin, null).body()).findValuesAsText("realm").contains("shop"));
    }

    @Test
    void realmSettingsPutBackAfterGetKeepTheChangedValues() throws Exception {
        String admin = token("admin", "admin");
        assertEquals(201, call("POST", "/admin/realms", admin, "{\"realm\":\"settings\",\"enabled\":true}").statusCode());
        // The full representation is fetched, three fields are changed and the whole object is
        // sent back, so the remaining fields return as they were read.
        ObjectNode rep = (ObjectNode) JSON.readTree(call("GET", "/admin/realms/settings", admin, null).body());
        rep.put("bruteForceProtected", true).put("failureFactor", 4).put("offlineSessionMaxLifespan", 1000);
        assertEquals(204, call("PUT", "/admin/realms/settings", admin, rep.toString()).statusCode());
        JsonNode read = JSON.readTree(call("GET", "/admin/realms/settings", admin, null).body());
        assertTrue(read.get("bruteForceProtected").asBoolean());
        assertEquals(4, read.get("failureFactor").asInt());
        assertEquals(1000, read.get("offlineSessionMaxLifespan").asInt());
    }

    @Test
    void realmFileWithAConfidentialBrokerClientMakesItAsTheFileSays() throws Exception {
        // The realm file defines a client with a fixed secret and direct access grants, plus a
        // user with a password credential.
        String file = "{\"realm\":\"brokered\",\"enabled\":true,\"clients\":[{\"clientId\":\"broker\",\"secret\":\"broker-secret\","
                + "\"directAccessGrantsEnabled\":true}],\"users\":[{\"username\":\"bob\",\"enabled\":true,\"email\":\"bob@example.com\","
                + "\"firstName\":\"Bob\",\"lastName\":\"Brown\",\"credentials\":[{\"type\":\"password\",\"value\":\"bob-pw\"}]}]}";
        assertEquals(201, call("POST", "/admin/realms", token("admin", "admin"), file).statusCode());
        // A password grant against the new realm with that client secret; 200 shows that both the
        // client and the user were created as the file describes.
        HttpResponse<String> login = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/brokered/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&client_id=broker&client_secret=broker-secret"
                        + "&username=bob&password=bob-pw")));
        assertEquals(200, login.statusCode(), login.body());
    }

    /**
     * Form values are URL-encoded; a non-200 answer fails with the response body as the message.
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
     * A null json sends no body, and Content-Type is set only when a body is present.
     */
    private static HttpResponse<String> call(String method, String path, String token, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + token)
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        return server.send(request);
    }
}
