/*
 * Validates the request object of authorization and pushed authorization requests. executeOnEvent
 * works out whether the request refers to an already pushed request by its request_uri. If not, it
 * hands the parsed request object, kept as a session attribute, to verify. verify runs its checks
 * in a fixed order (presence, encryption, exp, nbf and its window, then audience), and the first
 * failure throws. It relies on the request object and, when encrypted, the encryption marker
 * already being stored in the session.
 */
package org.keycloak.services.clientpolicy.executor;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.request.AuthorizationEndpointRequestParserProcessor;
import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;

/**
 * Authorization requests (pushed ones at the PAR endpoint) carry a request object: encrypted with
 * {@code encryption-required}, with exp, nbf (with {@code verify-nbf}) no more than {@code available-period} seconds
 * before exp, and the realm's issuer in aud. The request_uri of a pushed request was checked when it was pushed.
 */
public class SecureRequestObjectExecutor implements ClientPolicyExecutorProvider {

    /**
     * Error code taken from the parser's constant and used by every check after the presence
     * check.
     */
    private static final String INVALID_REQUEST_OBJECT = AuthorizationEndpointRequestParserProcessor.INVALID_REQUEST_OBJECT;

    /**
     * Session of the current request, which supplies the stored request object, the encryption
     * marker and the issuer.
     */
    private final KeycloakSession session;
    /**
     * Null until setupConfiguration runs; each check then falls back to its default.
     */
    private JsonNode configuration;

    public SecureRequestObjectExecutor(KeycloakSession session) {
        this.session = session;
    }

    @Override
    public String getProviderId() {
        return SecureRequestObjectExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case AUTHORIZATION_REQUEST, PUSHED_AUTHORIZATION_REQUEST -> {
                // The raw request_uri comes from the form body for POST and from the query string
                // otherwise, not from the parsed request object.
                String requestUri = "POST".equals(OIDCHttpRequest.getMethod()) ? OIDCHttpRequest.getDecodedFormParameters().getFirst("request_uri")
                        : OIDCHttpRequest.getQueryParameters().getFirst("request_uri");
                if (requestUri != null && requestUri.startsWith(AuthorizationEndpointRequestParserProcessor.REQUEST_URI_PREFIX)) {
                    return;
                }
                verify((JsonNode) session.getAttribute(AuthorizationEndpointRequestParserProcessor.AUTHZ_REQUEST_OBJECT));
            }
            default -> {
            }
        }
    }

    private void verify(JsonNode requestObject) throws ClientPolicyException {
        // A missing attribute and an object with no members are both treated as no request object.
        if (requestObject == null || requestObject.isEmpty()) {
            throw new ClientPolicyException("invalid_request", "Missing parameter: 'request' or 'request_uri'");
        }
        // Only whether the marker attribute is present matters, not its value.
        if (configuration != null && configuration.path("encryption-required").asBoolean(false)
                && session.getAttribute(AuthorizationEndpointRequestParserProcessor.AUTHZ_REQUEST_OBJECT_ENCRYPTED) == null) {
            throw new ClientPolicyException(INVALID_REQUEST_OBJECT, "Request object not encrypted");
        }
        long now = TokenManager.currentTime();
        JsonNode exp = requestObject.get("exp");
        if (exp == null) {
            throw new ClientPolicyException(INVALID_REQUEST_OBJECT, "Missing parameter : exp");
        }
        // exp is compared with TokenManager.currentTime(). A non-numeric exp reads as 0 and so
        // counts as expired.
        if (exp.asLong() < now) {
            throw new ClientPolicyException(INVALID_REQUEST_OBJECT, "Request Expired");
        }
        JsonNode nbf = requestObject.get("nbf");
        // Unlike the other flags, verify-nbf defaults to true, so nbf is required unless the key
        // is explicitly false.
        if (nbf == null && (configuration == null || configuration.path("verify-nbf").asBoolean(true))) {
            throw new ClientPolicyException(INVALID_REQUEST_OBJECT, "Missing parameter : nbf");
        }
        // A supplied nbf is always checked, even with verify-nbf off.
        if (nbf != null) {
            if (nbf.asLong() > now) {
                throw new ClientPolicyException(INVALID_REQUEST_OBJECT, "Request not yet being processed");
            }
            long availablePeriod = configuration == null ? 3600 : configuration.path("available-period").asLong(3600);
            // With the default of 3600, nbf 1000 and exp 4600 pass with a difference of exactly
            // 3600, while exp 4601 fails.
            if (exp.asLong() - nbf.asLong() > availablePeriod) {
                throw new ClientPolicyException(INVALID_REQUEST_OBJECT, "Request's available period is long");
            }
        }
        JsonNode aud = requestObject.get("aud");
        if (aud == null) {
            throw new ClientPolicyException(INVALID_REQUEST_OBJECT, "Missing parameter : aud");
        }
        String issuer = new TokenManager(session).issuer();
        // Accepts aud as a single string equal to the issuer, or as an array with the issuer among
        // its elements. For a string the loop adds nothing, since a value node has no elements.
        // For an array, asText gives an empty string, so only the loop can match. For example, an
        // aud array of another audience plus the issuer passes.
        boolean audience = issuer.equals(aud.asText());
        for (JsonNode value : aud) {
            audience |= issuer.equals(value.asText());
        }
        if (!audience) {
            throw new ClientPolicyException(INVALID_REQUEST_OBJECT, "Invalid parameter : aud");
        }
    }
}
