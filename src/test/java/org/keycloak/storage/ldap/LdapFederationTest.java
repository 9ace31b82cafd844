/*
 * Runs one UnboundID in-memory directory and one server process for every test in the class, both
 * built once in start and torn down in stop. Each test takes an admin token from the master realm,
 * creates a realm of its own, and registers an LDAP provider pointing at the shared directory
 * through the components endpoint. The test then drives the server with call and tokenResponse,
 * and checks the server's replies or the directory entries directly. Because the directory is
 * shared, a test that rewrites an entry puts the old value back before it ends.
 */
package org.keycloak.storage.ldap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * LDAP user federation through the running server, with UnboundID's in-memory directory as the LDAP host: the
 * provider created through the admin API, the connection test, sync, mapper sync and logins of LDAP users.
 */
class LdapFederationTest {

    /**
     * Parses every JSON reply body, including access tokens and sync results.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Holds the base dc=example,dc=org with ou=people, ou=groups and ou=staff, two users and one
     * group, for the whole class.
     */
    private static InMemoryDirectoryServer ldap;
    /**
     * Started after the directory is listening, so the first provider that connects can reach it.
     */
    private static KeycloakServer server;

    @BeforeAll
    static void start() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=org");
        config.addAdditionalBindCredentials("cn=admin,dc=example,dc=org", "admin-secret");
        // Port 0 lets the listener take a free port, which getListenPort reports later when the
        // connection URLs are built.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
        ldap = new InMemoryDirectoryServer(config);
        // The base entry goes in before the organizational units, since each child needs its
        // parent to exist.
        ldap.add("dn: dc=example,dc=org", "objectClass: domain", "dc: example");
        ldap.add("dn: ou=people,dc=example,dc=org", "objectClass: organizationalUnit", "ou: people");
        ldap.add("dn: ou=groups,dc=example,dc=org", "objectClass: organizationalUnit", "ou: groups");
        ldap.add("dn: ou=staff,dc=example,dc=org", "objectClass: organizationalUnit", "ou: staff");
        for (String[] user : List.of(new String[] { "jbrown", "James", "Brown" }, new String[] { "asmith", "Anna", "Smith" })) {
            ldap.add("dn: uid=" + user[0] + ",ou=people,dc=example,dc=org", "objectClass: inetOrgPerson", "uid: " + user[0],
                    "cn: " + user[1], "sn: " + user[2], "mail: " + user[0] + "@example.org", "userPassword: " + user[0] + "-pw");
        }
        // Only jbrown belongs to admins, which the group mapper later turns into his realm group
        // membership.
        ldap.add("dn: cn=admins,ou=groups,dc=example,dc=org", "objectClass: groupOfNames", "cn: admins",
                "member: uid=jbrown,ou=people,dc=example,dc=org");
        ldap.startListening();
        server = KeycloakServer.start(Files.createTempDirectory("kc-ldap"));
    }

    @AfterAll
    static void stop() throws Exception {
        // The null checks cover a start that failed partway, so the fields that were set still get
        // closed.
        if (server != null) {
            server.close();
        }
        if (ldap != null) {
            ldap.shutDown(true);
        }
    }

    @Test
    void ldapProviderSyncsAndItsUsersLogIn() throws Exception {
        // The token from the bootstrap admin of the master realm authorizes every admin call in
        // this test.
        String admin = token("master", "admin", "admin").get("access_token").asText();
        assertEquals(201, call("POST", "/admin/realms", admin, "{\"realm\":\"corp\",\"enabled\":true}").statusCode());
        // The port exists only once startListening has run in start.
        String url = "ldap://localhost:" + ldap.getListenPort();
        // Template whose first %s is the test action and second %s the bind credential, so one
        // string serves the good-password check and the wrong-password check.
        String test = "{\"action\":\"%s\",\"connectionUrl\":\"" + url + "\",\"bindDn\":\"cn=admin,dc=example,dc=org\","
                + "\"bindCredential\":\"%s\"}";
        assertEquals(204, call("POST", "/admin/realms/corp/testLDAPConnection", admin,
                String.format(test, "testAuthentication", "admin-secret")).statusCode());
        HttpResponse<String> wrong = call("POST", "/admin/realms/corp/testLDAPConnection", admin,
                String.format(test, "testAuthentication", "wrong"));
        assertEquals(400, wrong.statusCode());
        // The reply body is passed as the assertion message so a failure shows what the server
        // said.
        assertTrue(wrong.body().contains("Error when trying to authenticate to LDAP"), wrong.body());
        JsonNode capabilities = JSON.readTree(call("POST", "/admin/realms/corp/ldap-server-capabilities", admin,
                String.format(test, "testAuthentication", "admin-secret")).body());
        // findValuesAsText collects every type field at any depth, so the check passes if any
        // reported capability is a CONTROL.
        assertTrue(capabilities.findValuesAsText("type").contains("CONTROL"));

        HttpResponse<String> created = call("POST", "/admin/realms/corp/components", admin, "{\"name\":\"ldap\",\"providerId\":\"ldap\","
                + "\"providerType\":\"org.keycloak.storage.UserStorageProvider\",\"config\":{\"enabled\":[\"true\"],"
                + "\"vendor\":[\"other\"],\"connectionUrl\":[\"" + url + "\"],\"bindDn\":[\"cn=admin,dc=example,dc=org\"],"
                + "\"bindCredential\":[\"admin-secret\"],\"editMode\":[\"READ_ONLY\"],\"usersDn\":[\"ou=people,dc=example,dc=org\"],"
                + "\"usernameLDAPAttribute\":[\"uid\"],\"rdnLDAPAttribute\":[\"uid\"],\"uuidLDAPAttribute\":[\"entryUUID\"],"
                + "\"userObjectClasses\":[\"inetOrgPerson, organizationalPerson\"],\"searchScope\":[\"1\"],\"pagination\":[\"true\"],"
                + "\"importEnabled\":[\"true\"]}}");
        assertEquals(201, created.statusCode(), created.body());
        String location = created.headers().firstValue("Location").orElseThrow();
        // The new component's id is the last path segment of the Location header, e.g.
        // …/components/abc gives abc.
        String id = location.substring(location.lastIndexOf('/') + 1);
        JsonNode mappers = JSON.readTree(call("GET", "/admin/realms/corp/components?parent=" + id, admin, null).body());
        // Creating the provider adds six default mappers; sorting the names makes the check
        // independent of the order in which the server lists them.
        assertEquals(List.of("creation date", "email", "first name", "last name", "modify date", "username"),
                mappers.findValuesAsText("name").stream().sorted().toList());
        assertEquals("ldap", JSON.readTree(call("GET", "/admin/realms/corp/user-storage/" + id + "/name", admin, null).body())
                .get("name").asText());

        JsonNode sync = JSON.readTree(call("POST", "/admin/realms/corp/user-storage/" + id + "/sync?action=triggerFullSync", admin, null).body());
        // Both users under ou=people are imported on a full sync.
        assertEquals(2, sync.get("added").asInt(), sync.toString());
        JsonNode james = JSON.readTree(call("GET", "/admin/realms/corp/users?username=jbrown&exact=true", admin, null).body()).get(0);
        assertEquals("James", james.get("firstName").asText());
        // federationLink ties the imported user to the provider id found above.
        assertEquals(id, james.get("federationLink").asText());
        assertEquals(200, tokenResponse("corp", "jbrown", "jbrown-pw").statusCode());
        // jbrown with asmith's password must be refused, which shows the password is checked
        // against his own LDAP entry.
        assertEquals(401, tokenResponse("corp", "jbrown", "asmith-pw").statusCode());
        sync = JSON.readTree(call("POST", "/admin/realms/corp/user-storage/" + id + "/sync?action=triggerChangedUsersSync", admin, null).body());
        // Nothing changed in LDAP since the full sync, so the changed-users sync imports no one.
        assertEquals(0, sync.get("added").asInt(), sync.toString());

        // the group mapper imports the LDAP groups, and writes the realm's groups to LDAP
        created = call("POST", "/admin/realms/corp/components", admin, "{\"name\":\"groups\",\"providerId\":\"group-ldap-mapper\","
                + "\"providerType\":\"org.keycloak.storage.ldap.mappers.LDAPStorageMapper\",\"parentId\":\"" + id + "\",\"config\":{"
                + "\"groups.dn\":[\"ou=groups,dc=example,dc=org\"],\"mode\":[\"READ_ONLY\"]}}");
        assertEquals(201, created.statusCode(), created.body());
        location = created.headers().firstValue("Location").orElseThrow();
        String mapper = location.substring(location.lastIndexOf('/') + 1);
        String mapperSync = "/admin/realms/corp/user-storage/" + id + "/mappers/" + mapper + "/sync?direction=";
        // fedToKeycloak imports the one LDAP group, admins.
        assertEquals(1, JSON.readTree(call("POST", mapperSync + "fedToKeycloak", admin, null).body()).get("added").asInt());
        assertEquals(201, call("POST", "/admin/realms/corp/groups", admin, "{\"name\":\"auditors\"}").statusCode());
        // keycloakToFed writes only auditors, because admins already exists in LDAP.
        assertEquals(1, JSON.readTree(call("POST", mapperSync + "keycloakToFed", admin, null).body()).get("added").asInt());
        assertTrue(ldap.getEntry("cn=auditors,ou=groups,dc=example,dc=org") != null);
        // A direction other than fedToKeycloak or keycloakToFed is rejected with 400.
        assertEquals(400, call("POST", mapperSync + "sideways", admin, null).statusCode());

        // removed imported users come back through LDAP at login; unlinked users stay as local users
        assertEquals(204, call("POST", "/admin/realms/corp/user-storage/" + id + "/remove-imported-users", admin, null).statusCode());
        // After removal the exact search returns an empty JSON array.
        assertEquals("[]", call("GET", "/admin/realms/corp/users?username=asmith&exact=true", admin, null).body());
        // Logging in as asmith still succeeds, because the provider finds her in LDAP and imports
        // her again.
        assertEquals(200, tokenResponse("corp", "asmith", "asmith-pw").statusCode());
        JsonNode groups = JSON.readTree(call("GET", "/admin/realms/corp/users?username=jbrown&exact=true", admin, null).body());
        // jbrown has not logged in since the removal, so he is not a local user yet.
        assertTrue(groups.isEmpty());
        // Logging in with his mail address finds jbrown through LDAP and imports him again.
        assertEquals(200, tokenResponse("corp", "jbrown@example.org", "jbrown-pw").statusCode());
        james = JSON.readTree(call("GET", "/admin/realms/corp/users?username=jbrown&exact=true", admin, null).body()).get(0);
        // After jbrown is imported again, his admins membership comes back from the group mapper.
        assertTrue(call("GET", "/admin/realms/corp/users/" + james.get("id").asText() + "/groups", admin, null).body().contains("admins"));
        assertEquals(204, call("POST", "/admin/realms/corp/user-storage/" + id + "/unlink-users", admin, null).statusCode());
        // Unlinking keeps asmith as a local user but drops her federationLink.
        assertFalse(call("GET", "/admin/realms/corp/users?username=asmith&exact=true", admin, null).body().contains("federationLink"));
    }

    @Test
    void writableProviderRegistersUsersAndTheirPasswordsInLdap() throws Exception {
        String admin = token("master", "admin", "admin").get("access_token").asText();
        assertEquals(201, call("POST", "/admin/realms", admin, "{\"realm\":\"staff\",\"enabled\":true}").statusCode());
        // WRITABLE with syncRegistrations makes users created in this realm land under ou=staff in
        // LDAP.
        assertEquals(201, call("POST", "/admin/realms/staff/components", admin, "{\"name\":\"ldap\",\"providerId\":\"ldap\","
                + "\"providerType\":\"org.keycloak.storage.UserStorageProvider\",\"config\":{\"connectionUrl\":[\"ldap://localhost:"
                + ldap.getListenPort() + "\"],\"bindDn\":[\"cn=admin,dc=example,dc=org\"],\"bindCredential\":[\"admin-secret\"],"
                + "\"editMode\":[\"WRITABLE\"],\"syncRegistrations\":[\"true\"],\"usersDn\":[\"ou=staff,dc=example,dc=org\"],"
                + "\"usernameLDAPAttribute\":[\"uid\"],\"rdnLDAPAttribute\":[\"uid\"],\"uuidLDAPAttribute\":[\"entryUUID\"],"
                + "\"userObjectClasses\":[\"inetOrgPerson\"]}}").statusCode());
        assertEquals(201, call("POST", "/admin/realms/staff/users", admin, "{\"username\":\"cwhite\",\"enabled\":true,"
                + "\"credentials\":[{\"type\":\"password\",\"value\":\"cwhite-pw\"}]}").statusCode());
        // The password set through the admin API is read back from the LDAP entry's userPassword
        // attribute.
        assertEquals("cwhite-pw", ldap.getEntry("uid=cwhite,ou=staff,dc=example,dc=org").getAttributeValue("userPassword"));
        assertEquals(200, tokenResponse("staff", "cwhite", "cwhite-pw").statusCode());
    }

    @Test
    void importOffServesLdapUsersWithFederatedStorage() throws Exception {
        String admin = token("master", "admin", "admin").get("access_token").asText();
        ldapProvider(admin, "remote", "READ_ONLY", false);
        // With import off, the search is answered from LDAP, and the user id returned is used for
        // the role mapping and token checks below.
        JsonNode james = JSON.readTree(call("GET", "/admin/realms/remote/users?search=jbrown", admin, null).body()).get(0);
        assertEquals("jbrown", james.get("username").asText());
        String id = james.get("id").asText();
        assertEquals(201, call("POST", "/admin/realms/remote/roles", admin, "{\"name\":\"auditor\"}").statusCode());
        String role = call("GET", "/admin/realms/remote/roles/auditor", admin, null).body();
        // The role mapping of an LDAP user that is not imported is still stored and shows up in
        // the token.
        assertEquals(204, call("POST", "/admin/realms/remote/users/" + id + "/role-mappings/realm", admin, "[" + role + "]").statusCode());
        String access = token("remote", "jbrown", "jbrown-pw").get("access_token").asText();
        // The access token's second dot-separated segment is its base64url payload, parsed here as
        // the claims.
        JsonNode claims = JSON.readTree(Base64.getUrlDecoder().decode(access.split("\\.")[1]));
        assertEquals(id, claims.get("sub").asText());
        assertTrue(claims.get("realm_access").get("roles").toString().contains("auditor"), claims.toString());
        // The count of local users is 0 because, with import off, no LDAP user is stored locally.
        assertEquals("0", call("GET", "/admin/realms/remote/users/count", admin, null).body());
    }

    @Test
    void writableProviderWritesProfileChangesToLdap() throws Exception {
        String admin = token("master", "admin", "admin").get("access_token").asText();
        ldapProvider(admin, "writers", "WRITABLE", true);
        String id = JSON.readTree(call("GET", "/admin/realms/writers/users?search=jbrown", admin, null).body()).get(0).get("id").asText();
        assertEquals(204, call("PUT", "/admin/realms/writers/users/" + id, admin, "{\"firstName\":\"Jim\"}").statusCode());
        // The default first-name mapper writes firstName to cn, so the change shows up in the
        // directory entry.
        assertEquals("Jim", ldap.getEntry("uid=jbrown,ou=people,dc=example,dc=org").getAttributeValue("cn"));
        // A change of case alone must also reach LDAP.
        assertEquals(204, call("PUT", "/admin/realms/writers/users/" + id, admin, "{\"firstName\":\"JIM\"}").statusCode());
        assertEquals("JIM", ldap.getEntry("uid=jbrown,ou=people,dc=example,dc=org").getAttributeValue("cn"));
        // cn goes back to James so that later tests, which share the directory, see the original
        // name.
        ldap.modify("uid=jbrown,ou=people,dc=example,dc=org", new Modification(ModificationType.REPLACE, "cn", "James"));
    }

    @Test
    void hardcodedAttributeMapperWithoutValueLetsUsersLogIn() throws Exception {
        String admin = token("master", "admin", "admin").get("access_token").asText();
        ldapProvider(admin, "fixed", "READ_ONLY", true);
        // The realm has exactly one storage provider, so the first component of that type is the
        // LDAP one, the parent of the new mapper.
        String id = JSON.readTree(call("GET", "/admin/realms/fixed/components?type=org.keycloak.storage.UserStorageProvider", admin, null)
                .body()).get(0).get("id").asText();
        // The hardcoded-attribute mapper is configured with a user attribute but no value, which
        // the login below must tolerate.
        assertEquals(201, call("POST", "/admin/realms/fixed/components", admin, "{\"name\":\"department\","
                + "\"providerId\":\"hardcoded-attribute-mapper\",\"providerType\":\"org.keycloak.storage.ldap.mappers.LDAPStorageMapper\","
                + "\"parentId\":\"" + id + "\",\"config\":{\"user.model.attribute\":[\"department\"]}}").statusCode());
        assertEquals(200, tokenResponse("fixed", "asmith", "asmith-pw").statusCode());
    }

    @Test
    void alwaysReadValueFromLdapReadsEachTime() throws Exception {
        String admin = token("master", "admin", "admin").get("access_token").asText();
        ldapProvider(admin, "readers", "READ_ONLY", true);
        String id = JSON.readTree(call("GET", "/admin/realms/readers/users?search=asmith", admin, null).body()).get(0).get("id").asText();
        // The change is made directly in LDAP after the user has been imported.
        ldap.modify("uid=asmith,ou=people,dc=example,dc=org", new Modification(ModificationType.REPLACE, "cn", "Annie"));
        // The user read through the admin API shows the new cn, so the first name comes from LDAP
        // on each read rather than from the imported copy.
        assertEquals("Annie", JSON.readTree(call("GET", "/admin/realms/readers/users/" + id, admin, null).body()).get("firstName").asText());
        // The original value goes back for the other tests.
        ldap.modify("uid=asmith,ou=people,dc=example,dc=org", new Modification(ModificationType.REPLACE, "cn", "Anna"));
    }

    // a realm with an LDAP provider over ou=people and its default mappers
    private static void ldapProvider(String admin, String realm, String editMode, boolean importEnabled) throws Exception {
        assertEquals(201, call("POST", "/admin/realms", admin, "{\"realm\":\"" + realm + "\",\"enabled\":true}").statusCode());
        assertEquals(201, call("POST", "/admin/realms/" + realm + "/components", admin, "{\"name\":\"ldap\",\"providerId\":\"ldap\","
                + "\"providerType\":\"org.keycloak.storage.UserStorageProvider\",\"config\":{\"connectionUrl\":[\"ldap://localhost:"
                + ldap.getListenPort() + "\"],\"bindDn\":[\"cn=admin,dc=example,dc=org\"],\"bindCredential\":[\"admin-secret\"],"
                + "\"editMode\":[\"" + editMode + "\"],\"usersDn\":[\"ou=people,dc=example,dc=org\"],\"usernameLDAPAttribute\":[\"uid\"],"
                + "\"rdnLDAPAttribute\":[\"uid\"],\"uuidLDAPAttribute\":[\"entryUUID\"],\"userObjectClasses\":[\"inetOrgPerson\"],"
                + "\"importEnabled\":[\"" + importEnabled + "\"]}}").statusCode());
    }

    /**
     * Fails the test unless the login returns 200, then returns the parsed token reply.
     */
    private static JsonNode token(String realm, String username, String password) throws Exception {
        HttpResponse<String> response = tokenResponse(realm, username, password);
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body());
    }

    /**
     * Returns the raw reply so callers can assert on failed logins such as 401.
     */
    private static HttpResponse<String> tokenResponse(String realm, String username, String password) throws Exception {
        // The username and password go into the form unencoded, so callers pass values that need
        // no form encoding.
        String form = "grant_type=password&client_id=admin-cli&username=" + username + "&password=" + password;
        return server.send(HttpRequest.newBuilder(URI.create(server.url("/realms/" + realm + "/protocol/openid-connect/token")))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    /**
     * A null json sends no body and no Content-Type header; any other value is sent as an
     * application/json body.
     */
    private static HttpResponse<String> call(String method, String path, String token, String json) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + token)
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
        if (json != null) {
            request.header("Content-Type", "application/json");
        }
        return server.send(request);
    }
}
