/*
 * Acts only on AUTHORIZATION_REQUEST. It takes the intent id out of the request's claims
 * parameter, POSTs it with the client id to the configured endpoint through SimpleHttp, and lets
 * the request through only on an HTTP 200 answer whose isBound is true. Both the claim name and
 * the endpoint come from the configuration stored by setupConfiguration, so that call must come
 * first. Each failing step ends in a ClientPolicyException with invalid_request and its own
 * message.
 */
package org.keycloak.services.clientpolicy.executor;

import java.io.IOException;
import java.net.http.HttpResponse;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.broker.provider.util.SimpleHttp;
import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.util.JsonSerialization;

/**
 * The intent of an authorization request, the value of the {@code intent-name} claim asked for the ID token in its
 * claims parameter, must be bound to the client: the {@code intent-client-bind-check-endpoint} is POSTed
 * {@code {"intentId": ..., "clientId": ...}} and answers {@code {"isBound": true}}.
 */
public class IntentClientBindCheckExecutor implements ClientPolicyExecutorProvider {

    private JsonNode configuration;

    @Override
    public String getProviderId() {
        return IntentClientBindCheckExecutorFactory.PROVIDER_ID;
    }

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public void executeOnEvent(ClientPolicyContext context) throws ClientPolicyException {
        switch (context.getEvent()) {
            case AUTHORIZATION_REQUEST -> {
                // Example: with intent-name set to intent_id, the claims
                // {"id_token":{"intent_id":{"value":"abc"}}} yield the intentId "abc" below.
                String intentName = configuration == null ? null : configuration.path("intent-name").asText(null);
                String claims = context.getParams().getFirst("claims");
                JsonNode intent;
                try {
                    // An absent claims parameter leaves intent null, and unparsable claims map to
                    // the invalid-claims error. Jackson's path never returns null, so a missing
                    // id_token or claim name gives a missing node instead.
                    intent = claims == null ? null : JsonSerialization.readValue(claims, JsonNode.class).path("id_token").path(intentName);
                } catch (IOException e) {
                    throw new ClientPolicyException("invalid_request", "Invalid parameter: claims");
                }
                // Both an absent claims parameter and a claims object without the named claim end
                // here.
                if (intent == null || intent.isMissingNode()) {
                    throw new ClientPolicyException("invalid_request", "no claim for an intent value for ID token");
                }
                // A claim without a value member, such as {"intent_id":{"essential":true}}, gives
                // null here.
                String intentId = intent.path("value").asText(null);
                if (intentId == null) {
                    throw new ClientPolicyException("invalid_request", "no intent value for ID token");
                }
                String endpoint = configuration.path("intent-client-bind-check-endpoint").asText(null);
                JsonNode bound;
                try {
                    HttpResponse<String> response = SimpleHttp.doPost(endpoint).acceptJson()
                            .body("application/json", JsonSerialization.writeValueAsString(JsonSerialization.createObjectNode()
                                    .put("intentId", intentId).put("clientId", context.getClient().getClientId())))
                            .asResponse();
                    // Any status other than 200 counts as a failed check, just like an I/O error,
                    // a runtime error, or a body that is not JSON, which readValue turns into an
                    // IOException.
                    bound = response.statusCode() == 200 ? JsonSerialization.readValue(response.body(), JsonNode.class) : null;
                } catch (IOException | RuntimeException e) {
                    bound = null;
                }
                if (bound == null) {
                    throw new ClientPolicyException("invalid_request", "checking intent bound with client failed");
                }
                // A reply with isBound missing or false means the intent is not bound to the
                // client.
                if (!bound.path("isBound").asBoolean(false)) {
                    throw new ClientPolicyException("invalid_request", "The intent is not bound with the client");
                }
            }
            default -> {
            }
        }
    }
}
