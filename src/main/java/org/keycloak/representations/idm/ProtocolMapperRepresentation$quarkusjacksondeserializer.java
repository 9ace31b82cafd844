/*
 * Builds a ProtocolMapperRepresentation from a JSON object by buffering it as a tree and passing
 * each recognised key to its setter, in the order the keys appear. Keys outside the switch are
 * ignored. Keys whose value is JSON null are skipped, so the new instance keeps its starting value
 * for them.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ProtocolMapperRepresentation$quarkusjacksondeserializer extends StdDeserializer {

    public ProtocolMapperRepresentation$quarkusjacksondeserializer() {
        super(ProtocolMapperRepresentation.class);
    }

    @Override
    public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JacksonException {
        ObjectCodec codec = p.getCodec();
        // The whole object is taken from the parser here, so the loop reads fields from the tree
        // rather than from parser tokens.
        JsonNode node = codec.readTree(p);
        ProtocolMapperRepresentation result = new ProtocolMapperRepresentation();
        Iterator<Map.Entry<String,JsonNode>> it = node.fields();
        while (it.hasNext()) {
            Map.Entry<String,JsonNode> currentEntry = it.next();
            JsonNode jsonNode = currentEntry.getValue();
            // Skipping nulls means {"config": null} does not call setConfig, so config stays as
            // the new instance held it.
            if (jsonNode.isNull()) {
                continue;
            }

            switch (currentEntry.getKey()) {
                case "config": {
                    // The target type is a HashMap with String keys and String values, so a JSON
                    // object of strings such as {"a":"b"} maps entry for entry.
                    Map<String, String> config = ctxt.readTreeAsValue(jsonNode, ctxt.getTypeFactory().constructMapType(HashMap.class, String.class, String.class));
                    result.setConfig(config);
                    break;
                }
                // asBoolean gives true for true, the text "true" or a non-zero number, and false
                // for other values such as "yes".
                case "consentRequired": {
                    // parsed and applied to the representation
                    boolean consentRequired = jsonNode != null ? jsonNode.asBoolean() : false;
                    result.setConsentRequired(consentRequired);
                    break;
                }
                case "consentText": {
                    // parsed and applied to the representation
                    String consentText = jsonNode != null ? jsonNode.asText() : null;
                    result.setConsentText(consentText);
                    break;
                }
                case "id": {
                    String id = jsonNode != null ? jsonNode.asText() : null;
                    result.setId(id);
                    break;
                }
                case "name": {
                    String name = jsonNode != null ? jsonNode.asText() : null;
                    result.setName(name);
                    break;
                }
                case "protocol": {
                    String protocol = jsonNode != null ? jsonNode.asText() : null;
                    result.setProtocol(protocol);
                    break;
                }
                case "protocolMapper": {
                    // asText turns a non-string scalar into its text, so "protocolMapper": 5
                    // stores "5".
                    String protocolMapper = jsonNode != null ? jsonNode.asText() : null;
                    result.setProtocolMapper(protocolMapper);
                    break;
                }
            }
        }
        return result;
    }
}
