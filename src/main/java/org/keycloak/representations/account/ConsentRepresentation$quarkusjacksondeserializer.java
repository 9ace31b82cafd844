/*
 * Reads a ConsentRepresentation from JSON by loading the whole object as a tree and setting each
 * known property found in it. Property names are matched first by hash code and then by equals,
 * since different names can share a hash. Unknown names and null values are skipped, which leaves
 * the bean's defaults in place.
 */
package org.keycloak.representations.account;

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

public class ConsentRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public ConsentRepresentation$quarkusjacksondeserializer() {    super(ConsentRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    // The full object is read into memory first, so the order of fields in the input does not
    // matter.
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    ConsentRepresentation ret = new ConsentRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        // A JSON null is skipped entirely, so the field keeps the default from the
        // ConsentRepresentation constructor.
        if (!value.isNull()) {
            String property = next.getKey();
            // The switch narrows by hash first, and each case then confirms the exact name with
            // equals before setting anything.
            switch (property.hashCode()) {
                case -490393930:
                    if ("createdDate".equals(property)) {
                        // asLong also accepts text, returning 0 when the text is not a number; for
                        // example "abc" becomes 0.
                        ret.setCreatedDate((value != null) ? value.asLong() : 0L);
                    }
                    break;
                case 773535546:
                    if ("grantedScopes".equals(property)) {
                        // The list is built through the context, so each element is read by
                        // whichever ConsentScopeRepresentation deserializer is in use, and the
                        // result is an ArrayList.
                        List<ConsentScopeRepresentation> grantedScopes = (List<ConsentScopeRepresentation>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, ConsentScopeRepresentation.class));
                        ret.setGrantedScopes(grantedScopes);
                    }
                    break;
                case 1616980627:
                    if ("lastUpdatedDate".equals(property)) {
                        ret.setLastUpdatedDate((value != null) ? value.asLong() : 0L);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
