/*
 * Builds a ClientInitialAccessCreatePresentation from a JSON object. The whole object is read as a
 * tree, a new instance is created, and each key is matched against count, webOrigins and
 * expiration. The two numbers are coerced with asInt and boxed to Integer. webOrigins is converted
 * by the DeserializationContext into an ArrayList of String. Null or missing keys leave the
 * constructor's values untouched.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class ClientInitialAccessCreatePresentation$quarkusjacksondeserializer
    extends StdDeserializer
{
    public ClientInitialAccessCreatePresentation$quarkusjacksondeserializer() {
        super(ClientInitialAccessCreatePresentation.class);
    }

    @Override
    public Object deserialize(JsonParser jsonParser,
            DeserializationContext deserializationContext)
        throws IOException, JacksonException {
        ObjectCodec oc = jsonParser.getCodec();
        JsonNode tree = oc.readTree(jsonParser);
        ClientInitialAccessCreatePresentation object = new ClientInitialAccessCreatePresentation();
        Iterator<Map.Entry<String,JsonNode>> fieldsIt = tree.fields();
        while(fieldsIt.hasNext()) {
            Map.Entry<String,JsonNode> current = fieldsIt.next();
            JsonNode jsonNode = current.getValue();
            if(jsonNode.isNull()) {
                continue;
            }
            switch(current.getKey()) {
            case "count": {
                // asInt coerces rather than rejects: "count": "7" gives 7, "count": "abc" gives 0,
                // "count": 2.9 gives 2, and true gives 1.
                object.setCount(
                        jsonNode == null ? null : (Integer) jsonNode.asInt()
                );
                break;
            }
            case "webOrigins": {
                // The target type is built as an ArrayList of String, so the context's own list
                // and String deserializers do the conversion, unlike the asInt coercion used for
                // count and expiration.
                object.setWebOrigins(
                        deserializationContext.readTreeAsValue(
                                jsonNode
                                , deserializationContext.getTypeFactory()
                                    .constructCollectionType(ArrayList.class, String.class)
                                )
                );
                break;
            }
            case "expiration": {
                // A value beyond int range wraps rather than failing, so 3000000000 becomes
                // -1294967296.
                object.setExpiration(
                        jsonNode == null ? null : (Integer) jsonNode.asInt()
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
