/*
 * Turns a JSON object into a WorkflowConcurrencyRepresentation by reading it as a tree and copying
 * each recognised key into the matching setter. Both the hyphenated keys and the camelCase Java
 * names are accepted. This means the matching serializer's output and a default bean mapping both
 * read back. Unknown keys are ignored without error.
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

public class WorkflowConcurrencyRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public WorkflowConcurrencyRepresentation$quarkusjacksondeserializer() {    super(WorkflowConcurrencyRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    // Reading the whole tree first lets keys arrive in any order. If the input is not an object,
    // fields() yields nothing and an empty representation is returned.
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    WorkflowConcurrencyRepresentation ret = new WorkflowConcurrencyRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        // JSON nulls are skipped, so the setter is never called and the field keeps its default
        // null.
        if (!value.isNull()) {
            String property = next.getKey();
            // Switching on the key's hash picks a branch quickly. The equals test inside each case
            // then rejects any other key that happens to share that hash.
            switch (property.hashCode()) {
                case 889752322:
                    if ("cancel-in-progress".equals(property)) {
                        // asText also accepts non-text nodes; for example, the number 5 is stored
                        // as "5". If both cancel-in-progress and cancelInProgress appear, the one
                        // later in the object wins, because each call overwrites the field.
                        ret.setCancelInProgress((value != null) ? value.asText() : null);
                    }
                    break;
                case -2113060073:
                    if ("restart-in-progress".equals(property)) {
                        ret.setRestartInProgress((value != null) ? value.asText() : null);
                    }
                    break;
                case -1851918196:
                    if ("cancelInProgress".equals(property)) {
                        ret.setCancelInProgress((value != null) ? value.asText() : null);
                    }
                    break;
                case 187412961:
                    if ("restartInProgress".equals(property)) {
                        ret.setRestartInProgress((value != null) ? value.asText() : null);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
