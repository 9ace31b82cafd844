/*
 * Serializes a MemoryInfoRepresentation into a JSON object holding free, total and used memory,
 * each as a raw number followed by its preformatted string, plus a free percentage. The getters
 * are called in a fixed order, and each property is written as a field name followed by its value.
 * One inclusion decision, decoded up front, controls which keys appear. Numbers go through
 * writeNumber and the formatted text through writeString, so no nested serializers are involved.
 */
package org.keycloak.representations.info;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class MemoryInfoRepresentation$quarkusjacksonserializer extends StdSerializer {
    public MemoryInfoRepresentation$quarkusjacksonserializer() {
        super(MemoryInfoRepresentation.class);
    }

    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        var v = (MemoryInfoRepresentation)value;
        var include = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        // Each writeFieldName below must be followed by exactly one value write before the next
        // name, or Jackson's generator refuses the output with a generation error.
        generator.writeStartObject();
        {
            var x = v.getFree();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.free);
                generator.writeNumber(x);
            }
        }
        {
            var x = v.getFreeFormated();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.freeFormated);
                generator.writeString(x);
            }
        }
        {
            // The percentage is written exactly as the getter returns it; no arithmetic on free or
            // total happens here.
            var x = v.getFreePercentage();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.freePercentage);
                generator.writeNumber(x);
            }
        }
        {
            var x = v.getTotal();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.total);
                generator.writeNumber(x);
            }
        }
        {
            var x = v.getTotalFormated();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.totalFormated);
                generator.writeString(x);
            }
        }
        {
            var x = v.getUsed();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.used);
                generator.writeNumber(x);
            }
        }
        {
            var x = v.getUsedFormated();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.usedFormated);
                generator.writeString(x);
            }
        }
        // Closing the object is unconditional, so even with every key skipped the output is a
        // valid empty object.
        generator.writeEndObject();
    }
}
