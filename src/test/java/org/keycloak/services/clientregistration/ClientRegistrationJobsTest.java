/*
 * Drives client registration, adapter cluster-node registration and the hostname debug page
 * through one server shared by all tests. start writes conf/keycloak.conf with hostname-debug on
 * before starting, and stop closes the server. Every test logs in as the master realm's admin user
 * through token, then sends requests through call for JSON with an optional bearer token and form
 * for URL-encoded bodies. The state that tests leave in the shared server persists between them,
 * so each test uses its own client ids, and the client-policy test clears its policy in a finally
 * block.
 */
package org.keycloak.services.clientregistration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Client registration, adapter cluster nodes and the hostname debug page (switched on in
 * conf/keycloak.conf) through the running server.
 */
class ClientRegistrationJobsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * OIDC dynamic registration endpoint in master; a registered client is addressed by appending
     * "/" and its client_id.
     */
    private static final String OIDC = "/realms/master/clients-registrations/openid-connect";

    /**
     * Stays null if startup fails before assignment, which is why stop checks it.
     */
    private static KeycloakServer server;

    @BeforeAll
    static void start() throws Exception {
        Path home = Files.createTempDirectory("kc-clientreg");
        Files.createDirectories(home.resolve("conf"));
        // Written before the start so the setting is read at startup.
        Files.writeString(home.resolve("conf/keycloak.conf"), "hostname-debug=true\n");
        server = KeycloakServer.start(home);
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    void oidcClientRegisteredReadUpdatedAndDeletedWithItsRegistrationAccessToken() throws Exception {
        // the admin API's clients-initial-access is not written yet (501): the admin's bearer token registers
        String admin = token("admin", "admin");
        // The grant types include client_credentials so the issued secret can be used at the token
        // endpoint below.
        HttpResponse<String> created = call("POST", OIDC, admin, "{\"client_name\":\"Shop\","
                + "\"redirect_uris\":[\"http://shop.example.com/cb\"],\"grant_types\":[\"authorization_code\",\"client_credentials\"]}");
        assertEquals(201, created.statusCode(), created.body());
        JsonNode client = JSON.readTree(created.body());
        String clientId = client.get("client_id").asText();
        String location = client.get("registration_client_uri").asText();
        // registration_client_uri is absolute and equals both server.url of the client path and
        // the Location header.
        assertEquals(server.url(OIDC + "/" + clientId), location);
        assertEquals(location, created.headers().firstValue("Location").orElseThrow());
        assertEquals("client_secret_basic", client.get("token_endpoint_auth_method").asText());
        // Each read or update returns a fresh registration access token, named first, second and
        // third here.
        String first = client.get("registration_access_token").asText();

        HttpResponse<String> read = call("GET", OIDC + "/" + clientId, first, null);
        assertEquals(200, read.statusCode(), read.body());
        JsonNode readBack = JSON.readTree(read.body());
        assertEquals("Shop", readBack.get("client_name").asText());
        assertEquals("http://shop.example.com/cb", readBack.get("redirect_uris").get(0).asText());
        String second = readBack.get("registration_access_token").asText();
        // A new token on read means rotation; the old one is then refused with 401.
        assertNotEquals(first, second);
        assertEquals(401, call("GET", OIDC + "/" + clientId, first, null).statusCode());

        // the secret it was given works at the token endpoint
        HttpResponse<String> grant = form("/realms/master/protocol/openid-connect/token", "grant_type=client_credentials&client_id="
                + clientId + "&client_secret=" + client.get("client_secret").asText());
        assertEquals(200, grant.statusCode(), grant.body());

        // The update must use the latest token, second, and repeats client_id in the body.
        HttpResponse<String> updated = call("PUT", OIDC + "/" + clientId, second, "{\"client_id\":\"" + clientId
                + "\",\"client_name\":\"Shop 2\",\"redirect_uris\":[\"https://shop.example.com/callback\"]}");
        assertEquals(200, updated.statusCode(), updated.body());
        JsonNode after = JSON.readTree(updated.body());
        assertEquals("Shop 2", after.get("client_name").asText());
        assertEquals("https://shop.example.com/callback", after.get("redirect_uris").get(0).asText());
        String third = after.get("registration_access_token").asText();

        assertEquals(204, call("DELETE", OIDC + "/" + clientId, third, null).statusCode());
        // After deletion even the latest token gets 401, and the admin search finds no client,
        // returning "[]".
        assertEquals(401, call("GET", OIDC + "/" + clientId, third, null).statusCode());
        assertEquals("[]", call("GET", "/admin/realms/master/clients?clientId=" + clientId, admin, null).body());
    }

    @Test
    void defaultRegistrationAdapterConfigAndClusterNodes() throws Exception {
        String admin = token("admin", "admin");
        // The default provider uses Keycloak's client field names (clientId, redirectUris) rather
        // than OIDC's snake_case ones.
        HttpResponse<String> created = call("POST", "/realms/master/clients-registrations/default", admin,
                "{\"clientId\":\"legacy-app\",\"redirectUris\":[\"http://legacy.example.com/*\"]}");
        assertEquals(201, created.statusCode(), created.body());
        JsonNode client = JSON.readTree(created.body());
        String secret = client.get("secret").asText();
        String token = client.get("registrationAccessToken").asText();

        // The install endpoint, called with the registration token, returns adapter config with
        // realm, resource and the client secret.
        JsonNode config = JSON.readTree(call("GET", "/realms/master/clients-registrations/install/legacy-app", token, null).body());
        assertEquals("master", config.get("realm").asText());
        assertEquals("legacy-app", config.get("resource").asText());
        assertEquals(secret, config.get("credentials").get("secret").asText());

        // register-node is called with HTTP Basic credentials "legacy-app:secret", while
        // unregister-node below sends client_id and client_secret in the form.
        String basic = "Basic " + java.util.Base64.getEncoder().encodeToString(("legacy-app:" + secret).getBytes(StandardCharsets.UTF_8));
        HttpResponse<String> registered = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/clients-managements/register-node"))).header("Authorization", basic)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("client_cluster_host=node1.example.com")));
        assertEquals(204, registered.statusCode(), registered.body());
        String id = client.get("id").asText();
        // registeredNodes is a map keyed by the host given in client_cluster_host.
        JsonNode nodes = JSON.readTree(call("GET", "/admin/realms/master/clients/" + id, admin, null).body()).get("registeredNodes");
        assertTrue(nodes.has("node1.example.com"), String.valueOf(nodes));
        assertEquals(204, form("/realms/master/clients-managements/unregister-node",
                "client_id=legacy-app&client_secret=" + secret + "&client_cluster_host=node1.example.com").statusCode());
        // Once the last node is removed the field is absent, so path yields a missing node rather
        // than JSON null.
        assertTrue(JSON.readTree(call("GET", "/admin/realms/master/clients/" + id, admin, null).body()).path("registeredNodes").isMissingNode());

        // A wrong secret gets 401; a request without client_cluster_host gets 400.
        assertEquals(401, form("/realms/master/clients-managements/register-node",
                "client_id=legacy-app&client_secret=wrong&client_cluster_host=node2").statusCode());
        assertEquals(400, form("/realms/master/clients-managements/register-node",
                "client_id=legacy-app&client_secret=" + secret).statusCode());
    }

    @Test
    void refusedRegistrations() throws Exception {
        String admin = token("admin", "admin");
        // A redirect URI with a fragment, or text that is not a URI, is refused as
        // invalid_redirect_uri.
        HttpResponse<String> fragment = call("POST", OIDC, admin, "{\"redirect_uris\":[\"http://app.example.com/cb#frag\"]}");
        assertEquals(400, fragment.statusCode());
        assertEquals("invalid_redirect_uri", JSON.readTree(fragment.body()).get("error").asText());
        HttpResponse<String> notUri = call("POST", OIDC, admin, "{\"redirect_uris\":[\"not a uri\"]}");
        assertEquals("invalid_redirect_uri", JSON.readTree(notUri.body()).get("error").asText());
        // An unknown token endpoint auth method is refused as invalid_client_metadata.
        HttpResponse<String> method = call("POST", OIDC, admin, "{\"token_endpoint_auth_method\":\"bogus\"}");
        assertEquals(400, method.statusCode());
        assertEquals("invalid_client_metadata", JSON.readTree(method.body()).get("error").asText());

        // anonymous: the default Trusted Hosts policy trusts no host; a user without create-client is forbidden
        assertEquals(403, call("POST", OIDC, null, "{\"redirect_uris\":[\"http://app.example.com/cb\"]}").statusCode());
        assertEquals(201, call("POST", "/admin/realms/master/users", admin, "{\"username\":\"plain\",\"enabled\":true,"
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"plain-pw\",\"temporary\":false}]}").statusCode());
        // The user plain has no create-client rights, so even an empty body is refused with 403.
        assertEquals(403, call("POST", OIDC, token("plain", "plain-pw"), "{}").statusCode());
        assertEquals(401, call("GET", OIDC + "/admin-cli", "not.a.token", null).statusCode());
    }

    @Test
    void holderOfKeySecureRedirectUrisAndTokenRotationDisabledExecutorsOnRegistrations() throws Exception {
        String admin = token("admin", "admin");
        String policies = "/admin/realms/master/client-policies/";
        // auto-configure false keeps holder-of-key from being switched on automatically, so a
        // registration must request certificate-bound tokens itself.
        assertEquals(204, call("PUT", policies + "profiles", admin, "{\"profiles\":[{\"name\":\"reg\",\"executors\":["
                + "{\"executor\":\"holder-of-key-enforcer\",\"configuration\":{\"auto-configure\":\"false\"}},"
                + "{\"executor\":\"secure-redirect-uris-enforcer\"},{\"executor\":\"registration-access-token-rotation-disabled\"}]}]}")
                .statusCode());
        // The any-client condition applies the profile to every client request in master while the
        // policy exists.
        assertEquals(204, call("PUT", policies + "policies", admin, "{\"policies\":[{\"name\":\"reg\",\"enabled\":true,"
                + "\"conditions\":[{\"condition\":\"any-client\"}],\"profiles\":[\"reg\"]}]}").statusCode());
        String registration = "/realms/master/clients-registrations/default";
        try {
            HttpResponse<String> notBound = call("POST", registration, admin, "{\"clientId\":\"hok\",\"redirectUris\":[\"https://hok.example.com/cb\"]}");
            // Without the certificate-bound attribute the holder-of-key executor refuses the
            // client.
            assertEquals(400, notBound.statusCode(), notBound.body());
            assertEquals("invalid_client_metadata", JSON.readTree(notBound.body()).get("error").asText());
            String bound = ",\"attributes\":{\"tls.client.certificate.bound.access.tokens\":\"true\"}}";
            // Bound but with an http redirect URI, so secure-redirect-uris refuses it with a
            // description naming redirect_uris.
            HttpResponse<String> http = call("POST", registration, admin, "{\"clientId\":\"hok\",\"redirectUris\":[\"http://hok.example.com/cb\"]" + bound);
            assertEquals(400, http.statusCode(), http.body());
            assertEquals("Invalid client metadata: redirect_uris", JSON.readTree(http.body()).get("error_description").asText());
            HttpResponse<String> created = call("POST", registration, admin, "{\"clientId\":\"hok\",\"redirectUris\":[\"https://hok.example.com/cb\"]" + bound);
            assertEquals(201, created.statusCode(), created.body());
            String registrationToken = JSON.readTree(created.body()).get("registrationAccessToken").asText();
            // Two updates return the same token each time, unlike the rotation in the OIDC test,
            // because of registration-access-token-rotation-disabled.
            for (int i = 0; i < 2; i++) {
                HttpResponse<String> updated = call("PUT", registration + "/hok", registrationToken,
                        "{\"clientId\":\"hok\",\"description\":\"update " + i + "\",\"redirectUris\":[\"https://hok.example.com/cb\"]}");
                assertEquals(200, updated.statusCode(), updated.body());
                assertEquals(registrationToken, JSON.readTree(updated.body()).get("registrationAccessToken").asText(), "not rotated");
            }
        } finally {
            // In finally so the policy is removed even when an assertion above fails; the profile
            // itself is left in place.
            assertEquals(204, call("PUT", policies + "policies", admin, "{\"policies\":[]}").statusCode());
        }
    }

    @Test
    void hostnameDebugShowsTheUrls() throws Exception {
        HttpResponse<String> page = server.send(HttpRequest.newBuilder(URI.create(server.url("/realms/master/hostname-debug"))));
        assertEquals(200, page.statusCode());
        // The debug page lists the server's base URL, and the backend test reports the same URL as
        // expectedUrl.
        assertTrue(page.body().contains(server.url("")), page.body());
        JsonNode test = JSON.readTree(server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/hostname-debug/test?backend=true")))).body());
        assertEquals(server.url(""), test.get("expectedUrl").asText());
        // An unknown realm gives 404.
        assertEquals(404, server.get("/realms/no-such-realm/hostname-debug"));
    }

    /**
     * URL-encodes username and password; the status assertion prints the body when the login
     * fails.
     */
    private static String token(String username, String password) throws Exception {
        HttpResponse<String> response = form("/realms/master/protocol/openid-connect/token", "grant_type=password&client_id=admin-cli&username="
                + URLEncoder.encode(username, StandardCharsets.UTF_8) + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8));
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    /**
     * The form must already be URL-encoded.
     */
    private static HttpResponse<String> form(String path, String form) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path)))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    private static HttpResponse<String> call(String method, String path, String token, String json) throws Exception {
        // A path starting with "http" is used as an absolute URL, such as a returned
        // registration_client_uri; anything else is resolved through server.url.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(path.startsWith("http") ? path : server.url(path)))
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // Content-Type is set only when there is a JSON body.
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        return server.send(request);
    }
}
