/*
 * Tests user and client sessions, client initial access tokens and the per-realm user profile
 * configuration through the admin REST API of a server started in a temporary directory. start()
 * fetches one admin access token, and call() sends it with every request. token() posts any grant
 * type with extra form fields to the master realm's admin-cli client and returns the raw response,
 * so tests can check failing grants by status. The session test creates bob, logs him in, reads
 * his session from both the user side and the client side, then logs him out and checks that the
 * session is gone and his refresh token is refused.
 */
package org.keycloak.services.resources.admin;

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
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * User and client sessions, initial access tokens and the user profile configuration through the admin REST API of
 * the running server.
 */
class AdminSessionsTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    private static KeycloakServer server;
    /**
     * The admin access token obtained once in start() and reused by every call().
     */
    private static String admin;

    @BeforeAll
    static void start() throws Exception {
        server = KeycloakServer.start(Files.createTempDirectory("kc-sessions"));
        // Password grant for the bootstrap admin; the access_token field of the response becomes
        // the bearer token.
        admin = JSON.readTree(token("password", "username=admin&password=admin").body()).get("access_token").asText();
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    void loginShowsInUserAndClientSessionsUntilLogout() throws Exception {
        // bob gets a non-temporary password so the later password grant succeeds without a
        // required action.
        assertEquals(201, call("POST", "/admin/realms/master/users", "{\"username\":\"bob\",\"enabled\":true,"
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"bob-pw\",\"temporary\":false}]}").statusCode());
        // The admin API addresses users and clients by internal id, so both are looked up first.
        String userId = JSON.readTree(call("GET", "/admin/realms/master/users?username=bob&exact=true", null).body())
                .get(0).get("id").asText();
        String clientId = JSON.readTree(call("GET", "/admin/realms/master/clients?clientId=admin-cli", null).body())
                .get(0).get("id").asText();
        // Logging in as bob through admin-cli creates the session inspected below; the refresh
        // token is kept for the final check.
        JsonNode login = JSON.readTree(token("password", "username=bob&password=bob-pw").body());

        JsonNode sessions = JSON.readTree(call("GET", "/admin/realms/master/users/" + userId + "/sessions", null).body());
        // bob has exactly one session.
        assertEquals(1, sessions.size());
        String sessionId = sessions.get(0).get("id").asText();
        assertEquals("bob", sessions.get(0).get("username").asText());
        // The session's clients map is keyed by internal client id and holds the public clientId.
        assertEquals("admin-cli", sessions.get(0).get("clients").get(clientId).asText());
        JsonNode clientSessions = JSON.readTree(call("GET", "/admin/realms/master/clients/" + clientId + "/user-sessions", null).body());
        assertTrue(clientSessions.findValuesAsText("id").contains(sessionId));
        // The session-count endpoint agrees with the length of the user-sessions list for
        // admin-cli.
        assertEquals(clientSessions.size(), JSON.readTree(call("GET", "/admin/realms/master/clients/" + clientId
                + "/session-count", null).body()).get("count").asInt());
        // The plain password login leaves no offline session for bob on admin-cli.
        assertEquals(0, JSON.readTree(call("GET", "/admin/realms/master/users/" + userId + "/offline-sessions/" + clientId,
                null).body()).size());

        // Logout answers 204, after which bob has no sessions and the client's list no longer
        // holds his session id.
        assertEquals(204, call("POST", "/admin/realms/master/users/" + userId + "/logout", null).statusCode());
        assertEquals(0, JSON.readTree(call("GET", "/admin/realms/master/users/" + userId + "/sessions", null).body()).size());
        assertFalse(JSON.readTree(call("GET", "/admin/realms/master/clients/" + clientId + "/user-sessions", null).body())
                .findValuesAsText("id").contains(sessionId));
        // The refresh token issued before logout is refused with 400.
        assertEquals(400, token("refresh_token", "refresh_token=" + login.get("refresh_token").asText()).statusCode());
    }

    @Test
    void sessionsOfUnknownUserOrSessionAreNotFound() throws Exception {
        // Unknown user and session ids give 404 for listing, logout and delete alike.
        assertEquals(404, call("GET", "/admin/realms/master/users/no-such-user/sessions", null).statusCode());
        assertEquals(404, call("POST", "/admin/realms/master/users/no-such-user/logout", null).statusCode());
        assertEquals(404, call("DELETE", "/admin/realms/master/sessions/no-such-session", null).statusCode());
    }

    @Test
    void initialAccessTokenIsCreatedListedAndDeleted() throws Exception {
        // Asks for a token valid for 3600 seconds and usable for 2 client registrations.
        HttpResponse<String> created = call("POST", "/admin/realms/master/clients-initial-access",
                "{\"expiration\":3600,\"count\":2}");
        assertEquals(201, created.statusCode(), created.body());
        JsonNode rep = JSON.readTree(created.body());
        String id = rep.get("id").asText();
        // The token has three dot-separated parts.
        assertEquals(3, rep.get("token").asText().split("\\.").length);
        JsonNode listed = JSON.readTree(call("GET", "/admin/realms/master/clients-initial-access", null).body());
        assertTrue(listed.findValuesAsText("id").contains(id));
        // The listing carries no token values, only ids and counters.
        assertTrue(listed.findValues("token").isEmpty());
        // remainingCount is still 2 because no registration has used the token.
        assertEquals(2, listed.get(0).get("remainingCount").asInt());

        assertEquals(204, call("DELETE", "/admin/realms/master/clients-initial-access/" + id, null).statusCode());
        assertFalse(JSON.readTree(call("GET", "/admin/realms/master/clients-initial-access", null).body())
                .findValuesAsText("id").contains(id));
        // A second delete of the same id gives 404.
        assertEquals(404, call("DELETE", "/admin/realms/master/clients-initial-access/" + id, null).statusCode());
        // A negative expiration and a zero count are each refused with 400.
        assertEquals(400, call("POST", "/admin/realms/master/clients-initial-access", "{\"expiration\":-1}").statusCode());
        assertEquals(400, call("POST", "/admin/realms/master/clients-initial-access", "{\"count\":0}").statusCode());
    }

    @Test
    void userProfileConfigurationRoundTrips() throws Exception {
        assertEquals(201, call("POST", "/admin/realms", "{\"realm\":\"profiles\",\"enabled\":true}").statusCode());
        // Works on a fresh realm so the change cannot reach master; the default configuration
        // already holds a "username" attribute.
        ObjectNode config = (ObjectNode) JSON.readTree(call("GET", "/admin/realms/profiles/users/profile", null).body());
        assertTrue(config.get("attributes").findValuesAsText("name").contains("username"));
        ((ArrayNode) config.get("attributes")).addObject().put("name", "phone").put("displayName", "Phone")
                .set("permissions", JSON.readTree("{\"view\":[\"admin\",\"user\"],\"edit\":[\"admin\"]}"));
        // Sends the configuration with an added "phone" attribute, viewable by admin and user and
        // editable by admin; the update answers 200 with a body, not 204.
        HttpResponse<String> updated = call("PUT", "/admin/realms/profiles/users/profile", config.toString());
        assertEquals(200, updated.statusCode(), updated.body());

        JsonNode stored = JSON.readTree(call("GET", "/admin/realms/profiles/users/profile", null).body());
        // Nothing was dropped or duplicated: the stored list has as many attributes as were sent.
        assertEquals(config.get("attributes").size(), stored.get("attributes").size());
        assertTrue(stored.get("attributes").findValuesAsText("name").contains("phone"));
        assertTrue(JSON.readTree(call("GET", "/admin/realms/profiles/users/profile/metadata", null).body())
                .get("attributes").findValuesAsText("name").contains("phone"));
        // The master realm's profile does not gain "phone", showing the configuration is per
        // realm.
        assertFalse(JSON.readTree(call("GET", "/admin/realms/master/users/profile", null).body())
                .get("attributes").findValuesAsText("name").contains("phone"));

        // Works on a deep copy so config stays unchanged; removing from the end backward keeps the
        // indices still to visit valid.
        ObjectNode withoutEmail = config.deepCopy();
        ArrayNode attributes = (ArrayNode) withoutEmail.get("attributes");
        for (int i = attributes.size() - 1; i >= 0; i--) {
            if ("email".equals(attributes.get(i).get("name").asText())) {
                attributes.remove(i);
            }
        }
        // A configuration without the email attribute is refused with 400, as is an attribute
        // named with a space.
        assertEquals(400, call("PUT", "/admin/realms/profiles/users/profile", withoutEmail.toString()).statusCode());
        assertEquals(400, call("PUT", "/admin/realms/profiles/users/profile", "{\"attributes\":[{\"name\":\"bad name\"}]}")
                .statusCode());
    }

    /**
     * Only the grant type is encoded here; form is appended as given, so callers pass values
     * already fit for a form body.
     */
    private static HttpResponse<String> token(String grant, String form) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url("/realms/master/protocol/openid-connect/token")))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=" + URLEncoder.encode(grant, StandardCharsets.UTF_8)
                        + "&client_id=admin-cli&" + form)));
    }

    /**
     * A null json sends no body and no Content-Type; the bearer token is always the shared admin
     * token.
     */
    private static HttpResponse<String> call(String method, String path, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + admin)
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        return server.send(request);
    }
}
