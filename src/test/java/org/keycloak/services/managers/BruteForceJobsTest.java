package org.keycloak.services.managers;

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
import java.security.MessageDigest;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Brute force detection through the running server: the browser login locks the user out after the failure factor,
 * and the admin attack-detection endpoints show and clear the failures.
 */
class BruteForceJobsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern FORM_ACTION = Pattern.compile("<form id=\"[^\"]+\" action=\"([^\"]+)\"");
    private static final String VERIFIER = "dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk-brute-force";
    private static final String REALM = "brute";

    private static KeycloakServer server;

    @BeforeAll
    static void start() throws Exception {
        server = KeycloakServer.start(Files.createTempDirectory("kc-brute-force"));
        assertEquals(201, admin("POST", "/admin/realms", "{\"realm\":\"" + REALM + "\",\"enabled\":true,"
                + "\"bruteForceProtected\":true,\"failureFactor\":2,\"waitIncrementSeconds\":300,"
                + "\"maxFailureWaitSeconds\":900,\"quickLoginCheckMilliSeconds\":1}").statusCode());
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    void lockoutAfterFailureFactorThenClearedByAdmin() throws Exception {
        String id = createUser("dave", "Dave-pw123");
        assertEquals(200, login("dave", "wrong-1").statusCode());
        HttpResponse<String> second = login("dave", "wrong-2");
        assertTrue(second.body().contains("Invalid username or password."), second.body());

        HttpResponse<String> locked = login("dave", "Dave-pw123");
        assertEquals(200, locked.statusCode());
        assertTrue(locked.body().contains("Invalid username or password."), locked.body());
        JsonNode status = JSON.readTree(admin("GET", "/admin/realms/" + REALM + "/attack-detection/brute-force/users/" + id, null).body());
        assertEquals(2, status.get("numFailures").asInt());
        assertTrue(status.get("disabled").asBoolean());
        assertFalse(status.get("lastIPFailure").asText().equals("n/a"));
        JsonNode listed = JSON.readTree(admin("GET", "/admin/realms/" + REALM + "/ui-ext/brute-force-user?username=dave&exact=true", null).body());
        assertEquals(2, listed.get(0).get("bruteForceStatus").get("numFailures").asInt());

        assertEquals(204, admin("DELETE", "/admin/realms/" + REALM + "/attack-detection/brute-force/users/" + id, null).statusCode());
        status = JSON.readTree(admin("GET", "/admin/realms/" + REALM + "/attack-detection/brute-force/users/" + id, null).body());
        assertEquals(0, status.get("numFailures").asInt());
        assertFalse(status.get("disabled").asBoolean());
        assertEquals(302, login("dave", "Dave-pw123").statusCode());
    }

    private static String createUser(String username, String password) throws Exception {
        HttpResponse<String> created = admin("POST", "/admin/realms/" + REALM + "/users", "{\"username\":\"" + username
                + "\",\"enabled\":true,\"email\":\"" + username + "@example.com\",\"firstName\":\"F\",\"lastName\":\"L\","
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"" + password + "\",\"temporary\":false}]}");
        assertEquals(201, created.statusCode());
        String location = created.headers().firstValue("Location").orElseThrow();
        return location.substring(location.lastIndexOf('/') + 1);
    }

    private static HttpResponse<String> login(String username, String password) throws Exception {
        HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(VERIFIER.getBytes(StandardCharsets.US_ASCII));
        String auth = "/realms/" + REALM + "/protocol/openid-connect/auth?client_id=account-console&response_type=code"
                + "&scope=openid&state=s&redirect_uri=" + enc(server.url("/realms/" + REALM + "/account/"))
                + "&code_challenge=" + Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
                + "&code_challenge_method=S256";
        HttpResponse<String> page = browser.send(HttpRequest.newBuilder(URI.create(server.url(auth))).GET().build(),
                HttpResponse.BodyHandlers.ofString());
        Matcher action = FORM_ACTION.matcher(page.body());
        assertTrue(action.find(), page.body());
        return browser.send(HttpRequest.newBuilder(URI.create(action.group(1).replace("&amp;", "&")))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("username=" + enc(username) + "&password=" + enc(password))).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    private static HttpResponse<String> admin(String method, String path, String body) throws Exception {
        HttpResponse<String> token = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&client_id=admin-cli&username=admin&password=admin")));
        String accessToken = JSON.readTree(token.body()).get("access_token").asText();
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + accessToken)
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)));
    }

    private static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
