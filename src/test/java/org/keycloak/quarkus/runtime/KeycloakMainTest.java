package org.keycloak.quarkus.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Starts the server twice as its main class does, with start-dev on an H2 file database under a fresh home.
 */
class KeycloakMainTest {

    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(2)).build();

    @Test
    void startDevCreatesTheMasterRealmOnceAndServesHttp() throws Exception {
        Path home = Files.createTempDirectory("kc-home");

        int port = freePort();
        Process first = start(home, port);
        try {
            assertEquals(404, awaitUp(first, port, "/no-such-path"));
            assertEquals(401, get(port, "/admin/realms"));
        } finally {
            stop(first);
        }
        int secondPort = freePort();
        Process second = start(home, secondPort);
        try {
            assertEquals(404, awaitUp(second, secondPort, "/no-such-path"));
        } finally {
            stop(second);
        }

        try (Connection db = DriverManager.getConnection("jdbc:h2:file:" + home.resolve("data/h2/keycloakdb")
                + ";NON_KEYWORDS=VALUE,KEY", "sa", "password")) {
            assertEquals(1, count(db, "SELECT COUNT(*) FROM REALM WHERE NAME = 'master'"));
            assertEquals(1, count(db, "SELECT COUNT(*) FROM USER_ENTITY WHERE USERNAME = 'admin'"));
        }
    }

    private Process start(Path home, int port) throws IOException {
        ProcessBuilder builder = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.util.logging.manager=org.jboss.logmanager.LogManager", "-Dkc.home.dir=" + home,
                "-cp", System.getProperty("java.class.path"), "io.quarkus.runner.GeneratedMain", "start-dev",
                "--http-port=" + port)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(home.resolve("server.log").toFile()));
        builder.environment().put("KC_BOOTSTRAP_ADMIN_USERNAME", "admin");
        builder.environment().put("KC_BOOTSTRAP_ADMIN_PASSWORD", "admin");
        return builder.start();
    }

    private int awaitUp(Process process, int port, String path) throws Exception {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(180);
        while (System.nanoTime() < deadline) {
            assertTrue(process.isAlive(), "the server exited during start");
            try {
                return get(port, path);
            } catch (IOException notYet) {
                Thread.sleep(500);
            }
        }
        throw new AssertionError("the server did not answer on port " + port);
    }

    private int get(int port, String path) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create("http://localhost:" + port + path)).build(),
                HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    private static void stop(Process process) throws InterruptedException {
        process.destroy();
        assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the server did not stop");
    }

    private static int count(Connection db, String sql) throws Exception {
        try (ResultSet rs = db.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getInt(1);
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
