/*
 * Runs a CIBA login against a started server whose HTTP authentication channel points at `device`,
 * a local HttpServer that plays the user's device. When the channel call arrives, the `/device`
 * handler puts the Authorization header and then the body into `received` and answers 201. A
 * separate thread then waits for a status from `decisions`, posts it to the callback endpoint with
 * the same bearer, and puts the HTTP status it gets (or the exception text) into `received`. Each
 * test must therefore take three entries from `received` in that order before the next test
 * begins. `start` also creates the client and the user that all tests share.
 */
package org.keycloak.protocol.oidc.grants.ciba;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * CIBA in poll and ping mode through the running server: the backchannel authentication request, the HTTP authentication
 * channel to a device listener of the test (the channel URI given as the legacy spi option), the device's answer at
 * the callback endpoint and the token endpoint's ciba grant.
 */
class CibaJobsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String OIDC = "/realms/master/protocol/openid-connect";
    private static final String CIBA_GRANT = "urn:openid:params:grant-type:ciba";

    private static HttpServer device;
    private static KeycloakServer server;
    /** What the device listener received (authorization header and body), then the status its callback got. */
    private static final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
    /** The status the device answers with, once the test gives it. */
    private static final BlockingQueue<String> decisions = new LinkedBlockingQueue<>();

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back into the channel URI
        // and the notification endpoint.
        device = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        device.createContext("/device", exchange -> {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            received.add(authorization);
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends 201 with no body. The handler answers before the thread below
            // calls back, so the server's channel request finishes first.
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
            // The callback runs off the handler thread and waits up to 30 seconds for the test's
            // decision. If the wait times out, `decision` is null and the posted status is the
            // text null.
            new Thread(() -> {
                try {
                    String decision = decisions.poll(30, TimeUnit.SECONDS);
                    received.add(server.send(HttpRequest.newBuilder(URI.create(server.url(OIDC + "/ext/ciba/auth/callback")))
                            .header("Authorization", authorization).header("Content-Type", "application/json")
                            .POST(HttpRequest.BodyPublishers.ofString("{\"status\":\"" + decision + "\"}"))).statusCode());
                } catch (Exception e) {
                    // The exception text goes into the queue in place of a status, so the test's
                    // assertEquals on 200 fails and shows it.
                    received.add(e.toString());
                }
            }).start();
        });
        device.start();
        // The device listener is already started, so its real port can be put into the channel URI
        // option.
        server = KeycloakServer.start(Files.createTempDirectory("kc-ciba"), true, "start-dev",
                "--spi-ciba-auth-channel-ciba-http-auth-channel-http-authentication-channel-uri=http://localhost:"
                        + device.getAddress().getPort() + "/device");

        // Gets an admin bearer token from admin-cli by the password grant. This token is used only
        // for the two admin calls below.
        String admin = JSON.readTree(form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "admin-cli",
                "username", "admin", "password", "admin")).body()).get("access_token").asText();
        // A confidential client with the CIBA grant enabled in its attributes. With no delivery
        // mode set, it is the poll-mode client of the first two tests.
        assertEquals(201, json("/admin/realms/master/clients", admin, "{\"clientId\":\"ciba-client\",\"secret\":\"s3cret\","
                + "\"publicClient\":false,\"attributes\":{\"oidc.ciba.grant.enabled\":\"true\"}}").statusCode());
        // The user that `login_hint` names in every backchannel request.
        assertEquals(201, json("/admin/realms/master/users", admin, "{\"username\":\"ciba-user\",\"enabled\":true,"
                + "\"email\":\"ciba-user@example.org\",\"firstName\":\"Ciba\",\"lastName\":\"User\"}").statusCode());
    }

    @AfterAll
    static void stop() throws Exception {
        // Each field is checked for null because `start` may have failed before setting it.
        if (server != null) {
            server.close();
        }
        if (device != null) {
            device.stop(0);
        }
    }

    @Test
    void pollFlowPendingUntilTheDeviceApprovesThenTokensOnce() throws Exception {
        HttpResponse<String> response = form(OIDC + "/ext/ciba/auth", Map.of("client_id", "ciba-client",
                "client_secret", "s3cret", "scope", "openid", "login_hint", "ciba-user", "binding_message", "ABC-123"));
        assertEquals(200, response.statusCode(), response.body());
        JsonNode request = JSON.readTree(response.body());
        // The request sets no expiry or interval, so these are the values the server chooses: 120
        // seconds and 5 seconds.
        assertEquals(120, request.get("expires_in").asInt());
        assertEquals(5, request.get("interval").asInt());
        // `received` holds Objects, so the entries are cast. The first is the channel's
        // Authorization header, the second the JSON body.
        assertTrue(((String) received.poll(10, TimeUnit.SECONDS)).startsWith("Bearer "));
        JsonNode channel = JSON.readTree((String) received.poll(10, TimeUnit.SECONDS));
        assertEquals("ciba-user", channel.get("login_hint").asText());
        assertEquals("ABC-123", channel.get("binding_message").asText());
        assertEquals("openid", channel.get("scope").asText());
        // The channel body passes on the hint, binding message and scope of the request, with no
        // consent required.
        assertFalse(channel.get("is_consent_required").asBoolean());

        Map<String, String> poll = Map.of("grant_type", CIBA_GRANT, "client_id", "ciba-client", "client_secret", "s3cret",
                "auth_req_id", request.get("auth_req_id").asText());
        // The first poll comes before the device has decided, so the answer is pending. The second
        // poll is sent at once, inside the 5-second interval, so the server answers slow_down.
        assertError(400, "authorization_pending", form(OIDC + "/token", poll));
        assertError(400, "slow_down", form(OIDC + "/token", poll));

        // Releases the waiting device thread. The callback status is then the third `received`
        // entry, compared as the Integer 200.
        decisions.add("SUCCEED");
        assertEquals(200, received.poll(10, TimeUnit.SECONDS));
        HttpResponse<String> tokens = form(OIDC + "/token", poll);
        assertEquals(200, tokens.statusCode(), tokens.body());
        JsonNode body = JSON.readTree(tokens.body());
        assertNotNull(body.get("id_token"));
        assertNotNull(body.get("refresh_token"));
        // The access token is a JWT. Its second dot-separated part is the base64url payload, read
        // here as JSON claims.
        JsonNode claims = JSON.readTree(Base64.getUrlDecoder().decode(body.get("access_token").asText().split("\\.")[1]));
        assertEquals("ciba-user", claims.get("preferred_username").asText());
        assertEquals("ciba-client", claims.get("azp").asText());
        // The token's `sid` claim must name the same session as the `session_state` in the
        // response.
        assertEquals(body.get("session_state").asText(), claims.get("sid").asText());
        assertEquals(200, get(OIDC + "/userinfo", body.get("access_token").asText()).statusCode());

        // A second redemption of the same `auth_req_id` fails, so the tokens are issued only once.
        assertError(400, "invalid_grant", form(OIDC + "/token", poll));
    }

    @Test
    void deviceAnsweringUnauthorizedDeniesTheGrant() throws Exception {
        HttpResponse<String> response = form(OIDC + "/ext/ciba/auth", Map.of("client_id", "ciba-client",
                "client_secret", "s3cret", "scope", "openid", "login_hint", "ciba-user"));
        assertEquals(200, response.statusCode(), response.body());
        // Drains the header and body of this test's channel call so the next poll reads the
        // callback status.
        received.poll(10, TimeUnit.SECONDS);
        received.poll(10, TimeUnit.SECONDS);
        decisions.add("UNAUTHORIZED");
        assertEquals(200, received.poll(10, TimeUnit.SECONDS));
        // Once the device has answered UNAUTHORIZED, the first token request for this
        // `auth_req_id` already gets access_denied.
        assertError(400, "access_denied", form(OIDC + "/token", Map.of("grant_type", CIBA_GRANT, "client_id", "ciba-client",
                "client_secret", "s3cret", "auth_req_id", JSON.readTree(response.body()).get("auth_req_id").asText())));
    }

    @Test
    void pingModeNotifiesTheClientOnceTheDeviceDecidedThenTokens() throws Exception {
        BlockingQueue<String> notifications = new LinkedBlockingQueue<>();
        // The client notification endpoint is served by the same device listener under another
        // path. It records the header and then the body in their own queue.
        device.createContext("/notify", exchange -> {
            notifications.add(exchange.getRequestHeaders().getFirst("Authorization"));
            notifications.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        String admin = JSON.readTree(form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "admin-cli",
                "username", "admin", "password", "admin")).body()).get("access_token").asText();
        // A second client in ping mode, whose notification endpoint is the `/notify` path above.
        assertEquals(201, json("/admin/realms/master/clients", admin, "{\"clientId\":\"ciba-ping\",\"secret\":\"s3cret\","
                + "\"publicClient\":false,\"attributes\":{\"oidc.ciba.grant.enabled\":\"true\","
                + "\"ciba.backchannel.token.delivery.mode\":\"ping\",\"ciba.backchannel.client.notification.endpoint\":"
                + "\"http://localhost:" + device.getAddress().getPort() + "/notify\"}}").statusCode());
        Map<String, String> request = Map.of("client_id", "ciba-ping", "client_secret", "s3cret", "scope", "openid",
                "login_hint", "ciba-user");
        // A ping-mode request without `client_notification_token` is rejected with
        // invalid_request.
        assertError(400, "invalid_request", form(OIDC + "/ext/ciba/auth", request));
        // Copied into a LinkedHashMap because the Map.of result cannot take the extra parameter.
        Map<String, String> withToken = new LinkedHashMap<>(request);
        withToken.put("client_notification_token", "ping-token-1");
        HttpResponse<String> response = form(OIDC + "/ext/ciba/auth", withToken);
        assertEquals(200, response.statusCode(), response.body());
        String authReqId = JSON.readTree(response.body()).get("auth_req_id").asText();
        received.poll(10, TimeUnit.SECONDS);
        received.poll(10, TimeUnit.SECONDS);
        decisions.add("SUCCEED");
        assertEquals(200, received.poll(10, TimeUnit.SECONDS));
        // The ping carries the client's notification token as its bearer, and `auth_req_id` in its
        // JSON body.
        assertEquals("Bearer ping-token-1", notifications.poll(10, TimeUnit.SECONDS));
        assertEquals(authReqId, JSON.readTree(notifications.poll(10, TimeUnit.SECONDS)).get("auth_req_id").asText());
        // In ping mode the client still fetches the tokens itself, with the same ciba grant as in
        // poll mode.
        HttpResponse<String> tokens = form(OIDC + "/token", Map.of("grant_type", CIBA_GRANT, "client_id", "ciba-ping",
                "client_secret", "s3cret", "auth_req_id", authReqId));
        assertEquals(200, tokens.statusCode(), tokens.body());
        assertNotNull(JSON.readTree(tokens.body()).get("access_token"));
    }

    /**
     * The response body is passed as the failure message, so a wrong status or error code shows
     * what the server said.
     */
    private static void assertError(int status, String error, HttpResponse<String> response) throws Exception {
        assertEquals(status, response.statusCode(), response.body());
        assertEquals(error, JSON.readTree(response.body()).get("error").asText(), response.body());
    }

    private static HttpResponse<String> get(String path, String bearer) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + bearer));
    }

    private static HttpResponse<String> json(String path, String bearer, String body) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + bearer)
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)));
    }

    private static HttpResponse<String> form(String path, Map<String, String> params) throws Exception {
        // Each key and value is URL-encoded as UTF-8, and the pairs are joined with & into a form
        // body.
        String body = new LinkedHashMap<>(params).entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path)))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body)));
    }
}
