/*
 * Builds a WorkflowRepresentation from a JSON object: the object is read as a tree, then each
 * non-null field is matched by name and handed to a setter. Scalar keys are converted directly
 * from the node. Concurrency, schedule, state and steps are passed back to the
 * DeserializationContext, so the deserializer it resolves for each nested type does that work. The
 * condition text is accepted under both if and conditions, and unknown keys are ignored.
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

public class WorkflowRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public WorkflowRepresentation$quarkusjacksondeserializer() {    super(WorkflowRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    // A root that is not an object yields no fields, so the result is an empty representation
    // rather than an error.
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    WorkflowRepresentation ret = new WorkflowRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        // Null JSON values are skipped, leaving the field null. For example, "enabled": null keeps
        // enabled null instead of false.
        if (!value.isNull()) {
            String property = next.getKey();
            // The hash picks the case, and the equals check inside confirms the exact key before
            // anything is set.
            switch (property.hashCode()) {
                case 1476186003:
                    if ("concurrency".equals(property)) {
                        // readTreeAsValue converts the subtree with whatever deserializer the
                        // context resolves for the target type. This keeps the rules for a nested
                        // object with that type rather than here.
                        WorkflowConcurrencyRepresentation concurrency = (WorkflowConcurrencyRepresentation) ctxt.readTreeAsValue(value, WorkflowConcurrencyRepresentation.class);
                        ret.setConcurrency(concurrency);
                    }
                    break;
                case 3357:
                    if ("if".equals(property)) {
                        // Condition text arrives under the key if, matching the getter's JSON
                        // name. The conditions case below sets the same field, so when both keys
                        // appear the later one in the object wins.
                        ret.setConditions((value != null) ? value.asText() : null);
                    }
                    break;
                case -1609594047:
                    if ("enabled".equals(property)) {
                        // asBoolean gives true for a JSON true, for a non-zero number, and for the
                        // text "true". Anything else, such as the text "yes", becomes false.
                        ret.setEnabled((value != null) ? value.asBoolean() : null);
                    }
                    break;
                case 3355:
                    if ("id".equals(property)) {
                        ret.setId((value != null) ? value.asText() : null);
                    }
                    break;
                case 3373707:
                    if ("name".equals(property)) {
                        ret.setName((value != null) ? value.asText() : null);
                    }
                    break;
                case 3551:
                    if ("on".equals(property)) {
                        ret.setOn((value != null) ? value.asText() : null);
                    }
                    break;
                case -697920873:
                    if ("schedule".equals(property)) {
                        WorkflowScheduleRepresentation schedule = (WorkflowScheduleRepresentation) ctxt.readTreeAsValue(value, WorkflowScheduleRepresentation.class);
                        ret.setSchedule(schedule);
                    }
                    break;
                case 109757585:
                    if ("state".equals(property)) {
                        WorkflowStateRepresentation state = (WorkflowStateRepresentation) ctxt.readTreeAsValue(value, WorkflowStateRepresentation.class);
                        ret.setState(state);
                    }
                    break;
                case 109761319:
                    if ("steps".equals(property)) {
                        // The collection type is built explicitly, because the List class alone
                        // cannot tell the reader to create WorkflowStepRepresentation elements.
                        // The result is an ArrayList.
                        List<WorkflowStepRepresentation> steps = (List<WorkflowStepRepresentation>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, WorkflowStepRepresentation.class));
                        ret.setSteps(steps);
                    }
                    break;
                case -930859336:
                    if ("conditions".equals(property)) {
                        ret.setConditions((value != null) ? value.asText() : null);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
