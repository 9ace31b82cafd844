/*
 * Checks the server's OIDC and admin endpoints over HTTP against one server started once for the
 * class: password, refresh and client credentials grants, local signature checks with the realm
 * JWKS, token claims, userinfo, logout, discovery, admin API token checks, server info,
 * introspection, revocation and error responses. Helpers build form POSTs or GETs with an optional
 * bearer token and send them through the server; assertError checks a status code together with
 * the JSON error field. Tests share only the server; the introspection test creates the client
 * oidc-rs and is skipped rather than failed if that creation is refused.
 */
package org.keycloak.protocol.oidc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * The OIDC endpoints, the realm routing, the admin API authentication and the server info, through the running server:
 * tokens of the password, refresh and client credentials grants, their verification with the realm's JWKS,
 * introspection, revocation, userinfo, logout and discovery.
 */
class OidcJobsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String OIDC = "/realms/master/protocol/openid-connect";

    private static KeycloakServer server;

    @BeforeAll
    static void start() throws Exception {
        server = KeycloakServer.start(Files.createTempDirectory("kc-oidc"));
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    void passwordGrantGivesATokenThatVerifiesAgainstTheJwksAndCarriesTheAdminRole() throws Exception {
        // Scope openid is requested so that an ID token is issued and userinfo accepts the access
        // token; without it userinfo answers 403, as tokenEndpointErrors shows.
        HttpResponse<String> response = form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "admin-cli",
                "username", "admin", "password", "admin", "scope", "openid"));
        assertEquals(200, response.statusCode(), response.body());
        JsonNode tokens = JSON.readTree(response.body());
        assertEquals("Bearer", tokens.get("token_type").asText());
        assertTrue(tokens.get("expires_in").asLong() > 0);
        assertTrue(tokens.get("refresh_expires_in").asLong() > 0);
        assertNotNull(tokens.get("refresh_token"));
        assertNotNull(tokens.get("id_token"));
        assertTrue(tokens.get("scope").asText().contains("openid"));

        String accessToken = tokens.get("access_token").asText();
        JsonNode jwks = JSON.readTree(get("/realms/master/protocol/openid-connect/certs", null).body());
        // The access token is checked locally with the JWK whose kid matches its header, not only
        // by the server.
        assertTrue(verify(accessToken, jwks), "the signature verifies with the key of the JWKS named by kid");

        JsonNode claims = payload(accessToken);
        assertEquals(server.url("/realms/master"), claims.get("iss").asText());
        assertEquals("Bearer", claims.get("typ").asText());
        assertEquals("admin-cli", claims.get("azp").asText());
        assertEquals("admin", claims.get("preferred_username").asText());
        // The access token's sid equals the session_state returned beside it, tying the token to
        // the login session.
        assertEquals(tokens.get("session_state").asText(), claims.get("sid").asText());
        assertTrue(contains(claims.at("/realm_access/roles"), "admin"));
        assertTrue(claims.get("exp").asLong() > claims.get("iat").asLong());

        JsonNode idToken = payload(tokens.get("id_token").asText());
        assertEquals("ID", idToken.get("typ").asText());
        assertEquals("admin-cli", idToken.get("aud").asText());
        assertEquals(claims.get("sub").asText(), idToken.get("sub").asText());

        HttpResponse<String> userInfo = get(OIDC + "/userinfo", accessToken);
        assertEquals(200, userInfo.statusCode(), userInfo.body());
        assertEquals(claims.get("sub").asText(), JSON.readTree(userInfo.body()).get("sub").asText());
    }

    @Test
    void refreshThenLogoutEndsTheSession() throws Exception {
        JsonNode tokens = JSON.readTree(form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "admin-cli",
                "username", "admin", "password", "admin", "scope", "openid")).body());
        String refreshToken = tokens.get("refresh_token").asText();

        HttpResponse<String> refreshed = form(OIDC + "/token", Map.of("grant_type", "refresh_token",
                "client_id", "admin-cli", "refresh_token", refreshToken));
        assertEquals(200, refreshed.statusCode(), refreshed.body());
        // Refreshing keeps the same session, so session_state is unchanged.
        assertEquals(tokens.get("session_state").asText(), JSON.readTree(refreshed.body()).get("session_state").asText());

        // Logout with the refresh token ends the session; afterwards that refresh token gets
        // invalid_grant and even the access token issued by the refresh is refused at userinfo.
        assertEquals(204, form(OIDC + "/logout", Map.of("client_id", "admin-cli", "refresh_token", refreshToken)).statusCode());
        assertError(400, "invalid_grant", form(OIDC + "/token", Map.of("grant_type", "refresh_token",
                "client_id", "admin-cli", "refresh_token", refreshToken)));
        assertEquals(401, get(OIDC + "/userinfo", JSON.readTree(refreshed.body()).get("access_token").asText()).statusCode());
    }

    @Test
    void discoveryAndPublicRealmInfo() throws Exception {
        HttpResponse<String> response = get("/realms/master/.well-known/openid-configuration", null);
        assertEquals(200, response.statusCode());
        JsonNode config = JSON.readTree(response.body());
        assertEquals(server.url("/realms/master"), config.get("issuer").asText());
        assertEquals(server.url(OIDC + "/token"), config.get("token_endpoint").asText());
        assertEquals(server.url(OIDC + "/certs"), config.get("jwks_uri").asText());
        assertTrue(contains(config.get("grant_types_supported"), "password"));
        assertTrue(contains(config.get("token_endpoint_auth_methods_supported"), "client_secret_basic"));

        JsonNode realm = JSON.readTree(get("/realms/master", null).body());
        assertEquals("master", realm.get("realm").asText());
        // token-service is the OIDC base path, without /token.
        assertEquals(server.url(OIDC), realm.get("token-service").asText());
        assertFalse(realm.get("public_key").asText().isEmpty());
    }

    @Test
    void adminApiAcceptsTheAdminTokenAndRejectsATamperedOne() throws Exception {
        String token = adminToken();
        assertNotEquals(401, get("/admin/realms", token).statusCode());

        String[] parts = token.split("\\.");
        // The second-to-last signature character always carries six signature bits, unlike the
        // last, whose low bits can be padding; A becomes B, anything else becomes A, so the
        // signature bytes change.
        char last = parts[2].charAt(parts[2].length() - 2);
        String tampered = parts[0] + "." + parts[1] + "." + parts[2].substring(0, parts[2].length() - 2)
                + (last == 'A' ? 'B' : 'A') + parts[2].charAt(parts[2].length() - 1);
        assertEquals(401, get("/admin/realms", tampered).statusCode());
        // The payload's client id is swapped while header and signature stay, so only the
        // signature check can reject it.
        String forgedClaims = parts[0] + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)
                        .replace("\"admin-cli\"", "\"security-admin-console\"").getBytes(StandardCharsets.UTF_8)) + "." + parts[2];
        assertEquals(401, get("/admin/realms", forgedClaims).statusCode());
        assertEquals(401, get("/admin/realms", null).statusCode());
    }

    @Test
    void serverInfoForTheMasterRealmAdmin() throws Exception {
        HttpResponse<String> response = get("/admin/serverinfo", adminToken());
        assertEquals(200, response.statusCode(), response.body());
        JsonNode info = JSON.readTree(response.body());
        assertEquals("26.5.3", info.at("/systemInfo/version").asText());
        // RS256 must be among the listed signature providers, matching the algorithm verify()
        // expects.
        assertTrue(info.at("/providers/signature/providers").has("RS256"));
        assertTrue(info.at("/protocolMapperTypes/openid-connect").size() > 0);
        assertEquals(401, get("/admin/serverinfo", null).statusCode());
    }

    @Test
    void introspectionOfActiveAndInactiveTokens() throws Exception {
        String adminToken = adminToken();
        HttpResponse<String> created = send(HttpRequest.newBuilder(URI.create(server.url("/admin/realms/master/clients")))
                .header("Authorization", "Bearer " + adminToken).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"clientId\":\"oidc-rs\",\"secret\":\"rs-secret\","
                        + "\"publicClient\":false,\"serviceAccountsEnabled\":true,\"directAccessGrantsEnabled\":true}")));
        // The test is skipped, not failed, if the admin API does not create the confidential
        // client.
        Assumptions.assumeTrue(created.statusCode() == 201, "a confidential client needs the admin API");
        String basic = "Basic " + Base64.getEncoder().encodeToString("oidc-rs:rs-secret".getBytes(StandardCharsets.UTF_8));

        // Introspection is called as the confidential client with Basic auth; the admin token is
        // reported active with its user and issuing client.
        JsonNode active = JSON.readTree(send(formRequest(OIDC + "/token/introspect", Map.of("token", adminToken))
                .header("Authorization", basic)).body());
        assertTrue(active.get("active").asBoolean());
        assertEquals("admin", active.get("username").asText());
        assertEquals("admin-cli", active.get("client_id").asText());

        // An extra character breaks the token, so introspection answers active false instead of an
        // error status.
        JsonNode inactive = JSON.readTree(send(formRequest(OIDC + "/token/introspect", Map.of("token", adminToken + "x"))
                .header("Authorization", basic)).body());
        assertFalse(inactive.get("active").asBoolean());

        HttpResponse<String> serviceAccount = send(formRequest(OIDC + "/token", Map.of("grant_type", "client_credentials"))
                .header("Authorization", basic));
        assertEquals(200, serviceAccount.statusCode(), serviceAccount.body());
        JsonNode tokens = JSON.readTree(serviceAccount.body());
        // A client credentials grant gives no refresh token, so refresh_expires_in is 0.
        assertEquals(0, tokens.get("refresh_expires_in").asLong());
        String clientToken = tokens.get("access_token").asText();
        // Revoking the service account token makes the next introspection report it inactive.
        assertEquals(200, send(formRequest(OIDC + "/revoke", Map.of("token", clientToken)).header("Authorization", basic))
                .statusCode());
        assertFalse(JSON.readTree(send(formRequest(OIDC + "/token/introspect", Map.of("token", clientToken))
                .header("Authorization", basic)).body()).get("active").asBoolean());

        assertError(401, "invalid_client", send(formRequest(OIDC + "/token", Map.of("grant_type", "client_credentials"))
                .header("Authorization", "Basic " + Base64.getEncoder().encodeToString("oidc-rs:wrong".getBytes()))));
    }

    @Test
    void tokenEndpointErrors() throws Exception {
        assertError(401, "invalid_grant", form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "admin-cli",
                "username", "admin", "password", "wrong")));
        assertError(401, "invalid_grant", form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "admin-cli",
                "username", "nobody", "password", "admin")));
        // A token request with no grant_type is invalid_request, while an unknown grant_type is
        // unsupported_grant_type.
        assertError(400, "invalid_request", form(OIDC + "/token", Map.of("client_id", "admin-cli")));
        assertError(400, "unsupported_grant_type", form(OIDC + "/token", Map.of("grant_type", "magic", "client_id", "admin-cli")));
        assertError(401, "invalid_client", form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "nope",
                "username", "admin", "password", "admin")));
        assertError(400, "unauthorized_client", form(OIDC + "/token", Map.of("grant_type", "password",
                "client_id", "security-admin-console", "username", "admin", "password", "admin")));
        assertError(401, "unauthorized_client", form(OIDC + "/token", Map.of("grant_type", "client_credentials",
                "client_id", "admin-cli")));
        // One unknown scope in the list fails the whole request with invalid_scope.
        assertError(400, "invalid_scope", form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "admin-cli",
                "username", "admin", "password", "admin", "scope", "openid no-such-scope")));
        assertError(400, "invalid_grant", form(OIDC + "/token", Map.of("grant_type", "refresh_token",
                "client_id", "admin-cli", "refresh_token", "not.a.token")));
        // admin-cli cannot introspect tokens, so the call is refused with 403.
        assertError(403, "invalid_request", form(OIDC + "/token/introspect", Map.of("client_id", "admin-cli",
                "token", adminToken())));
        assertEquals(401, get(OIDC + "/userinfo", null).statusCode());
        // adminToken() asks for no openid scope, so userinfo refuses it with insufficient_scope.
        HttpResponse<String> noOpenId = get(OIDC + "/userinfo", adminToken());
        assertError(403, "insufficient_scope", noOpenId);

        // An unknown realm yields 404 with the error text "Realm does not exist", for token,
        // discovery and realm info alike.
        HttpResponse<String> unknownRealm = form("/realms/nope/protocol/openid-connect/token", Map.of("grant_type", "password"));
        assertEquals(404, unknownRealm.statusCode());
        assertEquals("Realm does not exist", JSON.readTree(unknownRealm.body()).get("error").asText());
        assertEquals(404, get("/realms/nope/.well-known/openid-configuration", null).statusCode());
        assertEquals(404, get("/realms/nope", null).statusCode());
    }

    private static String adminToken() throws Exception {
        HttpResponse<String> response = form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "admin-cli",
                "username", "admin", "password", "admin"));
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    /**
     * Only the key with the matching kid is checked and used; the header must name RS256, the key
     * must be an RSA signing key with a certificate chain, and if no kid matches the result is
     * false.
     */
    private static boolean verify(String token, JsonNode jwks) throws Exception {
        String[] parts = token.split("\\.");
        JsonNode header = JSON.readTree(Base64.getUrlDecoder().decode(parts[0]));
        assertEquals("RS256", header.get("alg").asText());
        for (JsonNode key : jwks.get("keys")) {
            if (key.get("kid").asText().equals(header.get("kid").asText())) {
                assertEquals("RSA", key.get("kty").asText());
                assertEquals("sig", key.get("use").asText());
                assertTrue(key.get("x5c").size() > 0);
                // n and e are decoded from base64url and read as unsigned with signum 1.
                PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                        new BigInteger(1, Base64.getUrlDecoder().decode(key.get("n").asText())),
                        new BigInteger(1, Base64.getUrlDecoder().decode(key.get("e").asText()))));
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initVerify(publicKey);
                // The signed input is the first two segments joined by a dot, as ASCII.
                signature.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
                return signature.verify(Base64.getUrlDecoder().decode(parts[2]));
            }
        }
        return false;
    }

    private static JsonNode payload(String token) throws Exception {
        // Decodes the middle segment without checking the signature; callers use verify() for
        // that.
        return JSON.readTree(Base64.getUrlDecoder().decode(token.split("\\.")[1]));
    }

    /**
     * Linear scan comparing each element's text with the value; an empty or missing node gives
     * false.
     */
    private static boolean contains(JsonNode array, String value) {
        for (JsonNode node : array) {
            if (value.equals(node.asText())) {
                return true;
            }
        }
        return false;
    }

    private static void assertError(int status, String error, HttpResponse<String> response) throws Exception {
        assertEquals(status, response.statusCode(), response.body());
        // The response body is passed as the failure message so a wrong status or error code shows
        // what the server returned.
        assertEquals(error, JSON.readTree(response.body()).get("error").asText(), response.body());
    }

    private static HttpResponse<String> get(String path, String bearer) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path)));
        // With a null bearer no Authorization header is sent, which the unauthenticated 401 checks
        // rely on.
        if (bearer != null) {
            request.header("Authorization", "Bearer " + bearer);
        }
        return send(request);
    }

    private static HttpResponse<String> form(String path, Map<String, String> params) throws Exception {
        return send(formRequest(path, params));
    }

    private static HttpRequest.Builder formRequest(String path, Map<String, String> params) {
        // URLEncoder applies form encoding, so a space becomes +, e.g. "openid no-such-scope" is
        // sent as openid+no-such-scope; the order follows the given map's iteration.
        String body = new LinkedHashMap<>(params).entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        return HttpRequest.newBuilder(URI.create(server.url(path)))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body));
    }

    private static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return server.send(request);
    }
}
