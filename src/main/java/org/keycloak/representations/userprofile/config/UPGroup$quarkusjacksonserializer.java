/*
 * Writes a UPGroup as a JSON object with annotations, displayDescription, displayHeader and name,
 * in alphabetical key order, checking each against the inclusion policy decoded once from the
 * object and provider.
 */
package org.keycloak.representations.userprofile.config;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.Map;

public class UPGroup$quarkusjacksonserializer extends StdSerializer {

    public UPGroup$quarkusjacksonserializer() {
        super(UPGroup.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator gen, SerializerProvider provider) throws IOException {
        UPGroup value = (UPGroup) o;
        SerializationInclude include = SerializationInclude.decode(o, provider);

        gen.writeStartObject();

        // The annotations map is the only member handed to writePOJO, so the form of its entries
        // depends on the codec; the annotations and name keys are the same constants the
        // UPAttribute serializer uses.
        Map annotations = value.getAnnotations();
        if (include.shouldSerialize(annotations)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.annotations);
            gen.writePOJO(annotations);
        }

        // The three strings go straight to writeString, so a group whose name alone passes the
        // policy serializes to a single member, such as {"name":"contact"}.
        String displayDescription = value.getDisplayDescription();
        if (include.shouldSerialize(displayDescription)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.displayDescription);
            gen.writeString(displayDescription);
        }

        String displayHeader = value.getDisplayHeader();
        if (include.shouldSerialize(displayHeader)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.displayHeader);
            gen.writeString(displayHeader);
        }

        String name = value.getName();
        if (include.shouldSerialize(name)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            gen.writeString(name);
        }
        gen.writeEndObject();
    }
}
