/*
 * Builds a ConsentScopeRepresentation from a JSON object. It reads the whole object into a tree
 * and copies the id, name and displayText members through the setters. Members whose value is JSON
 * null, and members with any other name, are skipped, so those fields keep their default null.
 */
package org.keycloak.representations.account;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class ConsentScopeRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public ConsentScopeRepresentation$quarkusjacksondeserializer() {    super(ConsentScopeRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    ConsentScopeRepresentation ret = new ConsentScopeRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        if (!value.isNull()) {
            String property = next.getKey();
            // The hash switch cheaply narrows the name to one candidate, and the equals check then
            // confirms it, because different strings can share a hash code.
            switch (property.hashCode()) {
                case 1714331919:
                    if ("displayText".equals(property)) {
                        // asText turns non-string nodes into text, so {"displayText": 5} sets "5"
                        // instead of failing.
                        ret.setDisplayText((value != null) ? value.asText() : null);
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
            }
        }
    }
    return ret;
}
}
