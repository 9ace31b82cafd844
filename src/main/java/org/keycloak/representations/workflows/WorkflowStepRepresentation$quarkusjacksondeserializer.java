/*
 * Builds a WorkflowStepRepresentation from a JSON object by reading the whole object as a tree,
 * walking its fields, and copying the two it recognises onto a new instance. Jackson calls
 * deserialize once for each object.
 */
package org.keycloak.representations.workflows;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class WorkflowStepRepresentation$quarkusjacksondeserializer extends StdDeserializer {
    public WorkflowStepRepresentation$quarkusjacksondeserializer() {
        super(WorkflowStepRepresentation.class);
    }

    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
        // The whole object is read into a tree first, so the fields can arrive in any order.
        JsonNode jsonNode = (JsonNode) p.getCodec().readTree(p);
        WorkflowStepRepresentation result = new WorkflowStepRepresentation();
        Iterator<Map.Entry<String, JsonNode>> fieldIter = jsonNode.fields();
        Map.Entry<String, JsonNode> field;
        JsonNode value;
        while (fieldIter.hasNext()) {
            field = fieldIter.next();
            value = (JsonNode) field.getValue();
            // A field holding JSON null is skipped, so the matching property keeps whatever value
            // the no-argument constructor gave it.
            if (!value.isNull()) {
                // Any key other than the two below falls through without effect, so unknown fields
                // are ignored rather than rejected.
                switch (field.getKey()) {
                    case "scheduled-at":
                        // asLong coerces the node: for example, the text "42" becomes 42, and text
                        // that is not numeric becomes 0.
                        result.setScheduledAt(value != null ? value.asLong() : null);
                        break;
                    case "uses":
                        result.setUses(value != null ? value.asText() : null);
                        break;
                }
            }
        }

        return result;
    }
}
