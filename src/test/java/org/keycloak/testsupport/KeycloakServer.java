package org.keycloak.testsupport;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The server started as its main class does ({@code GeneratedMain start-dev}) in a JVM of its own, on a free port, with
 * its home (and H2 database) under the given directory and the bootstrap admin admin/admin (or none, for the welcome
 * page to create).
 */
public class KeycloakServer implements AutoCloseable {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern FORM_ACTION = Pattern.compile("<form id=\"[^\"]+\" action=\"([^\"]+)\"");
    private final Process process;
    private final int port;
    /**
     * The short connect timeout keeps each polling attempt in awaitUp brief while nothing is
     * listening yet.
     */
    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(2)).build();

    public static KeycloakServer start(Path home) throws Exception {
        return start(home, true, "start-dev");
    }

    /**
     * The server started with the given command ({@code start-dev} or {@code start}) and options, with or without the
     * bootstrap admin variables.
     */
    public static KeycloakServer start(Path home, boolean bootstrapAdmin, String command, String... options) throws Exception {
        int port;
        // Port 0 picks a free port. The socket is closed again so that the server can bind the
        // port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Uses the same java binary and classpath as the tests. kc.home.dir puts the server's home
        // and its H2 data under home.
        List<String> commandLine = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Djava.util.logging.manager=org.jboss.logmanager.LogManager", "-Dkc.home.dir=" + home,
                "-cp", System.getProperty("java.class.path"), "io.quarkus.runner.GeneratedMain", command));
        // If several ports are given, the last one wins.
        for (String option : options) {
            // a given port (a restart answering under the same URL and token issuer) replaces the free one
            if (option.startsWith("--http-port=")) {
                port = Integer.parseInt(option.substring("--http-port=".length()));
            }
        }
        commandLine.add("--http-port=" + port);
        // All other options follow in their given order, so --http-port appears only once.
        commandLine.addAll(List.of(options).stream().filter(o -> !o.startsWith("--http-port=")).toList());
        ProcessBuilder builder = new ProcessBuilder(commandLine)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(home.resolve("server.log").toFile()));
        if (bootstrapAdmin) {
            builder.environment().put("KC_BOOTSTRAP_ADMIN_USERNAME", "admin");
            builder.environment().put("KC_BOOTSTRAP_ADMIN_PASSWORD", "admin");
        } else {
            // Removed so that variables inherited from the test's own environment cannot create an
            // admin.
            builder.environment().remove("KC_BOOTSTRAP_ADMIN_USERNAME");
            builder.environment().remove("KC_BOOTSTRAP_ADMIN_PASSWORD");
        }
        KeycloakServer server = new KeycloakServer(builder.start(), port);
        server.awaitUp();
        return server;
    }

    private KeycloakServer(Process process, int port) {
        this.process = process;
        this.port = port;
    }

    private void awaitUp() throws Exception {
        // Polls every 500 ms for up to 180 s. Any HTTP answer counts as up, whatever its status.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(180);
        while (System.nanoTime() < deadline) {
            // A server that has exited is reported at once rather than after the deadline.
            if (!process.isAlive()) {
                throw new IllegalStateException("the server exited during start");
            }
            try {
                get("/");
                return;
            } catch (IOException notYet) {
                Thread.sleep(500);
            }
        }
        // The process is stopped before failing, so it does not outlive the test.
        close();
        throw new IllegalStateException("the server did not answer on port " + port);
    }

    public String url(String path) {
        return "http://localhost:" + port + path;
    }

    public HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    public int get(String path) throws Exception {
        return http.send(HttpRequest.newBuilder(URI.create(url(path))).build(), HttpResponse.BodyHandlers.discarding())
                .statusCode();
    }

    /** The request sent with a fresh token of the bootstrap admin (admin-cli of the master realm). */
    public HttpResponse<String> admin(String method, String path, String body) throws Exception {
        // A new token is fetched on every call, so no token can expire between calls. This needs
        // the bootstrap admin.
        HttpResponse<String> token = send(HttpRequest.newBuilder(URI.create(url(
                "/realms/master/protocol/openid-connect/token"))).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&client_id=admin-cli&username=admin&password=admin")));
        String accessToken = JSON.readTree(token.body()).get("access_token").asText();
        return send(HttpRequest.newBuilder(URI.create(url(path))).header("Authorization", "Bearer " + accessToken)
                .header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)));
    }

    /** The action of the page's first form, {@code &amp;} unescaped. */
    public static String formAction(String html) {
        Matcher matcher = FORM_ACTION.matcher(html);
        assertTrue(matcher.find(), html);
        // Only &amp; is unescaped; other entities stay as they are.
        return matcher.group(1).replace("&amp;", "&");
    }

    /** The decoded query parameter of the URL, or null. */
    public static String param(String location, String name) {
        for (String pair : URI.create(location).getRawQuery().split("&")) {
            // Limit 2 keeps any '=' inside the value. The first pair with a matching name wins.
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    /** A client keeping cookies, as a browser does. */
    public static HttpClient browser() {
        // ACCEPT_ALL keeps cookies for every host.
        return HttpClient.newBuilder().cookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL)).build();
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        // Waits up to 60 s for a normal stop, then kills the process and fails.
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IllegalStateException("the server did not stop");
        }
    }
}
