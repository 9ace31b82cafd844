/*
 * Writes a ProfileInfoRepresentation as a JSON object with the disabled features, the experimental
 * features, the profile name and the preview features, in that order. Each key is emitted only
 * when the inclusion rule decoded at the start of serialize accepts the getter's value. The name
 * is written as a plain string. The three feature collections go through writePOJO, which leaves
 * their element format to whatever serializer Jackson resolves for the runtime type.
 */
package org.keycloak.representations.info;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ProfileInfoRepresentation$quarkusjacksonserializer extends StdSerializer {
    public ProfileInfoRepresentation$quarkusjacksonserializer() {
        super(ProfileInfoRepresentation.class);
    }

    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        var v = (ProfileInfoRepresentation)value;
        var include = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        generator.writeStartObject();
        {
            var x = v.getDisabledFeatures();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.disabledFeatures);
                // A skipped collection drops the whole key, not just its elements, so readers must
                // treat an absent key as a value the inclusion rule rejected.
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getExperimentalFeatures();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.experimentalFeatures);
                generator.writePOJO(x);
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
            var x = v.getPreviewFeatures();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.previewFeatures);
                generator.writePOJO(x);
            }
        }
        generator.writeEndObject();
    }
}
