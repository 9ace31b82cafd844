/*
 * Writes a FeatureRepresentation as a JSON object with six keys in a fixed order, each guarded by
 * the same inclusion rule decoded once per call. Strings and booleans are written directly, while
 * the dependencies and the type value go to writePOJO for Jackson to resolve. The enabled flag is
 * read twice through isEnabled and emitted under two separate field names, so both keys carry
 * whatever isEnabled returns.
 */
package org.keycloak.representations.info;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class FeatureRepresentation$quarkusjacksonserializer extends StdSerializer {
    public FeatureRepresentation$quarkusjacksonserializer() {
        super(FeatureRepresentation.class);
    }

    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        var v = (FeatureRepresentation)value;
        // Decoded once and reused for every property, so all six keys follow one inclusion policy
        // for this value.
        var include = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        generator.writeStartObject();
        {
            var x = v.getDependencies();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.dependencies);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.isEnabled();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.isEnabled);
                generator.writeBoolean(x);
            }
        }
        {
            var x = v.getLabel();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.label);
                generator.writeString(x);
            }
        }
        {
            var x = v.getName();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
                generator.writeString(x);
            }
        }
        {
            var x = v.getType();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.type);
                generator.writePOJO(x);
            }
        }
        {
            // Second read of isEnabled, emitted under the enabled name; changing only one of the
            // two blocks makes the two keys disagree.
            var x = v.isEnabled();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.enabled);
                generator.writeBoolean(x);
            }
        }
        generator.writeEndObject();
    }
}
