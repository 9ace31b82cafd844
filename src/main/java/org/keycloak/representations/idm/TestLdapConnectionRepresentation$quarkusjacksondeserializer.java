/*
 * Builds a TestLdapConnectionRepresentation from a JSON object. It reads the object into a tree,
 * then copies each of nine known properties into the matching setter as text. Unknown keys are
 * dropped, JSON null values are skipped so the field stays null, and entries are handled in input
 * order.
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

public class TestLdapConnectionRepresentation$quarkusjacksondeserializer extends StdDeserializer {
public TestLdapConnectionRepresentation$quarkusjacksondeserializer() {    super(TestLdapConnectionRepresentation.class);}
@Override
public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
    // The whole object is materialised first, so a malformed document fails here, before the
    // result object is created or any field is set.
    JsonNode root = (JsonNode) p.getCodec().readTree(p);
    TestLdapConnectionRepresentation ret = new TestLdapConnectionRepresentation();
    Iterator<Map.Entry<String, JsonNode>> tree$Iter = root.fields();
    while (tree$Iter.hasNext()) {
        Map.Entry<String, JsonNode> next = tree$Iter.next();
        JsonNode value = next.getValue();
        // Skipping a JSON null instead of passing null to the setter gives the same outcome on a
        // fresh object, because every field there starts as null.
        if (!value.isNull()) {
            String property = next.getKey();
            // Hash dispatch picks a case, and the equals test then confirms the name; a key whose
            // hash matches but whose text differs is ignored like any unknown key.
            switch (property.hashCode()) {
                case -1422950858:
                    if ("action".equals(property)) {
                        ret.setAction((value != null) ? value.asText() : null);
                    }
                    break;
                case 1432276226:
                    if ("authType".equals(property)) {
                        ret.setAuthType((value != null) ? value.asText() : null);
                    }
                    break;
                case 275087476:
                    if ("bindCredential".equals(property)) {
                        ret.setBindCredential((value != null) ? value.asText() : null);
                    }
                    break;
                case -1388965465:
                    if ("bindDn".equals(property)) {
                        ret.setBindDn((value != null) ? value.asText() : null);
                    }
                    break;
                case -985933064:
                    if ("componentId".equals(property)) {
                        ret.setComponentId((value != null) ? value.asText() : null);
                    }
                    break;
                case 1744736419:
                    if ("connectionTimeout".equals(property)) {
                        // The value is stored as text whatever its JSON type: a numeric 5000
                        // becomes the string 5000, and callers must parse it themselves.
                        ret.setConnectionTimeout((value != null) ? value.asText() : null);
                    }
                    break;
                case -513214031:
                    if ("connectionUrl".equals(property)) {
                        ret.setConnectionUrl((value != null) ? value.asText() : null);
                    }
                    break;
                case 1316786489:
                    if ("startTls".equals(property)) {
                        // A JSON boolean true is stored by asText as the string true, not as a
                        // Boolean.
                        ret.setStartTls((value != null) ? value.asText() : null);
                    }
                    break;
                case -1598760676:
                    if ("useTruststoreSpi".equals(property)) {
                        ret.setUseTruststoreSpi((value != null) ? value.asText() : null);
                    }
                    break;
            }
        }
    }
    return ret;
}
}
