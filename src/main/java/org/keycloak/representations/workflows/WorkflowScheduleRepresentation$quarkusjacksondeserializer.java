/*
 * Turns a JSON object into a WorkflowScheduleRepresentation by reading it whole as a tree and
 * copying each recognised field into a fresh instance through its setters. Fields holding JSON
 * null and unknown field names are skipped, so those properties stay null. An input that is not an
 * object has no fields and yields an empty instance.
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

public class WorkflowScheduleRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public WorkflowScheduleRepresentation$quarkusjacksondeserializer() {    super(WorkflowScheduleRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    WorkflowScheduleRepresentation ret = new WorkflowScheduleRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        if (!value.isNull()) {
            String property = next.getKey();
            // The switch on the name's hash only picks a candidate case, and the equals check
            // inside confirms the name, so another name with a colliding hash is still ignored.
            switch (property.hashCode()) {
                case 92734940:
                    if ("after".equals(property)) {
                        ret.setAfter((value != null) ? value.asText() : null);
                    }
                    break;
                case -314270028:
                    // Both the hyphenated and the camel-case spelling set the batch size; if an
                    // object carries both, the one that comes later in it wins.
                    if ("batch-size".equals(property)) {
                        // asInt also converts numeric text, so "25" gives 25, and gives 0 for a
                        // value it cannot convert.
                        ret.setBatchSize((value != null) ? value.asInt() : null);
                    }
                    break;
                case -978846117:
                    if ("batchSize".equals(property)) {
                        ret.setBatchSize((value != null) ? value.asInt() : null);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
