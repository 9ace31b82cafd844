/*
 * Writes a MultivaluedHashMap as a JSON object with one field per map entry, in the map's
 * iteration order.
 */
package org.keycloak.common.util;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;

/**
 * Quarkus Jackson serializer
 */
public class MultivaluedHashMap$quarkusjacksonserializer extends StdSerializer {

    public MultivaluedHashMap$quarkusjacksonserializer() {
        super(MultivaluedHashMap.class);
    }

    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        MultivaluedHashMap obj = (MultivaluedHashMap) value;

        JacksonMapperUtil.SerializationInclude.decode(obj, provider);
        generator.writeStartObject();
        for (Object e : obj.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            // String.valueOf turns a null key into the text "null"; each value goes through the
            // provider, so it is written by whatever serializer its runtime type resolves to.
            provider.defaultSerializeField(String.valueOf(entry.getKey()), entry.getValue(), generator);
        }
        generator.writeEndObject();
    }
}
