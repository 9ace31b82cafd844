package org.keycloak.authorization.policy.provider;

import java.io.IOException;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.util.JsonSerialization;

/**
 * Reads the JSON arrays the identity based policies keep in their config (roles, users, groups, clients, client
 * scopes).
 */
public final class PolicyConfig {

    private PolicyConfig() {
    }

    public static JsonNode array(PolicyEntity policy, String name) {
        String value = policy.getConfig().get(name);
        try {
            return value == null ? JsonSerialization.mapper.createArrayNode() : JsonSerialization.mapper.readTree(value);
        } catch (IOException e) {
            return JsonSerialization.mapper.createArrayNode();
        }
    }
}
