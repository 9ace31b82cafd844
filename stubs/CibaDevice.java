/*
 * Not part of the server: a stand-in authentication device for trying CIBA by hand. It listens on port 8105 (or the
 * first argument) for the server's HTTP authentication channel, prints each request (bearer token, scope,
 * binding_message, login_hint, ...), answers 201 and, after 10 seconds (the fourth argument), approves the request
 * through the realm's callback endpoint with its bearer token: {"status":"SUCCEED"} (or the third argument,
 * UNAUTHORIZED or CANCELLED). The second argument is the realm URL, http://localhost:8080/realms/master by default.
 * Run it with:
 *
 *   java stubs/CibaDevice.java 8105 http://localhost:8080/realms/master
 *
 * and start the server with
 *   --spi-ciba-auth-channel-ciba-http-auth-channel-http-authentication-channel-uri=http://localhost:8105/device
 * Ctrl-C stops it.
 */
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

public class CibaDevice {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8105;
        String callback = (args.length > 1 ? args[1] : "http://localhost:8080/realms/master")
                + "/protocol/openid-connect/ext/ciba/auth/callback";
        String status = args.length > 2 ? args[2] : "SUCCEED";
        long delay = args.length > 3 ? Long.parseLong(args[3]) : 10;
        HttpClient http = HttpClient.newHttpClient();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("authentication request " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + "\n  Authorization: " + authorization + "\n  " + body);
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
            new Thread(() -> {
                try {
                    Thread.sleep(delay * 1000);
                    HttpResponse<String> answer = http.send(HttpRequest.newBuilder(URI.create(callback))
                            .header("Authorization", authorization).header("Content-Type", "application/json")
                            .POST(HttpRequest.BodyPublishers.ofString("{\"status\":\"" + status + "\"}")).build(),
                            HttpResponse.BodyHandlers.ofString());
                    System.out.println("callback " + status + " -> " + answer.statusCode() + " " + answer.body());
                } catch (Exception e) {
                    System.out.println("callback failed: " + e);
                }
            }).start();
        });
        server.start();
        System.out.println("CIBA device listening on http://localhost:" + port + "/, answering " + status + " to " + callback);
    }
}
