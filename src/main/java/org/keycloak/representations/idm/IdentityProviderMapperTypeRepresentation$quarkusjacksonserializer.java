/*
 * Writes an IdentityProviderMapperTypeRepresentation as a JSON object whose properties category,
 * helpText, id, name and properties appear in that alphabetical order. A policy decoded once from
 * the value and provider gates every property, so an excluded value leaves out both its name and
 * its value. The four strings go straight to the generator, while the properties list is delegated
 * to whichever serializer the provider finds for it.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class IdentityProviderMapperTypeRepresentation$quarkusjacksonserializer extends StdSerializer {

    public IdentityProviderMapperTypeRepresentation$quarkusjacksonserializer() {
        super(IdentityProviderMapperTypeRepresentation.class);
    }

    @Override
    public void serialize(Object value2, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        IdentityProviderMapperTypeRepresentation value = (IdentityProviderMapperTypeRepresentation) value2;
        // Every shouldSerialize call below consults this policy, so it must be decoded before the
        // first property is checked.
        JacksonMapperUtil.SerializationInclude serInclude = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        jgen.writeStartObject();
        String category = value.getCategory();
        if (serInclude.shouldSerialize(category)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.category);
            jgen.writeString(category);
        }
        String helpText = value.getHelpText();
        if (serInclude.shouldSerialize(helpText)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.helpText);
            jgen.writeString(helpText);
        }
        String id = value.getId();
        if (serInclude.shouldSerialize(id)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
            jgen.writeString(id);
        }
        String name = value.getName();
        if (serInclude.shouldSerialize(name)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            jgen.writeString(name);
        }
        List properties = value.getProperties();
        if (serInclude.shouldSerialize(properties)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.properties);
            // Each list element is serialized by the provider according to its runtime type, so
            // this method never needs to know what the elements are.
            jgen.writePOJO(properties);
        }
        jgen.writeEndObject();
    }
}
