/*
 * Writes a ProtocolMapperRepresentation as one JSON object, reading config, consentRequired,
 * consentText, id, name, protocol and protocolMapper through their getters in that fixed order.
 * Each property is written only when the inclusion rule decoded from the object and provider
 * accepts its value, and the keys come from the shared SerializedStrings$quarkusjacksonserializer
 * constants.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;

public class ProtocolMapperRepresentation$quarkusjacksonserializer extends StdSerializer {

    public ProtocolMapperRepresentation$quarkusjacksonserializer() {
        super(ProtocolMapperRepresentation.class);
    }

    @Override
    public void serialize(final Object o, final JsonGenerator gen,
            final SerializerProvider provider) throws IOException {
        final ProtocolMapperRepresentation value = (ProtocolMapperRepresentation) o;
        // The rule is decoded once per call, so every property of this object is judged by the
        // same inclusion setting.
        final JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        gen.writeStartObject();
        final Map config = value.getConfig();
        if (serializationInclude.shouldSerialize(config)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.config);
            // The config map is handed to writePOJO, so Jackson's regular value writing produces
            // its entries.
            gen.writePOJO(config);
        }
        final boolean consentRequired = value.isConsentRequired();
        // consentRequired is boxed for the check and can't be null, so only the decoded rule
        // decides whether false is written.
        if (serializationInclude.shouldSerialize(consentRequired)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.consentRequired);
            gen.writeBoolean(consentRequired);
        }
        final String consentText = value.getConsentText();
        if (serializationInclude.shouldSerialize(consentText)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.consentText);
            gen.writeString(consentText);
        }
        final String id = value.getId();
        if (serializationInclude.shouldSerialize(id)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
            gen.writeString(id);
        }
        final String name = value.getName();
        if (serializationInclude.shouldSerialize(name)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            gen.writeString(name);
        }
        final String protocol = value.getProtocol();
        if (serializationInclude.shouldSerialize(protocol)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocol);
            gen.writeString(protocol);
        }
        final String protocolMapper = value.getProtocolMapper();
        if (serializationInclude.shouldSerialize(protocolMapper)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocolMapper);
            gen.writeString(protocolMapper);
        }
        // Closing the object here pairs with writeStartObject; without it the generator would be
        // left inside an unclosed object.
        gen.writeEndObject();
    }
}
