/*
 * Reads a ScopeRepresentation in the same way as the resource server reader: the whole object goes
 * into a tree, then each key is narrowed by hash code and confirmed by exact name before its
 * setter runs. The four string fields are taken with asText. The policies and resources lists go
 * through the context as ArrayLists of their element type. Null values and unknown keys are
 * skipped, so missing fields remain null.
 */
package org.keycloak.representations.idm.authorization;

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

public class ScopeRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public ScopeRepresentation$quarkusjacksondeserializer() {    super(ScopeRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    ScopeRepresentation ret = new ScopeRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        // Because a JSON null is skipped, {"iconUri":null} and an object without iconUri give the
        // same result.
        if (!value.isNull()) {
            String property = next.getKey();
            switch (property.hashCode()) {
                case 1714148973:
                    if ("displayName".equals(property)) {
                        // asText coerces a non-text node, so a number such as 5 becomes "5".
                        ret.setDisplayName((value != null) ? value.asText() : null);
                    }
                    break;
                case 1638765107:
                    if ("iconUri".equals(property)) {
                        ret.setIconUri((value != null) ? value.asText() : null);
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
                case 546894160:
                    if ("policies".equals(property)) {
                        List<PolicyRepresentation> policies = (List<PolicyRepresentation>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, PolicyRepresentation.class));
                        ret.setPolicies(policies);
                    }
                    break;
                case -1983070683:
                    if ("resources".equals(property)) {
                        // Each element is read by the context's deserializer for
                        // ResourceRepresentation, so an error in any one element aborts reading
                        // the whole scope.
                        List<ResourceRepresentation> resources = (List<ResourceRepresentation>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, ResourceRepresentation.class));
                        ret.setResources(resources);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
