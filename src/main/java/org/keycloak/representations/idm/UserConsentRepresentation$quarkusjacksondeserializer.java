/*
 * Builds a UserConsentRepresentation from a JSON object tree. clientId is read as text, the two
 * dates as longs, and grantedClientScopes as a list of strings. Unknown keys and JSON null values
 * are skipped, so an absent or null date stays null instead of becoming 0.
 */
package org.keycloak.representations.idm;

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

public class UserConsentRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public UserConsentRepresentation$quarkusjacksondeserializer() {    super(UserConsentRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    UserConsentRepresentation ret = new UserConsentRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        if (!value.isNull()) {
            String property = next.getKey();
            switch (property.hashCode()) {
                case 908408390:
                    if ("clientId".equals(property)) {
                        ret.setClientId((value != null) ? value.asText() : null);
                    }
                    break;
                case -490393930:
                    if ("createdDate".equals(property)) {
                        // asLong also converts numeric text, so the string 1700 gives 1700, while
                        // a value it cannot read as a number gives 0 and raises no error.
                        ret.setCreatedDate((value != null) ? value.asLong() : null);
                    }
                    break;
                case 2015376037:
                    if ("grantedClientScopes".equals(property)) {
                        // The node is converted through the context into an ArrayList of String; a
                        // value that cannot be converted makes readTreeAsValue throw, which ends
                        // the whole deserialize call.
                        List<String> grantedClientScopes = (List<String>) ctxt.readTreeAsValue(value, ctxt.getTypeFactory().constructCollectionType(ArrayList.class, String.class));
                        ret.setGrantedClientScopes(grantedClientScopes);
                    }
                    break;
                case 1616980627:
                    if ("lastUpdatedDate".equals(property)) {
                        ret.setLastUpdatedDate((value != null) ? value.asLong() : null);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
