/*
 * Writes a CpuInfoRepresentation as a JSON object by hand, reading its processor count through the
 * getter. It opens the object, writes that one field if the decoded inclusion rule accepts it, and
 * closes the object.
 */
package org.keycloak.representations.info;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class CpuInfoRepresentation$quarkusjacksonserializer extends StdSerializer {
    public CpuInfoRepresentation$quarkusjacksonserializer() {
        super(CpuInfoRepresentation.class);
    }

    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        var v = (CpuInfoRepresentation)value;
        var include = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        generator.writeStartObject();
        {
            var x = v.getProcessorCount();
            // When the rule rejects the count, neither the key nor the number is written, so the
            // result is an empty object.
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.processorCount);
                generator.writeNumber(x);
            }
        }
        generator.writeEndObject();
    }
}
