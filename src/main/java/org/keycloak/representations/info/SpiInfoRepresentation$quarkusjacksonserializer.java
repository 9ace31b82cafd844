/*
 * Writes a SpiInfoRepresentation as one JSON object with at most two fields, internal and
 * providers, in that order. The inclusion rule decoded at the start of serialize decides for each
 * value whether its field is written. Field names come from the shared SerializableString
 * constants in SerializedStrings$quarkusjacksonserializer.
 */
package org.keycloak.representations.info;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;

public class SpiInfoRepresentation$quarkusjacksonserializer extends StdSerializer {

    public SpiInfoRepresentation$quarkusjacksonserializer() {
        super(SpiInfoRepresentation.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator generator, SerializerProvider serializerProvider) throws IOException {
        SpiInfoRepresentation spiInfoRepresentation = (SpiInfoRepresentation) value;
        // The rule is decoded again on each call from the value and the provider, so the inclusion
        // setting in force for this write is the one applied.
        JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(value, serializerProvider);
        generator.writeStartObject();

        // A primitive boolean is boxed for the check and is never null, so only the decoded
        // setting decides whether false is dropped.
        boolean internalValue = spiInfoRepresentation.isInternal();
        if (serializationInclude.shouldSerialize(internalValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.internal);
            generator.writeBoolean(internalValue);
        }

        Map<String, ProviderRepresentation> providersValue = spiInfoRepresentation.getProviders();
        if (serializationInclude.shouldSerialize(providersValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.providers);
            // The map goes back to the generator's codec, which picks the serializers for its keys
            // and its ProviderRepresentation values.
            generator.writePOJO(providersValue);
        }

        generator.writeEndObject();
    }

}
