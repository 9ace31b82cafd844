/*
 * Asks a user's authentication device to authenticate by POSTing the CIBA request as JSON to one
 * configured URI, with the bearer token the device later presents at the callback endpoint. The
 * factory passes the URI in at creation. A missing URI, a non-2xx answer, an I/O failure or an
 * interruption each make requestAuthentication return false, and the backchannel endpoint then
 * removes the stored request.
 */
package org.keycloak.protocol.oidc.grants.ciba.channel;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jboss.logging.Logger;
import org.keycloak.models.KeycloakSession;
import org.keycloak.util.JsonSerialization;

/**
 * Sends the authentication request of a CIBA flow to the configured HTTP authentication channel.
 */
public class HttpAuthenticationChannelProvider implements AuthenticationChannelProvider {

    private static final Logger logger = Logger.getLogger(HttpAuthenticationChannelProvider.class);

    protected final KeycloakSession session;
    protected final String httpAuthenticationChannelUri;

    public HttpAuthenticationChannelProvider(KeycloakSession session, String httpAuthenticationChannelUri) {
        this.session = session;
        this.httpAuthenticationChannelUri = httpAuthenticationChannelUri;
    }

    /**
     * POSTs {scope, binding_message, login_hint, is_consent_required, acr_values} as JSON to the channel URI with the
     * bearer token the device answers with; the request is taken when the channel answers 2xx.
     */
    @Override
    public boolean requestAuthentication(String bearerToken, String scope, String bindingMessage,
            String infoUsedByAuthenticator, boolean consentRequired, String acrValues) {
        // Null when the factory's init found no httpAuthenticationChannelUri setting; no call is
        // attempted in that case.
        if (httpAuthenticationChannelUri == null) {
            logger.warn("No HTTP authentication channel URI configured for CIBA (spi-ciba-auth-channel--ciba-http-auth-channel--http-authentication-channel-uri)");
            return false;
        }
        // LinkedHashMap keeps the JSON fields in insertion order.
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("scope", scope);
        request.put("binding_message", bindingMessage);
        request.put("login_hint", infoUsedByAuthenticator);
        request.put("is_consent_required", consentRequired);
        request.put("acr_values", acrValues);
        try {
            // A new HttpClient is built for each call, with 10 seconds to connect and 10 for the
            // whole request. The response body is discarded because only the status is used.
            HttpResponse<Void> response = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build().send(
                    HttpRequest.newBuilder(URI.create(httpAuthenticationChannelUri)).timeout(Duration.ofSeconds(10))
                            .header("Content-Type", "application/json").header("Authorization", "Bearer " + bearerToken)
                            .POST(HttpRequest.BodyPublishers.ofString(JsonSerialization.writeValueAsString(request))).build(),
                    HttpResponse.BodyHandlers.discarding());
            // Integer division maps 200 to 299 onto 2, so 204 is accepted while 302 or 400 is not.
            return response.statusCode() / 100 == 2;
        } catch (IOException e) {
            // Connection, timeout and JSON serialization failures all land here and count as not
            // sent.
            logger.warnf("Authentication channel %s failed: %s", httpAuthenticationChannelUri, e.getMessage());
            return false;
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so callers further
            // up still see the interruption.
            Thread.currentThread().interrupt();
            return false;
        }
    }

    @Override
    public void close() {
    }
}
