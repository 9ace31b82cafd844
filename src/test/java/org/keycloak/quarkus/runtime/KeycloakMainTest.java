package org.keycloak.quarkus.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;
import org.keycloak.testsupport.KeycloakServer;

/**
 * Starts the server twice as its main class does on an H2 file database under a fresh home: with start-dev, then with
 * start, whose db option defaults to the same dev-file database.
 */
class KeycloakMainTest {

    @Test
    void startDevThenStartCreateTheMasterRealmOnceAndServeHttp() throws Exception {
        Path home = Files.createTempDirectory("kc-home");
        try (KeycloakServer server = KeycloakServer.start(home)) {
            assertEquals(404, server.get("/no-such-path"));
            assertEquals(401, server.get("/admin/realms"));
        }
        try (KeycloakServer server = KeycloakServer.start(home, true, "start", "--http-enabled=true", "--hostname=localhost")) {
            assertEquals(200, server.get("/realms/master"));
        }
        String log = Files.readString(home.resolve("server.log"));
        assertTrue(log.contains("Usage of the default value for the db option in the production profile is deprecated"));
        assertFalse(log.contains("ERROR"), log);
        try (Connection db = DriverManager.getConnection("jdbc:h2:file:" + home.resolve("data/h2/keycloakdb")
                + ";NON_KEYWORDS=VALUE,KEY", "sa", "password")) {
            assertEquals(1, count(db, "SELECT COUNT(*) FROM REALM WHERE NAME = 'master'"));
            assertEquals(1, count(db, "SELECT COUNT(*) FROM USER_ENTITY WHERE USERNAME = 'admin'"));
        }
    }

    private static int count(Connection db, String sql) throws Exception {
        try (ResultSet rs = db.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
