/*
 * Reads JSON into a new ClientRepresentation without setting any property on it. The whole input
 * is first read as a tree, and then each field is visited. Fields whose value is JSON null are
 * passed over, and every other field falls through a switch that has only a default branch. The
 * result is a fresh, default-initialized instance whatever the input holds.
 */
package org.keycloak.representations.admin.v2;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class ClientRepresentation$quarkusjacksondeserializer extends StdDeserializer {

    public ClientRepresentation$quarkusjacksondeserializer() {
        super(ClientRepresentation.class);
    }

    @Override
    public Object deserialize(JsonParser parser,
            DeserializationContext context) throws IOException, JacksonException {
        // Reading the tree consumes the entire value from the parser, so the stream is positioned
        // after it even though the contents are discarded.
        JsonNode node = parser.getCodec().readTree(parser);
        ClientRepresentation representation = new ClientRepresentation();
        for (Iterator<Map.Entry<String, JsonNode>> iterator = node.fields(); iterator.hasNext();) {
            Map.Entry<String, JsonNode> entry = iterator.next();
            if (entry.getValue().isNull()) {
                continue;
            }
            // no properties are mapped, so every field is skipped
            switch (entry.getKey().hashCode()) {
                default:
                    break;
            }
        }

        return representation;
    }
}
