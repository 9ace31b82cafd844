/*
 * Pairs a provider id with an untyped Jackson JsonNode configuration, so any configuration shape
 * is carried without a fixed class.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

public class ClientPolicyExecutorRepresentation {

    /**
     * Serialized under the JSON key "executor" instead of the field name, so the Java name can
     * change without altering the JSON.
     */
    @JsonProperty("executor")
    private String executorProviderId;
    private JsonNode configuration;

    public String getExecutorProviderId() {
        return executorProviderId;
    }

    public void setExecutorProviderId(String executorProviderId) {
        this.executorProviderId = executorProviderId;
    }

    public JsonNode getConfiguration() {
        return configuration;
    }

    public void setConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }
}
