package org.keycloak.services.resources.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Client tools of the admin REST API through the running server, in a realm of their own: adapter installation,
 * client certificates, client policies, client registration policies, scope evaluation and partial import.
 */
class AdminClientToolsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String REALM = "/admin/realms/tools";

    private static KeycloakServer server;
    private static String admin;

    @BeforeAll
    static void start() throws Exception {
        server = KeycloakServer.start(Files.createTempDirectory("kc-tools"));
        admin = token("admin", "admin");
        assertEquals(201, call("POST", "/admin/realms", "{\"realm\":\"tools\",\"enabled\":true}").statusCode());
    }

    @BeforeEach
    void adminToken() throws Exception {
        admin = token("admin", "admin");
    }

    @AfterAll
    static void stop() throws Exception {
        if (server != null) {
            server.close();
        }
    }

    @Test
    void keycloakJsonInstallationOfAConfidentialClient() throws Exception {
        String id = createClient("{\"clientId\":\"backend\",\"secret\":\"s3cret\",\"publicClient\":false,\"redirectUris\":[\"http://app/*\"]}");
        HttpResponse<String> response = call("GET", REALM + "/clients/" + id + "/installation/providers/keycloak-oidc-keycloak-json", null);
        assertEquals(200, response.statusCode(), response.body());
        JsonNode config = JSON.readTree(response.body());
        assertEquals("tools", config.get("realm").asText());
        assertEquals(server.url("/"), config.get("auth-server-url").asText());
        assertEquals("external", config.get("ssl-required").asText());
        assertEquals("backend", config.get("resource").asText());
        assertEquals("s3cret", config.get("credentials").get("secret").asText());
        assertEquals(0, config.get("confidential-port").asInt());
        assertEquals(404, call("GET", REALM + "/clients/" + id + "/installation/providers/no-such", null).statusCode());
    }

    @Test
    void generatedCertificateIsInTheDownloadedKeystore() throws Exception {
        String id = createClient("{\"clientId\":\"jwt-client\",\"clientAuthenticatorType\":\"client-jwt\"}");
        String base = REALM + "/clients/" + id + "/certificates/jwt.credential";
        HttpResponse<String> generated = call("POST", base + "/generate", null);
        assertEquals(200, generated.statusCode(), generated.body());
        String certificate = JSON.readTree(generated.body()).get("certificate").asText();
        assertNotNull(JSON.readTree(generated.body()).get("privateKey").asText());
        assertEquals(certificate, json("GET", base).get("certificate").asText());

        assertEquals(400, call("POST", base + "/download", "{\"format\":\"PKCS12\",\"keyAlias\":\"k\",\"storePassword\":\"store\"}").statusCode());
        HttpRequest.Builder download = HttpRequest.newBuilder(URI.create(server.url(base + "/download")))
                .header("Authorization", "Bearer " + admin).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"format\":\"PKCS12\",\"keyAlias\":\"k\",\"keyPassword\":\"store\",\"storePassword\":\"store\"}"));
        HttpResponse<byte[]> keystore = java.net.http.HttpClient.newHttpClient().send(download.build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, keystore.statusCode());
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new ByteArrayInputStream(keystore.body()), "store".toCharArray());
        X509Certificate inStore = (X509Certificate) store.getCertificate("k");
        assertEquals(certificate, java.util.Base64.getEncoder().encodeToString(inStore.getEncoded()));
        assertEquals("CN=jwt-client", inStore.getSubjectX500Principal().getName());
        assertNotNull(store.getKey("k", "store".toCharArray()));
    }

    private static String createClient(String rep) throws Exception {
        HttpResponse<String> created = call("POST", REALM + "/clients", rep);
        assertEquals(201, created.statusCode(), created.body());
        String location = created.headers().firstValue("Location").orElseThrow();
        return location.substring(location.lastIndexOf('/') + 1);
    }

    private static JsonNode json(String method, String path) throws Exception {
        HttpResponse<String> response = call(method, path, null);
        assertEquals(200, response.statusCode(), path + ": " + response.body());
        return JSON.readTree(response.body());
    }

    private static String token(String username, String password) throws Exception {
        String form = "grant_type=password&client_id=admin-cli&username=" + URLEncoder.encode(username, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
        HttpResponse<String> response = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    private static HttpResponse<String> call(String method, String path, String json) throws Exception {
        return call(method, path, admin, json);
    }

    private static HttpResponse<String> call(String method, String path, String token, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path)))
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
