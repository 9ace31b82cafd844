/*
 * Reads one JSON Web Key into a JWK: the "kid", "alg", "kty" and "use" properties are stored as
 * text through their setters, and every other non-null property is kept as an extra claim under
 * its own name. The whole value is read as a tree first, so property order in the input does not
 * matter.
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
public class JWK$quarkusjacksondeserializer extends StdDeserializer {

    public JWK$quarkusjacksondeserializer() {
        super(JWK.class);
    }

    public Object deserialize(JsonParser parser,
            DeserializationContext context) throws IOException, JacksonException {
        JsonNode node = parser.getCodec().readTree(parser);
        JWK result = new JWK();

        {
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = node.fields();

            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> entry = fieldsIterator.next();
                JsonNode field = entry.getValue();
                // JSON nulls are dropped, so {"kid":null} leaves the key id unset instead of
                // storing anything.
                if (!field.isNull()) {
                    switch (entry.getKey()) {
                        case "kid":
                            result.setKeyId(field != null ? field.asText() : null);
                            break;
                        case "alg":
                            result.setAlgorithm(field != null ? field.asText() : null);
                            break;
                        case "kty":
                            result.setKeyType(field != null ? field.asText() : null);
                            break;
                        case "use":
                            // asText gives the textual form of scalar nodes, for example a numeric
                            // 1 becomes "1".
                            result.setPublicKeyUse(field.asText());
                            break;
                        default:
                            // Extra claims are converted by the codec into plain Java values:
                            // objects become maps, arrays lists, and numbers, strings and booleans
                            // their boxed types.
                            result.setOtherClaims(entry.getKey(), parser.getCodec().treeToValue(field, Object.class));
                            break;
                    }
                }
            }
        }

        return result;
    }
}
