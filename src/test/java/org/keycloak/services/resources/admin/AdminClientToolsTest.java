/*
 * Exercises client tools of the admin REST API inside a realm "tools", created once in start;
 * every admin path is built on REALM. The admin field holds the bearer token that the
 * three-argument call attaches. start sets it to create the realm, and the per-test hook replaces
 * it with a newly issued token before each test. createClient posts a client and returns the id
 * from its Location header, json asserts 200 and parses the answer, and both go through call to
 * server.send. The tests share the realm and run in no set order; each uses its own client ids and
 * names, and the client-policy test clears its policies when done.
 */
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
 * client certificates, client policies, client registration policies, scope evaluation, partial import and export.
 */
class AdminClientToolsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Admin API prefix of the test realm, joined with paths such as "/clients".
     */
    private static final String REALM = "/admin/realms/tools";

    private static KeycloakServer server;
    private static String admin;

    @BeforeAll
    static void start() throws Exception {
        server = KeycloakServer.start(Files.createTempDirectory("kc-tools"));
        admin = token("admin", "admin");
        // Creates the realm with the token just obtained, through the three-argument call.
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
        // A confidential client whose secret "s3cret" must appear in the installation file.
        String id = createClient("{\"clientId\":\"backend\",\"secret\":\"s3cret\",\"publicClient\":false,\"redirectUris\":[\"http://app/*\"]}");
        // The keycloak-oidc-keycloak-json provider renders the client's adapter config as JSON.
        HttpResponse<String> response = call("GET", REALM + "/clients/" + id + "/installation/providers/keycloak-oidc-keycloak-json", null);
        assertEquals(200, response.statusCode(), response.body());
        JsonNode config = JSON.readTree(response.body());
        assertEquals("tools", config.get("realm").asText());
        // auth-server-url is the server's base URL, i.e. server.url("/").
        assertEquals(server.url("/"), config.get("auth-server-url").asText());
        assertEquals("external", config.get("ssl-required").asText());
        assertEquals("backend", config.get("resource").asText());
        assertEquals("s3cret", config.get("credentials").get("secret").asText());
        assertEquals(0, config.get("confidential-port").asInt());
        // An unknown provider id gets 404.
        assertEquals(404, call("GET", REALM + "/clients/" + id + "/installation/providers/no-such", null).statusCode());
    }

    @Test
    void generatedCertificateIsInTheDownloadedKeystore() throws Exception {
        String id = createClient("{\"clientId\":\"jwt-client\",\"clientAuthenticatorType\":\"client-jwt\"}");
        // The client's certificate is handled under the jwt.credential path.
        String base = REALM + "/clients/" + id + "/certificates/jwt.credential";
        // Generate returns the new certificate and a private key; a later GET of the same path
        // returns a certificate equal to the generated one.
        HttpResponse<String> generated = call("POST", base + "/generate", null);
        assertEquals(200, generated.statusCode(), generated.body());
        String certificate = JSON.readTree(generated.body()).get("certificate").asText();
        assertNotNull(JSON.readTree(generated.body()).get("privateKey").asText());
        assertEquals(certificate, json("GET", base).get("certificate").asText());

        // The PKCS12 download is refused with 400 when keyPassword is missing.
        assertEquals(400, call("POST", base + "/download", "{\"format\":\"PKCS12\",\"keyAlias\":\"k\",\"storePassword\":\"store\"}").statusCode());
        HttpRequest.Builder download = HttpRequest.newBuilder(URI.create(server.url(base + "/download")))
                .header("Authorization", "Bearer " + admin).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"format\":\"PKCS12\",\"keyAlias\":\"k\",\"keyPassword\":\"store\",\"storePassword\":\"store\"}"));
        // Uses a separate HttpClient with a byte-array handler, because server.send yields string
        // bodies and a keystore is binary.
        HttpResponse<byte[]> keystore = java.net.http.HttpClient.newHttpClient().send(download.build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(200, keystore.statusCode());
        KeyStore store = KeyStore.getInstance("PKCS12");
        // The store password and the key password are both "store", so the same chars open the
        // store and, below, the key.
        store.load(new ByteArrayInputStream(keystore.body()), "store".toCharArray());
        X509Certificate inStore = (X509Certificate) store.getCertificate("k");
        // The stored certificate, DER-encoded and then standard base64, equals the string from
        // generate, so the API reports certificates in that form.
        assertEquals(certificate, java.util.Base64.getEncoder().encodeToString(inStore.getEncoded()));
        // The certificate's subject CN is the clientId.
        assertEquals("CN=jwt-client", inStore.getSubjectX500Principal().getName());
        assertNotNull(store.getKey("k", "store".toCharArray()));
    }

    @Test
    void clientPolicyWithPkceEnforcerRefusesAnAuthorizationRequestWithoutPkce() throws Exception {
        String profiles = "{\"profiles\":[{\"name\":\"pkce\",\"executors\":[{\"executor\":\"pkce-enforcer\","
                + "\"configuration\":{\"auto-configure\":\"false\"}}]}]}";
        String policies = "{\"policies\":[{\"name\":\"spa-pkce\",\"enabled\":true,\"conditions\":[{\"condition\":"
                + "\"client-access-type\",\"configuration\":{\"type\":[\"public\"]}}],\"profiles\":[\"pkce\"]}]}";
        // The policy names profile "pkce"; while that profile does not exist, the PUT is refused
        // with 400, so the profiles must be stored first.
        assertEquals(400, call("PUT", REALM + "/client-policies/policies", policies).statusCode());
        assertEquals(204, call("PUT", REALM + "/client-policies/profiles", profiles).statusCode());
        assertEquals(204, call("PUT", REALM + "/client-policies/policies", policies).statusCode());
        assertEquals("spa-pkce", json("GET", REALM + "/client-policies/policies").get("policies").get(0).get("name").asText());
        // include-global-profiles=true adds a globalProfiles field to the answer.
        assertTrue(json("GET", REALM + "/client-policies/profiles?include-global-profiles=true").has("globalProfiles"));
        // A public client, which matches the policy's client-access-type condition.
        createClient("{\"clientId\":\"spa\",\"publicClient\":true,\"redirectUris\":[\"http://localhost/cb\"]}");
        try {
            String auth = "/realms/tools/protocol/openid-connect/auth?client_id=spa&redirect_uri=http%3A%2F%2Flocalhost%2Fcb"
                    + "&response_type=code&state=st";
            // With no code_challenge the policy refuses the request, and the error goes to the
            // client's redirect URI with a message naming code_challenge.
            HttpResponse<String> refused = server.send(HttpRequest.newBuilder(URI.create(server.url(auth))).GET());
            assertEquals(302, refused.statusCode());
            String location = refused.headers().firstValue("Location").orElseThrow();
            assertTrue(location.startsWith("http://localhost/cb?error=invalid_request"), location);
            assertTrue(location.contains("code_challenge"), location);
            // With an S256 challenge the same request reaches the login page (200); no code is
            // exchanged, so the matching verifier is never needed.
            HttpResponse<String> accepted = server.send(HttpRequest.newBuilder(URI.create(server.url(auth
                    + "&code_challenge=E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM&code_challenge_method=S256"))).GET());
            assertEquals(200, accepted.statusCode(), accepted.body());
        } finally {
            // Runs even when an assertion failed, clearing the realm's policies so the PKCE rule
            // does not reach other tests' public clients; the "pkce" profile stays stored.
            assertEquals(204, call("PUT", REALM + "/client-policies/policies", "{\"policies\":[]}").statusCode());
        }
    }

    @Test
    void trustedHostsPolicyRefusesAnAnonymousRegistration() throws Exception {
        String registration = "/realms/tools/clients-registrations/default";
        // An anonymous request (null token) to the realm's default registration provider.
        HttpResponse<String> refused = call("POST", registration, null, "{\"clientId\":\"anon\",\"redirectUris\":[\"http://localhost/cb\"]}");
        // The requesting host is not trusted, so the Trusted Hosts policy refuses with 403 and its
        // message.
        assertEquals(403, refused.statusCode());
        assertEquals("Policy 'Trusted Hosts' rejected request to client-registration service. Details: Host not trusted.",
                JSON.readTree(refused.body()).get("error_description").asText());
        assertTrue(json("GET", REALM + "/client-registration-policy/providers").findValuesAsText("id").contains("trusted-hosts"));

        // Looks up the Trusted Hosts registration policy component by provider type and name, and
        // uses the first match.
        JsonNode trustedHosts = json("GET", REALM + "/components?type=org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy"
                + "&name=Trusted%20Hosts").get(0);
        assertEquals("anonymous", trustedHosts.get("subType").asText());
        ((com.fasterxml.jackson.databind.node.ObjectNode) trustedHosts.get("config")).set("trusted-hosts",
                JSON.createArrayNode().add("localhost").add("127.0.0.1"));
        // Sends the whole component back with PUT, after its trusted-hosts config was replaced in
        // place above with localhost and 127.0.0.1.
        assertEquals(204, call("PUT", REALM + "/components/" + trustedHosts.get("id").asText(), trustedHosts.toString()).statusCode());
        // The request now comes from a trusted host, but a redirect URI on another host is still
        // refused.
        HttpResponse<String> badUri = call("POST", registration, null, "{\"clientId\":\"anon\",\"redirectUris\":[\"http://app.example.com/cb\"]}");
        assertEquals(403, badUri.statusCode());
        assertTrue(badUri.body().contains("URL doesn't match any trusted host or trusted domain"), badUri.body());
        // With a redirect URI on a trusted host the client is created.
        HttpResponse<String> created = call("POST", registration, null, "{\"clientId\":\"anon\",\"redirectUris\":[\"http://localhost/cb\"]}");
        assertEquals(201, created.statusCode(), created.body());
        // The anonymously registered client comes back requiring consent and without full scope
        // allowed.
        assertTrue(JSON.readTree(created.body()).get("consentRequired").asBoolean());
        assertFalse(JSON.readTree(created.body()).get("fullScopeAllowed").asBoolean());
    }

    @Test
    void exampleAccessTokenOfAUserForAClient() throws Exception {
        HttpResponse<String> user = call("POST", REALM + "/users", "{\"username\":\"eve\",\"email\":\"eve@example.org\",\"enabled\":true}");
        assertEquals(201, user.statusCode(), user.body());
        String location = user.headers().firstValue("Location").orElseThrow();
        // The new user's id is the last path segment of the Location header.
        String userId = location.substring(location.lastIndexOf('/') + 1);
        String id = createClient("{\"clientId\":\"evalapp\",\"secret\":\"x\",\"redirectUris\":[\"http://localhost/*\"]}");
        String base = REALM + "/clients/" + id + "/evaluate-scopes";

        // Returns the example token's claims as JSON, for eve in this client with scope openid.
        JsonNode token = json("GET", base + "/generate-example-access-token?scope=openid&userId=" + userId);
        assertEquals("eve", token.get("preferred_username").asText());
        assertEquals("evalapp", token.get("azp").asText());
        // iss is the URL of the tools realm.
        assertEquals(server.url("/realms/tools"), token.get("iss").asText());
        assertEquals("Bearer", token.get("typ").asText());
        // An unknown userId gets 404.
        assertEquals(404, call("GET", base + "/generate-example-access-token?scope=openid&userId=nobody", null).statusCode());
        assertEquals("eve", json("GET", base + "/generate-example-id-token?userId=" + userId).get("preferred_username").asText());
        // The userinfo sub is the user's id.
        assertEquals(userId, json("GET", base + "/generate-example-userinfo?userId=" + userId).get("sub").asText());
        // Mappers that come from the profile scope appear in the evaluated mapper list.
        assertTrue(json("GET", base + "/protocol-mappers?scope=openid").findValuesAsText("containerName").contains("profile"));
        // The evaluated scopes grant the realm role offline_access, and the not-granted list for
        // the realm is empty.
        assertTrue(json("GET", base + "/scope-mappings/tools/granted?scope=openid").findValuesAsText("name").contains("offline_access"));
        assertEquals(0, json("GET", base + "/scope-mappings/tools/not-granted?scope=openid").size());
    }

    @Test
    void pairwiseMapperNeedsAUriWithAHost() throws Exception {
        // The mapper path of a newly created client.
        String mappers = REALM + "/clients/" + createClient("{\"clientId\":\"pairwise\",\"redirectUris\":[\"http://localhost/*\"]}")
                + "/protocol-mappers/models";
        // The first %s is the mapper name, the second the sector identifier URI.
        String mapper = "{\"name\":\"%s\",\"protocol\":\"openid-connect\",\"protocolMapper\":\"oidc-sha256-pairwise-sub-mapper\","
                + "\"config\":{\"sectorIdentifierUri\":\"%s\"}}";
        // "sectors.json" has no scheme or host and is refused with 400. Since nothing was stored,
        // the name "sub" can be used again for the https URI, which is accepted.
        assertEquals(400, call("POST", mappers, String.format(mapper, "sub", "sectors.json")).statusCode());
        assertEquals(201, call("POST", mappers, String.format(mapper, "sub", "https://sectors.example.org/sectors.json")).statusCode());
    }

    @Test
    void partialImportSkipsThenOverwritesExistingResources() throws Exception {
        // The first %s is ifResourceExists (FAIL, SKIP or OVERWRITE) and the second is the user's
        // firstName. The body holds one user, one client, one group and one realm role, four
        // resources in all.
        String body = "{\"ifResourceExists\":\"%s\",\"users\":[{\"username\":\"imported\",\"firstName\":\"%s\",\"enabled\":true}],"
                + "\"clients\":[{\"clientId\":\"imported-app\"}],\"groups\":[{\"name\":\"imported-group\"}],"
                + "\"roles\":{\"realm\":[{\"name\":\"imported-role\"}]}}";
        // The first FAIL import, on resources that don't exist yet, adds all four.
        JsonNode added = JSON.readTree(call("POST", REALM + "/partialImport", String.format(body, "FAIL", "First")).body());
        assertEquals(4, added.get("added").asInt());
        // The same import with FAIL once they exist gets 409.
        assertEquals(409, call("POST", REALM + "/partialImport", String.format(body, "FAIL", "First")).statusCode());

        // SKIP leaves all four untouched; the lookup below shows that the firstName "Second" was
        // not applied.
        HttpResponse<String> skipped = call("POST", REALM + "/partialImport", String.format(body, "SKIP", "Second"));
        assertEquals(200, skipped.statusCode(), skipped.body());
        assertEquals(4, JSON.readTree(skipped.body()).get("skipped").asInt());
        assertEquals(0, JSON.readTree(skipped.body()).get("added").asInt());
        // exact=true restricts the search to the username "imported" itself.
        assertEquals("First", json("GET", REALM + "/users?username=imported&exact=true").get(0).get("firstName").asText());

        // OVERWRITE replaces all four, so firstName becomes "Third", and each result entry records
        // its action.
        HttpResponse<String> overwritten = call("POST", REALM + "/partialImport", String.format(body, "OVERWRITE", "Third"));
        assertEquals(200, overwritten.statusCode(), overwritten.body());
        JsonNode result = JSON.readTree(overwritten.body());
        assertEquals(4, result.get("overwritten").asInt());
        assertEquals("OVERWRITTEN", result.get("results").get(0).get("action").asText());
        assertEquals("Third", json("GET", REALM + "/users?username=imported&exact=true").get(0).get("firstName").asText());
    }

    @Test
    void partialExportHoldsFlowsRequiredActionsAndIdentityProvidersWithSecretsMasked() throws Exception {
        // An identity provider whose clientSecret must not appear in the export.
        assertEquals(201, call("POST", REALM + "/identity-provider/instances", "{\"alias\":\"exported\",\"providerId\":\"oidc\","
                + "\"config\":{\"clientId\":\"x\",\"clientSecret\":\"idp-secret\",\"authorizationUrl\":\"http://localhost/auth\","
                + "\"tokenUrl\":\"http://localhost/token\"}}").statusCode());
        // partial-export is a POST with no body; json asserts 200.
        JsonNode export = json("POST", REALM + "/partial-export");
        assertTrue(export.get("authenticationFlows").findValuesAsText("alias").contains("browser"));
        assertTrue(export.get("requiredActions").findValuesAsText("alias").contains("TERMS_AND_CONDITIONS"));
        assertTrue(export.get("identityProviders").findValuesAsText("alias").contains("exported"));
        // Searches the whole serialized export for the secret's text.
        assertFalse(export.toString().contains("idp-secret"));
        assertFalse(export.get("components").toString().contains("privateKey"));
    }

    @Test
    void partialImportTakesRoleCompositesAndIdentityProviderMappers() throws Exception {
        // bundle lists part as a composite although part comes after it in the same array, and the
        // mapper names its identity provider by an alias from the same request. Added count: two
        // roles, one provider, one mapper, so four.
        String body = "{\"ifResourceExists\":\"FAIL\",\"roles\":{\"realm\":[{\"name\":\"bundle\",\"composite\":true,"
                + "\"composites\":{\"realm\":[\"part\"]}},{\"name\":\"part\"}]},\"identityProviders\":[{\"alias\":\"partner\","
                + "\"providerId\":\"oidc\",\"enabled\":true,\"config\":{\"clientId\":\"tools\"}}],\"identityProviderMappers\":[{\"name\":\"team\","
                + "\"identityProviderAlias\":\"partner\",\"identityProviderMapper\":\"hardcoded-attribute-idp-mapper\","
                + "\"config\":{\"attribute\":\"team\",\"attribute.value\":\"blue\"}}]}";
        HttpResponse<String> imported = call("POST", REALM + "/partialImport", body);
        assertEquals(200, imported.statusCode(), imported.body());
        assertEquals(4, JSON.readTree(imported.body()).get("added").asInt());
        // bundle's composites now include part.
        assertTrue(json("GET", REALM + "/roles/bundle/composites").findValuesAsText("name").contains("part"));
        assertEquals("team", json("GET", REALM + "/identity-provider/instances/partner/mappers").get(0).get("name").asText());
    }

    /**
     * Returns the client's internal id, the last path segment of Location; for example,
     * ".../clients/abc" gives "abc". Callers put it into per-client admin paths.
     */
    private static String createClient(String rep) throws Exception {
        HttpResponse<String> created = call("POST", REALM + "/clients", rep);
        assertEquals(201, created.statusCode(), created.body());
        String location = created.headers().firstValue("Location").orElseThrow();
        return location.substring(location.lastIndexOf('/') + 1);
    }

    /**
     * Sends with the admin token and no body; fails the test with the path and body unless the
     * answer is 200, then parses it.
     */
    private static JsonNode json(String method, String path) throws Exception {
        HttpResponse<String> response = call(method, path, null);
        assertEquals(200, response.statusCode(), path + ": " + response.body());
        return JSON.readTree(response.body());
    }

    /**
     * Password grant through admin-cli in master with URL-encoded values; returns the access token
     * after asserting 200.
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
     * Attaches the current admin token.
     */
    private static HttpResponse<String> call(String method, String path, String json) throws Exception {
        return call(method, path, admin, json);
    }

    /**
     * Sends no Accept header. A null token makes an anonymous request, and a null json sends no
     * body and no Content-Type.
     */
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
