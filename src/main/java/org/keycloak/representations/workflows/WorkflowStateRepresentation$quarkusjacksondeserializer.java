/*
 * Reads a JSON object into a WorkflowStateRepresentation and takes only its errors field. The
 * object is read whole as a tree; a JSON null or any other field name leaves errors null.
 */
package org.keycloak.representations.workflows;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WorkflowStateRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public WorkflowStateRepresentation$quarkusjacksondeserializer() {    super(WorkflowStateRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    WorkflowStateRepresentation ret = new WorkflowStateRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        if (!value.isNull()) {
            String property = next.getKey();
            // The hash picks the candidate case and the equals check confirms the name.
            switch (property.hashCode()) {
                case -1294635157:
                    if ("errors".equals(property)) {
                        // The errors node is converted through the deserialization context into an
                        // ArrayList of strings, so the context's configured handling applies to
                        // each element.
                        List<String> errors = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setErrors(errors);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
