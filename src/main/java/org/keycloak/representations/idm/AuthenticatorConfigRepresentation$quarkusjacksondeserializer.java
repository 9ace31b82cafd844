/*
 * Builds an AuthenticatorConfigRepresentation from a JSON object. The object is read into a tree,
 * and each key is matched once against config, alias and id. alias and id take the node's text,
 * while config is converted by the DeserializationContext into a HashMap of String to String. Keys
 * that are absent or null leave the new object's defaults in place.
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

public class AuthenticatorConfigRepresentation$quarkusjacksondeserializer
    extends StdDeserializer
{
    public AuthenticatorConfigRepresentation$quarkusjacksondeserializer() {
        super(AuthenticatorConfigRepresentation.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser,
            DeserializationContext deserializationContext)
        throws IOException, JacksonException {
        ObjectCodec oc = jsonParser.getCodec();
        JsonNode tree = oc.readTree(jsonParser);
        AuthenticatorConfigRepresentation object = new AuthenticatorConfigRepresentation();
        Iterator<Map.Entry<String,JsonNode>> fieldsIt = tree.fields();
        while(fieldsIt.hasNext()) {
            Map.Entry<String,JsonNode> current = fieldsIt.next();
            JsonNode jsonNode = current.getValue();
            // Skipping null here means "config": null leaves the map the constructor set rather
            // than clearing it.
            if(jsonNode.isNull()) {
                continue;
            }
            switch(current.getKey()) {
            case "config": {
                // Map values are converted by the String deserializer the context finds, not by
                // asText as alias and id are, so the two paths can treat the same node
                // differently.
                object.setConfig(
                        deserializationContext.readTreeAsValue(
                                jsonNode
                                , deserializationContext.getTypeFactory()
                                    .constructMapType(HashMap.class, String.class, String.class)
                                )
                );
                break;
            }
            case "alias": {
                // asText on an object or array node gives an empty string, so "alias": {} stores
                // "" rather than throwing.
                object.setAlias(
                        jsonNode == null ? null : jsonNode.asText()
                );
                break;
            }
            case "id": {
                object.setId(
                        jsonNode == null ? null : jsonNode.asText()
                );
                break;
            }
            default: {
                // unknown properties are ignored
                break;
            }

            }
        }
        return object;
    }
}
