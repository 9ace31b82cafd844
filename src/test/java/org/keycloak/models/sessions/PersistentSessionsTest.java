/*
 * Drives a real server started on a temporary home over plain HTTP. Password grants on admin-cli
 * in master get tokens, the refresh-token grant renews them, and the admin REST API is called with
 * an access token as bearer. The first test restarts the server on the same home and port, so
 * refresh tokens issued before the restart can only succeed from stored session state. It replaces
 * the static server with the restarted one, which later tests and stop() then use. Token claims
 * are read by Base64url-decoding the JWT payload without checking its signature. The idle test
 * changes the shared master realm and puts the old value back in finally.
 */
package org.keycloak.models.sessions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Persistent user sessions and offline tokens, through the running server: online and offline sessions
 * stored in the database survive a restart of the server on the same home, the admin API lists the offline session
 * and its removal revokes the offline token; offline sessions expire by the realm's Offline Session Idle, and a
 * user without the offline_access role gets no offline token.
 */
class PersistentSessionsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String OIDC = "/realms/master/protocol/openid-connect";

    /**
     * Kept so the restart in the first test reuses the same data directory.
     */
    private static Path home;
    private static KeycloakServer server;

    @BeforeAll
    static void start() throws Exception {
        home = Files.createTempDirectory("kc-sessions");
        server = KeycloakServer.start(home);
    }

    @AfterAll
    static void stop() throws Exception {
        // Null when start failed before the server came up.
        if (server != null) {
            server.close();
        }
    }

    @Test
    void onlineAndOfflineTokensAreRefreshedAfterARestartUntilTheOfflineSessionIsRemoved() throws Exception {
        // Two separate logins for admin: an online one, and one that also asks for offline_access.
        JsonNode online = password("openid");
        JsonNode offline = password("openid offline_access");
        // The typ claim of the refresh token tells an online refresh token from an offline one.
        assertEquals("Refresh", payload(online.get("refresh_token").asText()).get("typ").asText());
        JsonNode offlineToken = payload(offline.get("refresh_token").asText());
        assertEquals("Offline", offlineToken.get("typ").asText());
        // Saved to compare after the restart and to name the session that is deleted later.
        String offlineSid = offlineToken.get("sid").asText();

        server.close();
        // The port is read from the old instance before the field is replaced. Keeping it keeps
        // the server URL, and so the issuer in the earlier tokens, unchanged.
        server = KeycloakServer.start(home, true, "start-dev", "--http-port=" + URI.create(server.url("/")).getPort());

        HttpResponse<String> refreshed = refresh(online.get("refresh_token").asText());
        assertEquals(200, refreshed.statusCode(), refreshed.body());
        // An equal session_state shows the refresh reached the same online session from before the
        // restart.
        assertEquals(online.get("session_state").asText(), JSON.readTree(refreshed.body()).get("session_state").asText());
        HttpResponse<String> refreshedOffline = refresh(offline.get("refresh_token").asText());
        assertEquals(200, refreshedOffline.statusCode(), refreshedOffline.body());
        String newOfflineToken = JSON.readTree(refreshedOffline.body()).get("refresh_token").asText();
        assertEquals("Offline", payload(newOfflineToken).get("typ").asText());
        // The renewed offline token still points at the original offline session.
        assertEquals(offlineSid, payload(newOfflineToken).get("sid").asText());

        // The admin access token from the refreshed online session is the bearer for the admin
        // calls that follow.
        String admin = JSON.readTree(refreshed.body()).get("access_token").asText();
        // The clientId query returns an array, and the internal UUID of admin-cli comes from its
        // first element.
        String clientUuid = JSON.readTree(get("/admin/realms/master/clients?clientId=admin-cli", admin).body()).get(0)
                .get("id").asText();
        // The sub claim is the user id that the admin endpoints take.
        String userId = offlineToken.get("sub").asText();
        JsonNode sessions = JSON.readTree(get("/admin/realms/master/users/" + userId + "/offline-sessions/" + clientUuid,
                admin).body());
        assertEquals(offlineSid, sessions.get(0).get("id").asText(), sessions.toString());
        // The clients object maps the client UUID to its clientId.
        assertEquals("admin-cli", sessions.get(0).get("clients").get(clientUuid).asText());
        assertEquals(1, JSON.readTree(get("/admin/realms/master/clients/" + clientUuid + "/offline-session-count", admin)
                .body()).get("count").asInt());

        // isOffline=true targets the offline session rather than the online one.
        HttpResponse<String> removed = server.send(HttpRequest.newBuilder(
                URI.create(server.url("/admin/realms/master/sessions/" + offlineSid + "?isOffline=true")))
                .header("Authorization", "Bearer " + admin).DELETE());
        assertEquals(204, removed.statusCode(), removed.body());
        // The newest offline token is refused once its session is gone.
        HttpResponse<String> revoked = refresh(newOfflineToken);
        assertEquals(400, revoked.statusCode(), revoked.body());
        assertEquals("invalid_grant", JSON.readTree(revoked.body()).get("error").asText());
        assertEquals(200, refresh(JSON.readTree(refreshed.body()).get("refresh_token").asText()).statusCode(),
                "the online session of the same id stays");
    }

    @Test
    void offlineSessionExpiresByTheOfflineSessionIdle() throws Exception {
        // Fresh admin token, since the first test may have run and restarted the server.
        String admin = password("openid").get("access_token").asText();
        JsonNode realm = JSON.readTree(get("/admin/realms/master", admin).body());
        // Current value, kept to restore it afterwards.
        int idle = realm.get("offlineSessionIdleTimeout").asInt();
        JsonNode offline = password("offline_access");
        try {
            // A partial realm representation sets Offline Session Idle to 1 second; waiting 2100
            // ms then passes that limit.
            assertEquals(204, putRealm(admin, Map.of("offlineSessionIdleTimeout", 1)).statusCode());
            Thread.sleep(2100);
            HttpResponse<String> expired = refresh(offline.get("refresh_token").asText());
            assertEquals(400, expired.statusCode(), expired.body());
            assertEquals("invalid_grant", JSON.readTree(expired.body()).get("error").asText());
        } finally {
            // Restores the realm even when an assertion above fails.
            putRealm(admin, Map.of("offlineSessionIdleTimeout", idle));
        }
    }

    @Test
    void offlineTokenIsRefusedToAUserWithoutTheOfflineAccessRole() throws Exception {
        String admin = password("openid").get("access_token").asText();
        // The password is not temporary, so a password grant for this user needs no extra action.
        assertEquals(201, send("POST", "/admin/realms/master/users", admin, Map.of("username", "no-offline",
                "enabled", true, "credentials", List.of(Map.of("type", "password", "value", "pw", "temporary", false))))
                .statusCode());
        String userId = JSON.readTree(get("/admin/realms/master/users?username=no-offline&exact=true", admin).body())
                .get(0).get("id").asText();
        // The assertion below expects that removing this default composite role from the user is
        // what takes offline_access away.
        JsonNode defaultRole = JSON.readTree(get("/admin/realms/master/roles/default-roles-master", admin).body());
        // The DELETE carries a JSON array of role representations in its body.
        assertEquals(204, send("DELETE", "/admin/realms/master/users/" + userId + "/role-mappings/realm", admin,
                List.of(defaultRole)).statusCode());

        HttpResponse<String> response = form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "admin-cli",
                "username", "no-offline", "password", "pw", "scope", "offline_access"));
        assertEquals(400, response.statusCode(), response.body());
        assertEquals("not_allowed", JSON.readTree(response.body()).get("error").asText());
    }

    /**
     * Fails the calling test unless the grant returns 200, then returns the parsed token response.
     */
    private static JsonNode password(String scope) throws Exception {
        HttpResponse<String> response = form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "admin-cli",
                "username", "admin", "password", "admin", "scope", scope));
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body());
    }

    /**
     * Returns the raw response, because callers check refusals as well as successes.
     */
    private static HttpResponse<String> refresh(String refreshToken) throws Exception {
        return form(OIDC + "/token", Map.of("grant_type", "refresh_token", "client_id", "admin-cli",
                "refresh_token", refreshToken));
    }

    private static HttpResponse<String> putRealm(String admin, Map<String, Object> rep) throws Exception {
        return send("PUT", "/admin/realms/master", admin, rep);
    }

    /**
     * Sends the JSON-serialised representation as the body for any method, DELETE included.
     */
    private static HttpResponse<String> send(String method, String path, String admin, Object rep) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path)))
                .header("Authorization", "Bearer " + admin).header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(rep))));
    }

    /**
     * Decodes the middle segment of the JWT, the claims, with the URL-safe alphabet.
     */
    private static JsonNode payload(String token) throws Exception {
        return JSON.readTree(Base64.getUrlDecoder().decode(token.split("\\.")[1]));
    }

    /**
     * Asserts a status below 300 so that callers can parse the body directly.
     */
    private static HttpResponse<String> get(String path, String bearer) throws Exception {
        HttpResponse<String> response = server.send(HttpRequest.newBuilder(URI.create(server.url(path)))
                .header("Authorization", "Bearer " + bearer));
        assertTrue(response.statusCode() < 300, path + ": " + response.statusCode() + " " + response.body());
        return response;
    }

    /**
     * Each key and value is URL-encoded on its own and the pairs are joined with '&'. For example,
     * scope "openid offline_access" goes out as scope=openid+offline_access.
     */
    private static HttpResponse<String> form(String path, Map<String, String> params) throws Exception {
        String body = new LinkedHashMap<>(params).entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path)))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body)));
    }
}
