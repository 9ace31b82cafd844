/*
 * Base for conditions: setupConfiguration stores the JSON configuration, and applyPolicy asks the
 * subclass's vote and then applies is_negative_logic. setupConfiguration must come before
 * applyPolicy, as the manager calls them, because both the negation and strings read the stored
 * configuration. Helpers turn a boolean into YES or NO, read string lists with defaults, and
 * single out registration and update events.
 */
package org.keycloak.services.clientpolicy.condition;

import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.services.clientpolicy.ClientPolicyContext;
import org.keycloak.services.clientpolicy.ClientPolicyException;
import org.keycloak.services.clientpolicy.ClientPolicyVote;

/**
 * What the conditions share: their configuration, and {@code is_negative_logic}, which turns a yes into a no and a
 * no into a yes.
 */
public abstract class AbstractClientPolicyConditionProvider implements ClientPolicyConditionProvider {

    protected JsonNode configuration;

    @Override
    public void setupConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }

    @Override
    public ClientPolicyVote applyPolicy(ClientPolicyContext context) throws ClientPolicyException {
        ClientPolicyVote vote = vote(context);
        // ABSTAIN is never inverted, and the flag counts only when present and true. Example: YES
        // with {"is_negative_logic":true} becomes NO, while a null configuration leaves YES as it
        // is.
        if (vote == ClientPolicyVote.ABSTAIN || configuration == null || !configuration.path("is_negative_logic").asBoolean(false)) {
            return vote;
        }
        return vote == ClientPolicyVote.YES ? ClientPolicyVote.NO : ClientPolicyVote.YES;
    }

    protected abstract ClientPolicyVote vote(ClientPolicyContext context);

    /**
     * A configuration value that may be a list or a single string.
     */
    protected List<String> strings(String name, String... defaults) {
        // Example: {"type":"public"} gives [public], {"type":["public","confidential"]} gives
        // both, and an absent or JSON null entry gives the defaults.
        JsonNode node = configuration == null ? null : configuration.get(name);
        if (node == null || node.isNull()) {
            return List.of(defaults);
        }
        List<String> values = new ArrayList<>();
        if (node.isArray()) {
            node.forEach(n -> values.add(n.asText()));
        } else {
            values.add(node.asText());
        }
        return values;
    }

    protected static ClientPolicyVote vote(boolean matches) {
        return matches ? ClientPolicyVote.YES : ClientPolicyVote.NO;
    }

    /**
     * Only REGISTER and UPDATE count; REGISTERED, UPDATED, VIEW, UNREGISTER and all request events
     * do not.
     */
    protected static boolean isClientUpdate(ClientPolicyContext context) {
        return switch (context.getEvent()) {
            case REGISTER, UPDATE -> true;
            default -> false;
        };
    }
}
