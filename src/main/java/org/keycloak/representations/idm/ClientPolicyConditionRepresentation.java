/*
 * Pairs a provider id with a free-form configuration held as a Jackson JsonNode tree, so any
 * configuration shape passes through without a fixed class.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

public class ClientPolicyConditionRepresentation {

    /**
     * Jackson reads and writes this field under the JSON key "condition" instead of the field
     * name, so renaming the field leaves the JSON unchanged.
     */
    @JsonProperty("condition")
    private String conditionProviderId;
    private JsonNode configuration;

    public String getConditionProviderId() {
        return conditionProviderId;
    }

    public void setConditionProviderId(String conditionProviderId) {
        this.conditionProviderId = conditionProviderId;
    }

    public JsonNode getConfiguration() {
        return configuration;
    }

    public void setConfiguration(JsonNode configuration) {
        this.configuration = configuration;
    }
}
