/*
 * Drives the organization admin endpoints of a server started once for the class, sending every
 * request with an admin access token fetched at startup. `start` gets that token through a
 * password grant on the master realm's admin-cli client and stores it in a static field that
 * `call` attaches as a bearer header, so `call` only works after `start` has run. One test walks
 * an organization through creation, reads, membership, search, update and deletion. Another checks
 * conflicting, incomplete and unknown input, and a third checks that a debug endpoint answers 404.
 * Nothing resets the master realm between tests, so an organization a test leaves behind stays
 * visible to the others.
 */
package org.keycloak.organization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Organizations of a realm through the admin API of the running server.
 */
class OrganizationJobsTest {

    /**
     * One Jackson mapper, shared by all tests, parses every response body into a tree.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Base path of the master realm's organization resource; the member, count and search paths
     * are appended to it.
     */
    private static final String ORGS = "/admin/realms/master/organizations";

    /**
     * Both fields are set once by `start` and read by every test through `call`.
     */
    private static KeycloakServer server;
    private static String admin;

    @BeforeAll
    static void start() throws Exception {
        // A new temporary directory is created on each run and handed to the server as its working
        // location.
        server = KeycloakServer.start(Files.createTempDirectory("kc-org"));
        HttpResponse<String> response = server.send(HttpRequest.newBuilder(URI.create(server.url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&client_id=admin-cli&username=admin&password=admin")));
        // If the grant failed, the body has no `access_token` field, so `get` returns null and
        // `asText` throws before any test runs.
        admin = JSON.readTree(response.body()).get("access_token").asText();
    }

    @AfterAll
    static void stop() throws Exception {
        // The guard covers a `start` that failed before `server` was assigned.
        if (server != null) {
            server.close();
        }
    }

    @Test
    void organizationWithDomainAndMember() throws Exception {
        // The body carries one attribute with a single-value list and one domain, and both are
        // read back below.
        HttpResponse<String> created = call("POST", ORGS, "{\"name\":\"Acme\",\"enabled\":true,\"attributes\":{\"tier\":[\"gold\"]},"
                + "\"domains\":[{\"name\":\"acme.com\"}]}");
        assertEquals(201, created.statusCode(), created.body());
        // `orElseThrow` fails the test when the header is absent; otherwise the id is the last
        // path segment, e.g. ".../organizations/abc" gives "abc".
        String location = created.headers().firstValue("Location").orElseThrow();
        String id = location.substring(location.lastIndexOf('/') + 1);

        JsonNode org = JSON.readTree(call("GET", ORGS + "/" + id, null).body());
        assertEquals("Acme", org.get("name").asText());
        // No alias was sent, so the server filled it from the name.
        assertEquals("Acme", org.get("alias").asText());
        assertEquals("acme.com", org.get("domains").get(0).get("name").asText());
        assertEquals("gold", org.get("attributes").get("tier").get(0).asText());

        assertEquals(201, call("POST", "/admin/realms/master/users", "{\"username\":\"wile\",\"enabled\":true,"
                + "\"email\":\"wile@acme.com\"}").statusCode());
        String userId = JSON.readTree(call("GET", "/admin/realms/master/users?username=wile&exact=true", null).body())
                .get(0).get("id").asText();
        // The member endpoint takes the bare user id as a JSON string literal, hence the added
        // quotes.
        assertEquals(201, call("POST", ORGS + "/" + id + "/members", "\"" + userId + "\"").statusCode());
        // Adding the same user a second time is a conflict.
        assertEquals(409, call("POST", ORGS + "/" + id + "/members", "\"" + userId + "\"").statusCode());
        JsonNode members = JSON.readTree(call("GET", ORGS + "/" + id + "/members?search=wile", null).body());
        assertEquals("wile", members.get(0).get("username").asText());
        // A user added directly through the admin API is reported with the UNMANAGED membership
        // type.
        assertEquals("UNMANAGED", members.get(0).get("membershipType").asText());
        // The count endpoint returns a bare number as its body, so it is compared as the text "1".
        assertEquals("1", call("GET", ORGS + "/" + id + "/members/count", null).body());
        assertEquals(id, JSON.readTree(call("GET", ORGS + "/members/" + userId + "/organizations", null).body()).get(0).get("id").asText());
        // the organization's internal group is not one of the realm's groups
        assertFalse(call("GET", "/admin/realms/master/groups", null).body().contains(id));

        // `search` matches the domain name, while `q` filters by an attribute written as
        // key:value.
        assertEquals(id, JSON.readTree(call("GET", ORGS + "?search=acme.com", null).body()).get(0).get("id").asText());
        assertEquals(id, JSON.readTree(call("GET", ORGS + "?q=tier:gold", null).body()).get(0).get("id").asText());
        assertEquals("[]", call("GET", ORGS + "?search=nothing-like-it", null).body());
        // The prefix "acm" still counts one organization, so count search matches partial text.
        assertEquals("1", call("GET", ORGS + "/count?search=acm", null).body());

        // The update sends only the new domain, and the later reads show the old domain was
        // dropped rather than kept alongside it.
        assertEquals(204, call("PUT", ORGS + "/" + id, "{\"name\":\"Acme Corp\",\"alias\":\"Acme\",\"enabled\":true,"
                + "\"domains\":[{\"name\":\"acme.org\"}]}").statusCode());
        org = JSON.readTree(call("GET", ORGS + "/" + id, null).body());
        assertEquals("Acme Corp", org.get("name").asText());
        assertEquals("acme.org", org.get("domains").get(0).get("name").asText());
        assertEquals(1, org.get("domains").size());

        assertEquals(204, call("DELETE", ORGS + "/" + id + "/members/" + userId, null).statusCode());
        // Each removal is followed by a read that must now answer 404.
        assertEquals(404, call("GET", ORGS + "/" + id + "/members/" + userId, null).statusCode());
        assertEquals(204, call("DELETE", ORGS + "/" + id, null).statusCode());
        assertEquals(404, call("GET", ORGS + "/" + id, null).statusCode());
    }

    @Test
    void refusedOrganizations() throws Exception {
        assertEquals(201, call("POST", ORGS, "{\"name\":\"Globex\",\"domains\":[{\"name\":\"globex.com\"}]}").statusCode());
        // Same name with a different alias is refused as a conflict, and the body is JSON with an
        // `errorMessage` field.
        HttpResponse<String> sameName = call("POST", ORGS, "{\"name\":\"Globex\",\"alias\":\"globex-2\"}");
        assertEquals(409, sameName.statusCode());
        assertTrue(JSON.readTree(sameName.body()).has("errorMessage"));
        // A domain already owned by another organization is refused, and the following search
        // shows nothing was stored.
        assertEquals(409, call("POST", ORGS, "{\"name\":\"Initech\",\"domains\":[{\"name\":\"globex.com\"}]}").statusCode());
        assertEquals(0, JSON.readTree(call("GET", ORGS + "?search=Initech", null).body()).size());
        // A body with an alias but no name is rejected as a bad request.
        assertEquals(400, call("POST", ORGS, "{\"alias\":\"nameless\"}").statusCode());
        // `exact=true` keeps the lookup from matching other names that contain the search text.
        String globex = JSON.readTree(call("GET", ORGS + "?search=Globex&exact=true", null).body()).get(0).get("id").asText();
        // Changing the alias of an existing organization is refused even though its name is
        // unchanged.
        assertEquals(400, call("PUT", ORGS + "/" + globex, "{\"name\":\"Globex\",\"alias\":\"other\"}").statusCode());
        // An unknown user id gives 400 rather than 404.
        assertEquals(400, call("POST", ORGS + "/" + globex + "/members", "\"no-such-user\"").statusCode());
        assertEquals(404, call("GET", ORGS + "/no-such-org", null).statusCode());
    }

    @Test
    void hostnameDebugIsOffByDefault() throws Exception {
        // `server.get` yields the status code as an int.
        assertEquals(404, server.get("/realms/master/hostname-debug"));
    }

    /**
     * A null `json` sends no body and no Content-Type header; any other value is sent as
     * application/json with the bearer token from `start`.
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
