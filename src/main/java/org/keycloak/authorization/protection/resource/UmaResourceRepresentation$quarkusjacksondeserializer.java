/*
 * Turns a JSON value into a UmaResourceRepresentation by reading it whole as a tree, creating an
 * instance with the no-argument constructor and walking the object's fields, skipping those whose
 * value is JSON null.
 */
package org.keycloak.authorization.protection.resource;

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
public class UmaResourceRepresentation$quarkusjacksondeserializer extends StdDeserializer {

    public UmaResourceRepresentation$quarkusjacksondeserializer() {
        // Passes UmaResourceRepresentation to StdDeserializer as the type this deserializer
        // handles.
        super(UmaResourceRepresentation.class);
    }

    public Object deserialize(JsonParser parser,
            DeserializationContext context) throws IOException, JacksonException {
        // Reading the full tree first lets fields be visited in any order; for a non-object node
        // fields() yields nothing and the new instance is returned as built.
        JsonNode node = parser.getCodec().readTree(parser);
        UmaResourceRepresentation result = new UmaResourceRepresentation();

        {
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = node.fields();

            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> entry = fieldsIterator.next();
                JsonNode field = entry.getValue();
                // Null-valued properties are skipped before the key is examined.
                if (!field.isNull()) {
                    switch (entry.getKey()) {
                    }
                }
            }
        }

        return result;
    }
}
