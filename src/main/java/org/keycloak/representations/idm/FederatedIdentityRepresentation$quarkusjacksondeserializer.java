/*
 * Reads a JSON object into a FederatedIdentityRepresentation by buffering it as a Jackson tree and
 * copying the userId, userName and identityProvider fields, each as text, onto a new instance.
 * Null values and unrecognised keys are passed over, leaving those fields as constructed. A
 * non-object root yields an empty representation.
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

public class FederatedIdentityRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public FederatedIdentityRepresentation$quarkusjacksondeserializer() {    super(FederatedIdentityRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    FederatedIdentityRepresentation ret = new FederatedIdentityRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        // Skipping JSON null means "userId": null and a missing userId leave the object in the
        // same state.
        if (!value.isNull()) {
            String property = next.getKey();
            // The case labels are String.hashCode values of the names. The equals check inside
            // each case rules out a different name that happens to share a hash.
            switch (property.hashCode()) {
                case -836030906:
                    if ("userId".equals(property)) {
                        // asText turns a number such as 7 into "7", so numeric identifiers are
                        // accepted as strings.
                        ret.setUserId((value != null) ? value.asText() : null);
                    }
                    break;
                case -266666762:
                    if ("userName".equals(property)) {
                        ret.setUserName((value != null) ? value.asText() : null);
                    }
                    break;
                case 1413561551:
                    if ("identityProvider".equals(property)) {
                        ret.setIdentityProvider((value != null) ? value.asText() : null);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
