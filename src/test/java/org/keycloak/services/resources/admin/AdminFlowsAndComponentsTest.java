/*
 * Starts one embedded server in a temporary directory and creates a realm named "flows" through
 * the admin REST API. Each test then drives that realm over HTTP with JSON bodies and checks
 * status codes and returned representations for authentication flows, key components, admin
 * events, identity providers, realm imports and callers without admin roles. Every request goes
 * through call, which adds a bearer token and sends through the server's own client; json adds a
 * 200 check and parses the body. The realm and server are shared by all tests, so anything a test
 * creates and does not delete stays visible to the tests that run after it.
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
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Authentication flows, components and keys, admin events and identity providers through the admin REST API of the
 * running server, in a realm of their own.
 */
class AdminFlowsAndComponentsTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Path prefix of the shared test realm; every realm-scoped request appends its resource path
     * to this.
     */
    private static final String REALM = "/admin/realms/flows";

    private static KeycloakServer server;
    /**
     * Admin access token that the three-argument call uses by default; it must be set before any
     * such call, which is why start fetches it before creating the realm.
     */
    private static String admin;

    @BeforeAll
    static void start() throws Exception {
        // The server must be running before token can be called, because the token is obtained
        // from this server's token endpoint.
        server = KeycloakServer.start(Files.createTempDirectory("kc-flows"));
        admin = token("admin", "admin");
        // The realm is created once for the whole class and is not removed in stop; the whole
        // server is closed instead.
        assertEquals(201, call("POST", "/admin/realms", "{\"realm\":\"flows\",\"enabled\":true}").statusCode());
    }

    @BeforeEach
    void adminToken() throws Exception {
        // Fetches a new admin token before each test, so no test depends on a token issued during
        // earlier tests.
        admin = token("admin", "admin");
    }

    @AfterAll
    static void stop() throws Exception {
        // The null check covers the case where start failed before server was assigned, so close
        // is not called on null.
        if (server != null) {
            server.close();
        }
    }

    @Test
    void copyOfBrowserFlowTakesNewExecutions() throws Exception {
        // Copy rules checked in turn: a second copy under the same name gives 409, an unknown
        // source flow gives 404, and a body without newName gives 400.
        assertEquals(201, call("POST", REALM + "/authentication/flows/browser/copy", "{\"newName\":\"my browser\"}").statusCode());
        assertEquals(409, call("POST", REALM + "/authentication/flows/browser/copy", "{\"newName\":\"my browser\"}").statusCode());
        assertEquals(404, call("POST", REALM + "/authentication/flows/no-such-flow/copy", "{\"newName\":\"x\"}").statusCode());
        assertEquals(400, call("POST", REALM + "/authentication/flows/browser/copy", "{}").statusCode());

        // providerIds turns each execution into "providerId/level", so equal lists mean the copy
        // has the same authenticators in the same order and at the same nesting depth.
        List<String> original = providerIds(json("GET", REALM + "/authentication/flows/browser/executions"));
        // The space in the alias "my browser" is percent-encoded as %20 in the path.
        List<String> copied = providerIds(json("GET", REALM + "/authentication/flows/my%20browser/executions"));
        assertEquals(original, copied);

        HttpResponse<String> added = call("POST", REALM + "/authentication/flows/my%20browser/executions/execution",
                "{\"provider\":\"auth-otp-form\"}");
        assertEquals(201, added.statusCode(), added.body());
        String location = added.headers().firstValue("Location").orElseThrow();
        // The new execution's id is the last path segment of the Location header.
        String executionId = location.substring(location.lastIndexOf('/') + 1);
        JsonNode execution = json("GET", REALM + "/authentication/executions/" + executionId);
        assertEquals("auth-otp-form", execution.get("authenticator").asText());
        // A newly added execution starts out as DISABLED.
        assertEquals("DISABLED", execution.get("requirement").asText());
        JsonNode top = json("GET", REALM + "/authentication/flows/my%20browser/executions");
        // topLevel keeps only level-0 entries, so nested subflow executions cannot shift which
        // entry counts as last; the added execution is expected at the end.
        JsonNode last = topLevel(top).get(topLevel(top).size() - 1);
        assertEquals(executionId, last.get("id").asText());
        assertEquals("OTP Form", last.get("displayName").asText());

        // Raising priority moves the execution up by one place, so it goes from last to
        // second-to-last among the top-level entries.
        assertEquals(204, call("POST", REALM + "/authentication/executions/" + executionId + "/raise-priority", null).statusCode());
        List<JsonNode> afterRaise = topLevel(json("GET", REALM + "/authentication/flows/my%20browser/executions"));
        assertEquals(executionId, afterRaise.get(afterRaise.size() - 2).get("id").asText());

        String update = "{\"id\":\"" + executionId + "\",\"requirement\":\"ALTERNATIVE\"}";
        // The PUT body carries only the execution id and the new requirement; an unknown
        // requirement value such as SOMETIMES is rejected with 400.
        assertEquals(204, call("PUT", REALM + "/authentication/flows/my%20browser/executions", update).statusCode());
        assertEquals("ALTERNATIVE", json("GET", REALM + "/authentication/executions/" + executionId).get("requirement").asText());
        String bad = "{\"id\":\"" + executionId + "\",\"requirement\":\"SOMETIMES\"}";
        assertEquals(400, call("PUT", REALM + "/authentication/flows/my%20browser/executions", bad).statusCode());

        // The built-in browser flow refuses new executions, an unknown authenticator is refused,
        // and the built-in flow cannot be deleted; all three give 400.
        assertEquals(400, call("POST", REALM + "/authentication/flows/browser/executions/execution",
                "{\"provider\":\"auth-otp-form\"}").statusCode());
        assertEquals(400, call("POST", REALM + "/authentication/flows/my%20browser/executions/execution",
                "{\"provider\":\"no-such-authenticator\"}").statusCode());
        assertEquals(400, call("DELETE", REALM + "/authentication/flows/" + flowId("browser"), null).statusCode());

        String copyId = flowId("my browser");
        // Deleting the copy also removes the executions added to it, so the execution lookup below
        // returns 404 as well.
        assertEquals(204, call("DELETE", REALM + "/authentication/flows/" + copyId, null).statusCode());
        assertEquals(404, call("GET", REALM + "/authentication/flows/" + copyId, null).statusCode());
        assertEquals(404, call("GET", REALM + "/authentication/executions/" + executionId, null).statusCode());
        // findValuesAsText collects "alias" at any depth of the tree, so the check holds wherever
        // VERIFY_EMAIL sits in the response.
        assertTrue(json("GET", REALM + "/authentication/required-actions").findValuesAsText("alias").contains("VERIFY_EMAIL"));
    }

    @Test
    void keyProviderComponentShowsItsKey() throws Exception {
        // The realm's internal id, not its name, is needed as the component's parentId.
        String realmId = json("GET", REALM).get("id").asText();
        // Component config values are arrays of strings, here a priority of 300 and the RS384
        // algorithm.
        String component = "{\"name\":\"extra-rsa\",\"providerId\":\"rsa-generated\",\"providerType\":\"org.keycloak.keys.KeyProvider\","
                + "\"parentId\":\"" + realmId + "\",\"config\":{\"priority\":[\"300\"],\"algorithm\":[\"RS384\"]}}";
        HttpResponse<String> created = call("POST", REALM + "/components", component);
        assertEquals(201, created.statusCode(), created.body());
        String location = created.headers().firstValue("Location").orElseThrow();
        String id = location.substring(location.lastIndexOf('/') + 1);

        JsonNode keys = json("GET", REALM + "/keys");
        // Entries in the keys list name their component in providerId; find raises an
        // AssertionError if no entry has the new component's id.
        JsonNode key = find(keys.get("keys"), "providerId", id);
        assertEquals("RS384", key.get("algorithm").asText());
        assertEquals(300, key.get("providerPriority").asInt());
        assertTrue(key.get("publicKey").asText().length() > 100);
        // The "active" object maps each algorithm to the kid in use, and the test expects the new
        // priority-300 key to be the active RS384 key.
        assertEquals(key.get("kid").asText(), keys.get("active").get("RS384").asText());

        JsonNode stored = json("GET", REALM + "/components/" + id);
        assertEquals("extra-rsa", stored.get("name").asText());
        // The stored component's config, as read back, must not contain a privateKey entry.
        assertFalse(stored.get("config").has("privateKey"));
        assertTrue(json("GET", REALM + "/components?type=org.keycloak.keys.KeyProvider").findValuesAsText("id").contains(id));

        // An unknown providerId gives 400, and so does a non-numeric priority on a known provider.
        assertEquals(400, call("POST", REALM + "/components", "{\"name\":\"x\",\"providerId\":\"no-such\","
                + "\"providerType\":\"org.keycloak.keys.KeyProvider\"}").statusCode());
        assertEquals(400, call("POST", REALM + "/components", "{\"name\":\"x\",\"providerId\":\"rsa-generated\","
                + "\"providerType\":\"org.keycloak.keys.KeyProvider\",\"config\":{\"priority\":[\"high\"]}}").statusCode());
        assertEquals(204, call("DELETE", REALM + "/components/" + id, null).statusCode());
        assertEquals(404, call("GET", REALM + "/components/" + id, null).statusCode());
        // Once the component is deleted, its key also disappears from the realm's key list.
        assertFalse(json("GET", REALM + "/keys").get("keys").findValuesAsText("providerId").contains(id));
        // Clearing the keys cache answers 204 with no body.
        assertEquals(204, call("POST", REALM + "/clear-keys-cache", null).statusCode());
    }

    @Test
    void adminEventsAreStoredOnceEnabled() throws Exception {
        // Naming an unknown event listener is rejected with 400.
        assertEquals(400, call("PUT", REALM + "/events/config", "{\"eventsListeners\":[\"no-such-listener\"]}").statusCode());
        assertEquals(204, call("PUT", REALM + "/events/config",
                "{\"eventsEnabled\":true,\"adminEventsEnabled\":true,\"adminEventsDetailsEnabled\":true}").statusCode());
        JsonNode config = json("GET", REALM + "/events/config");
        assertTrue(config.get("eventsEnabled").asBoolean());
        assertTrue(config.get("adminEventsEnabled").asBoolean(), config.toString());

        // Creating the "audited" flow is the admin event under test; this flow is not deleted
        // afterwards, so it remains in the shared realm.
        assertEquals(201, call("POST", REALM + "/authentication/flows",
                "{\"alias\":\"audited\",\"providerId\":\"basic-flow\",\"topLevel\":true}").statusCode());
        assertEquals(409, call("POST", REALM + "/authentication/flows",
                "{\"alias\":\"audited\",\"providerId\":\"basic-flow\",\"topLevel\":true}").statusCode());
        // Exactly one AUTH_FLOW CREATE event is expected, so the duplicate request that got 409
        // must not have been recorded.
        JsonNode events = json("GET", REALM + "/admin-events?resourceTypes=AUTH_FLOW&operationTypes=CREATE");
        assertEquals(1, events.size(), events.toString());
        // resourcePath is relative to the realm and ends in the new flow's id; representation
        // contains the alias because detailed admin events are enabled.
        assertEquals("authentication/flows/" + flowId("audited"), events.get(0).get("resourcePath").asText());
        assertTrue(events.get(0).get("representation").asText().contains("audited"));
        // A dateFrom that is not a date gives 400, while a dateTo long before the test ran gives
        // an empty list.
        assertEquals(400, call("GET", REALM + "/admin-events?dateFrom=yesterday", null).statusCode());
        assertEquals(0, json("GET", REALM + "/admin-events?dateTo=2001-01-01").size());

        // Deleting admin events clears them all; the user events endpoint still answers 200.
        assertEquals(204, call("DELETE", REALM + "/admin-events", null).statusCode());
        assertEquals(0, json("GET", REALM + "/admin-events").size());
        assertEquals(200, call("GET", REALM + "/events", null).statusCode());
    }

    @Test
    void identityProviderIsStoredWithItsMappers() throws Exception {
        // The client secret is sent in plain text here and is expected back masked in the read
        // below.
        String idp = "{\"alias\":\"corp\",\"providerId\":\"oidc\",\"enabled\":true,"
                + "\"config\":{\"clientId\":\"kc\",\"clientSecret\":\"s3cret\",\"authorizationUrl\":\"https://corp.example/auth\"}}";
        HttpResponse<String> created = call("POST", REALM + "/identity-provider/instances", idp);
        assertEquals(201, created.statusCode(), created.body());
        // Location is the full server URL of the new instance, ending with its alias.
        assertEquals(server.url(REALM + "/identity-provider/instances/corp"), created.headers().firstValue("Location").orElseThrow());
        assertEquals(409, call("POST", REALM + "/identity-provider/instances", idp).statusCode());
        // An unknown providerId is rejected with 400.
        assertEquals(400, call("POST", REALM + "/identity-provider/instances",
                "{\"alias\":\"odd\",\"providerId\":\"no-such-type\"}").statusCode());

        JsonNode read = json("GET", REALM + "/identity-provider/instances/corp");
        assertEquals("oidc", read.get("providerId").asText());
        assertEquals("https://corp.example/auth", read.get("config").get("authorizationUrl").asText());
        assertEquals("**********", read.get("config").get("clientSecret").asText());
        // No first-broker-login flow was given, so the stored provider gets the default "first
        // broker login" alias.
        assertEquals("first broker login", read.get("firstBrokerLoginFlowAlias").asText());
        assertTrue(json("GET", REALM + "/identity-provider/instances").findValuesAsText("alias").contains("corp"));
        assertEquals(404, call("GET", REALM + "/identity-provider/instances/nobody", null).statusCode());
        // providers/{id} describes a provider type, separate from the configured instances; an
        // unknown type gives 404.
        assertEquals("oidc", json("GET", REALM + "/identity-provider/providers/oidc").get("id").asText());
        assertEquals(404, call("GET", REALM + "/identity-provider/providers/nobody", null).statusCode());

        // Unlike component config, identity provider mapper config takes plain string values.
        String mapper = "{\"name\":\"dept\",\"identityProviderMapper\":\"hardcoded-attribute-idp-mapper\","
                + "\"config\":{\"attribute\":\"department\",\"attribute.value\":\"sales\"}}";
        assertEquals(201, call("POST", REALM + "/identity-provider/instances/corp/mappers", mapper).statusCode());
        // A second mapper with the same name on the same provider gives 409, and an unknown mapper
        // type gives 400.
        assertEquals(409, call("POST", REALM + "/identity-provider/instances/corp/mappers", mapper).statusCode());
        assertEquals(400, call("POST", REALM + "/identity-provider/instances/corp/mappers",
                "{\"name\":\"x\",\"identityProviderMapper\":\"no-such-mapper\"}").statusCode());
        JsonNode mappers = json("GET", REALM + "/identity-provider/instances/corp/mappers");
        assertEquals("sales", mappers.get(0).get("config").get("attribute.value").asText());
        // mapper-types is a JSON object keyed by mapper type id, which is why has() is enough to
        // check for the entry.
        assertTrue(json("GET", REALM + "/identity-provider/instances/corp/mapper-types").has("hardcoded-attribute-idp-mapper"));

        // Deleting the provider instance makes later reads of it return 404.
        assertEquals(204, call("DELETE", REALM + "/identity-provider/instances/corp", null).statusCode());
        assertEquals(404, call("GET", REALM + "/identity-provider/instances/corp", null).statusCode());
    }

    @Test
    void realmFileWithItsFlowRequiredActionAndIdentityProviderIsImported() throws Exception {
        // Posting a full realm representation to /admin/realms imports it: a custom browser flow
        // bound by alias, a required action, an identity provider with a mapper linked by
        // identityProviderAlias, and a public client used for the login below.
        String file = "{\"realm\":\"from-file\",\"enabled\":true,\"browserFlow\":\"my-browser\",\"authenticationFlows\":[{"
                + "\"alias\":\"my-browser\",\"providerId\":\"basic-flow\",\"topLevel\":true,\"authenticationExecutions\":[{"
                + "\"authenticator\":\"auth-username-password-form\",\"requirement\":\"REQUIRED\",\"priority\":10}]}],"
                + "\"requiredActions\":[{\"alias\":\"TERMS_AND_CONDITIONS\",\"name\":\"Terms and Conditions\","
                + "\"providerId\":\"TERMS_AND_CONDITIONS\",\"enabled\":true,\"priority\":20}],"
                + "\"identityProviders\":[{\"alias\":\"corp\",\"providerId\":\"oidc\",\"enabled\":true,\"config\":{\"clientId\":\"app\"}}],"
                + "\"identityProviderMappers\":[{\"name\":\"dept\",\"identityProviderAlias\":\"corp\","
                + "\"identityProviderMapper\":\"hardcoded-attribute-idp-mapper\",\"config\":{\"attribute\":\"dept\"}}],"
                + "\"clients\":[{\"clientId\":\"app\",\"publicClient\":true,\"redirectUris\":[\"http://localhost/cb\"]}]}";
        HttpResponse<String> created = call("POST", "/admin/realms", file);
        assertEquals(201, created.statusCode(), created.body());
        String base = "/admin/realms/from-file";
        assertEquals("my-browser", json("GET", base).get("browserFlow").asText());
        assertTrue(json("GET", base + "/authentication/required-actions/TERMS_AND_CONDITIONS").get("enabled").asBoolean());
        assertEquals("hardcoded-attribute-idp-mapper", json("GET", base + "/identity-provider/instances/corp/mappers")
                .get(0).get("identityProviderMapper").asText());
        // The imported flow has one execution, so the first entry's id is the username/password
        // form.
        String execution = json("GET", base + "/authentication/flows/my-browser/executions").get(0).get("id").asText();
        // A plain authorization request with no bearer token should render the login page, and its
        // body must reference the imported flow's execution, which shows that flow is bound as the
        // browser flow.
        HttpResponse<String> login = server.send(HttpRequest.newBuilder(URI.create(server.url("/realms/from-file/protocol/"
                + "openid-connect/auth?client_id=app&response_type=code&scope=openid&redirect_uri=http://localhost/cb"))));
        assertEquals(200, login.statusCode());
        assertTrue(login.body().contains("execution=" + execution), login.body());
    }

    @Test
    void realmFileWithNestedComponentsAndMinimalSamlClientIsImported() throws Exception {
        // Components are grouped by provider type, and subComponents nest a mapper under the LDAP
        // provider in the same way.
        String file = "{\"realm\":\"nested\",\"enabled\":true,\"components\":{\"org.keycloak.storage.UserStorageProvider\":[{"
                + "\"name\":\"ldap\",\"providerId\":\"ldap\",\"config\":{\"connectionUrl\":[\"ldap://localhost:10389\"]},"
                + "\"subComponents\":{\"org.keycloak.storage.ldap.mappers.LDAPStorageMapper\":[{\"name\":\"email\","
                + "\"providerId\":\"user-attribute-ldap-mapper\",\"config\":{\"ldap.attribute\":[\"mail\"]}}]}}]},"
                + "\"clients\":[{\"clientId\":\"sp\",\"protocol\":\"saml\",\"redirectUris\":[\"http://localhost/saml\"]}]}";
        HttpResponse<String> created = call("POST", "/admin/realms", file);
        assertEquals(201, created.statusCode(), created.body());
        String base = "/admin/realms/nested";
        // The parent query lists the components whose parent is the LDAP provider, which is where
        // the imported mapper must end up.
        String ldap = json("GET", base + "/components?type=org.keycloak.storage.UserStorageProvider").get(0).get("id").asText();
        assertEquals("email", json("GET", base + "/components?parent=" + ldap).get(0).get("name").asText());
        // The SAML client was imported with only its clientId, protocol and redirect URIs, yet it
        // must come back with saml.server.signature set to "true".
        assertEquals("true", json("GET", base + "/clients?clientId=sp").get(0).get("attributes").get("saml.server.signature").asText());
    }

    @Test
    void userWithoutAdminRolesIsDenied() throws Exception {
        // The user is created in the master realm without roles, and the password is non-temporary
        // so the password grant works at once.
        assertEquals(201, call("POST", "/admin/realms/master/users", "{\"username\":\"viewer\",\"enabled\":true,"
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"viewer-pw\",\"temporary\":false}]}").statusCode());
        String plain = token("viewer", "viewer-pw");
        for (String path : List.of("/authentication/flows", "/components", "/keys", "/events/config", "/admin-events",
                "/identity-provider/instances")) {
            // Each path is passed as the assertion message, so a failure names the endpoint that
            // did not return 403.
            assertEquals(403, call("GET", REALM + path, plain, null).statusCode(), path);
        }
    }

    private static String flowId(String alias) throws Exception {
        // Looks the flow up by alias in the realm's flow list; find fails the test if the alias is
        // absent.
        return find(json("GET", REALM + "/authentication/flows"), "alias", alias).get("id").asText();
    }

    private static List<String> providerIds(JsonNode executions) {
        List<String> ids = new ArrayList<>();
        // path rather than get keeps an entry without providerId from raising a
        // NullPointerException, while "level" must be present on every entry.
        executions.forEach(e -> ids.add(e.path("providerId").asText() + "/" + e.get("level").asInt()));
        return ids;
    }

    private static List<JsonNode> topLevel(JsonNode executions) {
        List<JsonNode> top = new ArrayList<>();
        executions.forEach(e -> {
            // Level 0 marks executions that sit directly in the flow rather than inside a nested
            // subflow.
            if (e.get("level").asInt() == 0) {
                top.add(e);
            }
        });
        return top;
    }

    /**
     * Returns the first element whose field equals value in a linear scan, and otherwise throws an
     * AssertionError that includes the whole array so the failure shows what was there.
     */
    private static JsonNode find(JsonNode array, String field, String value) {
        for (JsonNode node : array) {
            if (value.equals(node.path(field).asText())) {
                return node;
            }
        }
        throw new AssertionError("No " + field + "=" + value + " in " + array);
    }

    private static JsonNode json(String method, String path) throws Exception {
        HttpResponse<String> response = call(method, path, null);
        // Any status other than 200 fails the test, with the path and response body as the
        // message.
        assertEquals(200, response.statusCode(), path + ": " + response.body());
        return JSON.readTree(response.body());
    }

    private static String token(String username, String password) throws Exception {
        // Username and password are URL-encoded because they are sent as a form body in a password
        // grant to the master realm's admin-cli client.
        String form = "grant_type=password&client_id=admin-cli&username=" + URLEncoder.encode(username, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8);
        HttpResponse<String> response = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body()).get("access_token").asText();
    }

    private static HttpResponse<String> call(String method, String path, String json) throws Exception {
        // Uses the current admin token, so the caller must run after start or adminToken has set
        // it.
        return call(method, path, admin, json);
    }

    private static HttpResponse<String> call(String method, String path, String token, String json) throws Exception {
        // A null json sends no body, and Content-Type is added only when there is a JSON body to
        // describe.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + token)
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        return server.send(request);
    }
}
