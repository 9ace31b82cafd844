/*
 * Wraps the shared HttpClient for one session, adding the per-request response timeout and a cap
 * on bodies read into memory. Every call goes through request, which builds the URI and timeout,
 * and send, which turns an interruption into an IOException. Bodies arrive as streams, and each
 * method closes the stream unless it hands it to the caller.
 */
package org.keycloak.connections.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.stream.Collectors;

public class DefaultHttpClientProvider implements HttpClientProvider {

    private final HttpClient httpClient;
    private final long socketTimeout;
    private final long maxConsumedResponseSize;

    public DefaultHttpClientProvider(HttpClient httpClient, long socketTimeout, long maxConsumedResponseSize) {
        this.httpClient = httpClient;
        this.socketTimeout = socketTimeout;
        this.maxConsumedResponseSize = maxConsumedResponseSize;
    }

    private HttpRequest.Builder request(String uri) {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(uri));
        // A zero or negative socket timeout sets no request timeout.
        if (socketTimeout > 0) {
            builder.timeout(Duration.ofMillis(socketTimeout));
        }
        return builder;
    }

    private HttpResponse<InputStream> send(HttpRequest request) throws IOException {
        try {
            return httpClient.send(request, HttpResponse.BodyHandlers.ofInputStream());
        } catch (InterruptedException e) {
            // Restores the interrupt flag before converting, so callers further up can still see
            // that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted while waiting for " + request.uri(), e);
        }
    }

    @Override
    public String getString(String uri) throws IOException {
        HttpResponse<InputStream> response = send(request(uri).GET().build());
        try (InputStream body = response.body()) {
            // The status is checked inside the try, so the body stream is closed on this failure
            // too.
            if (response.statusCode() < 200 || response.statusCode() >= 300) {
                throw new IOException("Unexpected response from " + uri + ": " + response.statusCode());
            }
            // Reads one byte past the limit to tell an exact fit from an overflow. With the
            // 10,000,000 default it asks for 10,000,001 bytes, and getting all of them means the
            // body is too big. The Integer.MAX_VALUE - 8 bound keeps the count a valid array size.
            byte[] bytes = body.readNBytes((int) Math.min(Integer.MAX_VALUE - 8, maxConsumedResponseSize + 1));
            if (bytes.length > maxConsumedResponseSize) {
                throw new IOException("Response from " + uri + " is larger than " + maxConsumedResponseSize + " bytes");
            }
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    @Override
    public InputStream get(String uri) throws IOException {
        HttpResponse<InputStream> response = send(request(uri).GET().build());
        if (response.statusCode() < 200 || response.statusCode() >= 300) {
            response.body().close();
            return null;
        }
        // The caller owns this stream and must close it; no size cap applies here.
        return response.body();
    }

    @Override
    public int postText(String uri, String text) throws IOException {
        HttpRequest request = request(uri).header("Content-Type", "text/plain; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(text, StandardCharsets.UTF_8)).build();
        HttpResponse<InputStream> response = send(request);
        // The body is closed unread; only the status is returned.
        response.body().close();
        return response.statusCode();
    }

    @Override
    public int postForm(String uri, Map<String, String> form) throws IOException {
        // Keys and values are URL-encoded as UTF-8 and joined with &, in the map's iteration
        // order; a null value would fail in URLEncoder.
        String body = form.entrySet().stream().map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
                + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).collect(Collectors.joining("&"));
        HttpRequest request = request(uri).header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body, StandardCharsets.UTF_8)).build();
        HttpResponse<InputStream> response = send(request);
        response.body().close();
        return response.statusCode();
    }

    @Override
    public long getMaxConsumedResponseSize() {
        return maxConsumedResponseSize;
    }

    @Override
    public void close() {
    }
}
