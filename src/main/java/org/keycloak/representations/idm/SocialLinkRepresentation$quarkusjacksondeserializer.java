/*
 * Builds a SocialLinkRepresentation from JSON by reading the whole object into a tree and copying
 * the three known string properties into it through its setters. Keys other than socialProvider,
 * socialUserId and socialUsername are ignored. A property whose value is JSON null is skipped, so
 * that field stays null.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class SocialLinkRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public SocialLinkRepresentation$quarkusjacksondeserializer() {    super(SocialLinkRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    // The full object is read before any setter runs, so the order of fields in the input does not
    // matter.
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    SocialLinkRepresentation ret = new SocialLinkRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        if (!value.isNull()) {
            String property = next.getKey();
            // The hash only narrows the choice; the equals check inside each case confirms the
            // exact name, so a different key that happens to share a hash falls through unmatched.
            switch (property.hashCode()) {
                case -761084802:
                    if ("socialProvider".equals(property)) {
                        // asText turns non-string scalars into their text form, so a JSON number
                        // 42 is stored as the string 42.
                        ret.setSocialProvider((value != null) ? value.asText() : null);
                    }
                    break;
                case -1854788589:
                    if ("socialUserId".equals(property)) {
                        ret.setSocialUserId((value != null) ? value.asText() : null);
                    }
                    break;
                case -39303325:
                    if ("socialUsername".equals(property)) {
                        ret.setSocialUsername((value != null) ? value.asText() : null);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
