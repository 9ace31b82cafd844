/*
 * Reads a JSON Web Key Set into a JSONWebKeySet, copying only its "keys" array and ignoring any
 * other property.
 */
package org.keycloak.jose.jwk;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * Quarkus Jackson deserializer
 */
public class JSONWebKeySet$quarkusjacksondeserializer extends StdDeserializer {

    public JSONWebKeySet$quarkusjacksondeserializer() {
        super(JSONWebKeySet.class);
    }

    public Object deserialize(JsonParser parser,
            DeserializationContext context) throws IOException, JacksonException {
        JsonNode node = parser.getCodec().readTree(parser);
        JSONWebKeySet result = new JSONWebKeySet();

        {
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = node.fields();

            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> entry = fieldsIterator.next();
                JsonNode field = entry.getValue();
                // A null "keys" value is skipped, leaving keys as the constructor set them;
                // unknown properties match no case and are dropped.
                if (!field.isNull()) {
                    switch (entry.getKey()) {
                        case "keys":
                            // Delegates the whole array to the context as JWK[], so each element
                            // is read by whatever deserializer the context resolves for JWK; for
                            // example {"keys":[{...},{...}]} yields a two-element array.
                            result.setKeys(context.readTreeAsValue(field, JWK[].class));
                            break;
                    }
                }
            }
        }

        return result;
    }
}
