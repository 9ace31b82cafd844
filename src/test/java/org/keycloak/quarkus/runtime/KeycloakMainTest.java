/*
 * Runs the server end to end, each test in its own fresh temporary home directory.
 * KeycloakServer.start runs it for HTTP checks, while run launches a separate JVM for one-shot
 * export and import commands and appends their output to server.log under that home. Results are
 * checked three ways: status codes and JSON bodies through admin and tokenRequest, text in
 * server.log, and direct JDBC reads of the H2 file through count. Within a test the steps must
 * stay in order, because later steps read the database, log or export files that earlier steps
 * leave behind.
 */
package org.keycloak.quarkus.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Starts the server twice as its main class does on an H2 file database under a fresh home: with start-dev, then with
 * start, whose db option defaults to the same dev-file database; runs the export and import commands (a realm's flows,
 * identity providers, authorization settings, keys and organization member carried into an empty database).
 */
class KeycloakMainTest {

    /**
     * Shared parser, used only to read response bodies as JSON trees.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    @Test
    void startDevThenStartCreateTheMasterRealmOnceAndServeHttp() throws Exception {
        Path home = Files.createTempDirectory("kc-home");
        // Status 404 for an unknown path shows HTTP is served, and 401 on the admin API shows a
        // bearer token is required.
        try (KeycloakServer server = KeycloakServer.start(home)) {
            assertEquals(404, server.get("/no-such-path"));
            assertEquals(401, server.get("/admin/realms"));
        }
        // Reuses the same home, so the production start finds the database the dev start created;
        // with no db option given, the deprecation warning checked below is logged.
        try (KeycloakServer server = KeycloakServer.start(home, true, "start", "--http-enabled=true", "--hostname=localhost")) {
            assertEquals(200, server.get("/realms/master"));
        }
        // Read only after both servers are closed, so the log holds the output of both runs.
        String log = Files.readString(home.resolve("server.log"));
        assertTrue(log.contains("Usage of the default value for the db option in the production profile is deprecated"));
        // Passing the log as the message prints all of it when an ERROR line is found.
        assertFalse(log.contains("ERROR"), log);
        // Opens the H2 file the servers used; NON_KEYWORDS lets H2 accept VALUE and KEY as column
        // names.
        try (Connection db = DriverManager.getConnection("jdbc:h2:file:" + home.resolve("data/h2/keycloakdb")
                + ";NON_KEYWORDS=VALUE,KEY", "sa", "password")) {
            // A count of exactly one shows the second start reused the master realm and admin user
            // instead of creating them again.
            assertEquals(1, count(db, "SELECT COUNT(*) FROM REALM WHERE NAME = 'master'"));
            assertEquals(1, count(db, "SELECT COUNT(*) FROM USER_ENTITY WHERE USERNAME = 'admin'"));
        }
    }

    @Test
    void exportThenImportIntoAnEmptyDatabase() throws Exception {
        Path home = Files.createTempDirectory("kc-export");
        // Declared outside the try so a token issued before the export can be verified after the
        // import.
        String token;
        // The bootstrap admin client secret lets a client_credentials grant for temp-admin get an
        // admin token without any user password.
        try (KeycloakServer server = KeycloakServer.start(home, true, "start-dev", "--bootstrap-admin-client-secret=boot-secret")) {
            String admin = JSON.readTree(server.send(tokenRequest(server, "master",
                    "grant_type=client_credentials&client_id=temp-admin&client_secret=boot-secret")).body()).get("access_token").asText();
            // The realm carries user ann with a password, group staff, and organization acme with
            // ann as its member, all checked again after the import.
            String realm = "{\"realm\":\"shop\",\"enabled\":true,\"users\":[{\"username\":\"ann\",\"enabled\":true,"
                    + "\"credentials\":[{\"type\":\"password\",\"value\":\"ann-pw\"}]}],\"groups\":[{\"name\":\"staff\"}],"
                    + "\"organizations\":[{\"name\":\"acme\",\"members\":[{\"username\":\"ann\"}]}]}";
            assertEquals(201, admin(server, admin, "POST", "/admin/realms", realm).statusCode());
            // a custom flow bound as the browser flow, an identity provider with a mapper, a client with authorization settings
            assertEquals(201, admin(server, admin, "POST", "/admin/realms/shop/authentication/flows/browser/copy",
                    "{\"newName\":\"my-browser\"}").statusCode());
            // A partial realm body changes only browserFlow, binding the copied flow.
            assertEquals(204, admin(server, admin, "PUT", "/admin/realms/shop", "{\"browserFlow\":\"my-browser\"}").statusCode());
            assertEquals(201, admin(server, admin, "POST", "/admin/realms/shop/identity-provider/instances", "{\"alias\":\"ext\","
                    + "\"providerId\":\"oidc\",\"config\":{\"clientId\":\"x\",\"authorizationUrl\":\"http://localhost/auth\","
                    + "\"tokenUrl\":\"http://localhost/token\"}}").statusCode());
            assertEquals(201, admin(server, admin, "POST", "/admin/realms/shop/identity-provider/instances/ext/mappers",
                    "{\"name\":\"dept\",\"identityProviderAlias\":\"ext\",\"identityProviderMapper\":\"hardcoded-attribute-idp-mapper\","
                    + "\"config\":{\"attribute\":\"dept\",\"attribute.value\":\"sales\"}}").statusCode());
            // The Location header is an absolute URL of the new client.
            String store = admin(server, admin, "POST", "/admin/realms/shop/clients", "{\"clientId\":\"store\",\"publicClient\":false,"
                    + "\"serviceAccountsEnabled\":true,\"authorizationServicesEnabled\":true}").headers().firstValue("Location").orElseThrow();
            assertEquals(201, admin(server, admin, "POST", store.substring(store.indexOf("/admin/")) + "/authz/resource-server/resource",
                    "{\"name\":\"orders\"}").statusCode());
            // This token is signed with the shop realm's key before the export, which lets key
            // preservation be checked later.
            token = JSON.readTree(server.send(tokenRequest(server, "shop",
                    "grant_type=password&client_id=admin-cli&username=ann&password=ann-pw")).body()).get("access_token").asText();
        }
        Path export = home.resolve("export");
        // Runs only after the server is closed, since the command opens the same H2 file;
        // realm_file writes the users into the realm file, and exit code 0 means success.
        assertEquals(0, run(home, "export", "--dir=" + export, "--realm=shop", "--users=realm_file"));
        // The spacing around the colon follows the pretty-printed export.
        assertTrue(Files.readString(export.resolve("shop-realm.json")).contains("\"username\" : \"ann\""));

        Path empty = Files.createTempDirectory("kc-import");
        // The first import writes shop into the empty database; the later --import-realm start
        // then finds it present and logs the skip message checked at the end.
        assertEquals(0, run(empty, "import", "--dir=" + export, "--override=false"));
        Files.createDirectories(empty.resolve("data/import"));
        Files.copy(export.resolve("shop-realm.json"), empty.resolve("data/import/shop-realm.json"));
        try (KeycloakServer server = KeycloakServer.start(empty, true, "start-dev", "--import-realm")) {
            assertEquals(200, server.send(tokenRequest(server, "shop",
                    "grant_type=password&client_id=admin-cli&username=ann&password=ann-pw")).statusCode());
            String admin = JSON.readTree(server.send(tokenRequest(server, "master",
                    "grant_type=password&client_id=admin-cli&username=admin&password=admin")).body()).get("access_token").asText();
            // The imported realm keeps the copied flow bound as its browser flow.
            assertEquals("my-browser", JSON.readTree(admin(server, admin, "GET", "/admin/realms/shop", null).body()).get("browserFlow").asText());
            assertTrue(admin(server, admin, "GET", "/admin/realms/shop/identity-provider/instances/ext/mappers", null).body()
                    .contains("hardcoded-attribute-idp-mapper"));
            // The clients search returns an array; the first entry's internal id is needed for the
            // authorization path.
            String store = JSON.readTree(admin(server, admin, "GET", "/admin/realms/shop/clients?clientId=store", null).body()).get(0).get("id").asText();
            assertTrue(admin(server, admin, "GET", "/admin/realms/shop/clients/" + store + "/authz/resource-server/resource", null).body()
                    .contains("\"orders\""));
            String acme = JSON.readTree(admin(server, admin, "GET", "/admin/realms/shop/organizations?search=acme", null).body()).get(0).get("id").asText();
            assertTrue(admin(server, admin, "GET", "/admin/realms/shop/organizations/" + acme + "/members", null).body().contains("\"ann\""));
            // the keys are kept: the token signed before the export verifies with the imported realm's public key
            String publicKey = JSON.readTree(server.send(HttpRequest.newBuilder(URI.create(server.url("/realms/shop")))).body())
                    .get("public_key").asText();
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
            // A JWS signature covers "header.payload", everything before the last dot; for "h.p.s"
            // the input is "h.p" and the signature is the base64url part "s".
            signature.update(token.substring(0, token.lastIndexOf('.')).getBytes(StandardCharsets.US_ASCII));
            assertTrue(signature.verify(Base64.getUrlDecoder().decode(token.substring(token.lastIndexOf('.') + 1))));
        }
        String log = Files.readString(empty.resolve("server.log"));
        // run and the started server both write to this home's server.log, so one read holds both
        // import messages.
        assertTrue(log.contains("Realm 'shop' imported"), log);
        assertTrue(log.contains("Realm 'shop' already exists. Import skipped"), log);
    }

    @Test
    void importOfOneRealmFromADirectoryWithTheMasterRealmFileStillCreatesTheMasterRealm() throws Exception {
        Path home = Files.createTempDirectory("kc-import-one");
        Path dir = Files.createDirectories(home.resolve("realms"));
        // Both realm files sit in the directory, but only shop is named for import; the queries
        // then check that master also exists.
        Files.writeString(dir.resolve("master-realm.json"), "{\"realm\":\"master\",\"enabled\":true}");
        Files.writeString(dir.resolve("shop-realm.json"), "{\"realm\":\"shop\",\"enabled\":true}");
        assertEquals(0, run(home, "import", "--dir=" + dir, "--realm=shop"));
        try (Connection db = DriverManager.getConnection("jdbc:h2:file:" + home.resolve("data/h2/keycloakdb")
                + ";NON_KEYWORDS=VALUE,KEY", "sa", "password")) {
            assertEquals(1, count(db, "SELECT COUNT(*) FROM REALM WHERE NAME = 'master'"));
            assertEquals(1, count(db, "SELECT COUNT(*) FROM REALM WHERE NAME = 'shop'"));
        }
    }

    // a command run as bin/kc.sh runs it, to its end
    private static int run(Path home, String... args) throws Exception {
        // Builds a java command from the running JVM's java.home and class path, with the JBoss
        // log manager and kc.home.dir pointing at the given home.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.util.logging.manager=org.jboss.logmanager.LogManager", "-Dkc.home.dir=" + home,
                "-cp", System.getProperty("java.class.path"), "io.quarkus.runner.GeneratedMain"));
        command.addAll(List.of(args));
        // Standard error is merged into standard output and appended, so earlier runs' output in
        // server.log is kept.
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.appendTo(home.resolve("server.log").toFile())).start();
        // After 180 seconds the process is killed and the error names the command from args[0].
        if (!process.waitFor(180, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IllegalStateException(args[0] + " did not end");
        }
        return process.exitValue();
    }

    /**
     * A null json sends no body; Content-Type is set either way.
     */
    private static HttpResponse<String> admin(KeycloakServer server, String token, String method, String path, String json) throws Exception {
        return server.send(HttpRequest.newBuilder(URI.create(server.url(path))).header("Authorization", "Bearer " + token)
                .header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json)));
    }

    /**
     * Returns the builder unsent for server.send; the form must already be URL-encoded.
     */
    private static HttpRequest.Builder tokenRequest(KeycloakServer server, String realm, String form) {
        return HttpRequest.newBuilder(URI.create(server.url("/realms/" + realm + "/protocol/openid-connect/token")))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form));
    }

    /**
     * Expects a query returning one row whose first column is a number, such as COUNT(*).
     */
    private static int count(Connection db, String sql) throws Exception {
        try (ResultSet rs = db.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
