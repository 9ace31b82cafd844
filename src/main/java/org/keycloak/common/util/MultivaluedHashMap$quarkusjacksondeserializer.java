/*
 * Turns a JSON object into a MultivaluedHashMap by reading the whole object as a tree, then
 * storing each non-null member as a List under its key. Jackson calls createContextual for each
 * property to get a separate instance, and that instance's deserialize does the reading.
 */
package org.keycloak.common.util;

import com.fasterxml.jackson.core.JacksonException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Quarkus Jackson deserializer
 */
public class MultivaluedHashMap$quarkusjacksondeserializer extends StdDeserializer
        implements ContextualDeserializer {

    private JavaType[] valueTypes;

    public MultivaluedHashMap$quarkusjacksondeserializer() {
        // The handled type is the raw MultivaluedHashMap class, with no generic parameters.
        super(MultivaluedHashMap.class);
    }

    public Object deserialize(JsonParser parser,
            DeserializationContext context) throws IOException, JacksonException {
        // Reading the full tree first lets the members be walked by name; the parser is consumed
        // up to the end of this value.
        JsonNode node = parser.getCodec().readTree(parser);
        MultivaluedHashMap result = new MultivaluedHashMap();

        {
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = node.fields();

            while (fieldsIterator.hasNext()) {
                Map.Entry<String, JsonNode> entry = fieldsIterator.next();
                JsonNode field = entry.getValue();
                // JSON null members are skipped, so {"a": null, "b": ["x"]} yields an entry only
                // for "b".
                if (!field.isNull()) {
                    // Each value is converted with Jackson's default List handling, so ["x","y"]
                    // becomes a two-element list of strings.
                    result.put(entry.getKey(), context.readTreeAsValue(field, List.class));
                }
            }
        }

        return result;
    }

    @Override
    public JsonDeserializer createContextual(DeserializationContext ctx,
            BeanProperty property) {
        // The generic argument types are resolved from the declared type of the property being
        // deserialized.
        JavaType[] types = JacksonMapperUtil.getGenericsJavaTypes(ctx, property);
        MultivaluedHashMap$quarkusjacksondeserializer instance = new MultivaluedHashMap$quarkusjacksondeserializer();
        instance.valueTypes = types;
        return instance;
    }
}
