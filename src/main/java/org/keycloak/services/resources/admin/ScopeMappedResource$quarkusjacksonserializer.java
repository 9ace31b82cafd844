/*
 * Writes a ScopeMappedResource to Jackson as a JSON object with up to three fields. They always
 * appear in the order availableRealmScopeMappings, realmScopeMappings, scopeMappings. Each value
 * is read from its getter and checked against one inclusion setting, decoded once from the value
 * and the provider. A value that passes is written through writePOJO, which leaves its content to
 * whatever serializer Jackson picks for its runtime type.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ScopeMappedResource$quarkusjacksonserializer extends StdSerializer {

    public ScopeMappedResource$quarkusjacksonserializer() {
        super(ScopeMappedResource.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        ScopeMappedResource object = (ScopeMappedResource) value;
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(value, serializers);

        gen.writeStartObject();

        java.util.stream.Stream availableRealmScopeMappings = object.getAvailableRealmScopeMappings();
        if (include.shouldSerialize(availableRealmScopeMappings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.availableRealmScopeMappings);
            gen.writePOJO(availableRealmScopeMappings);
        }

        java.util.stream.Stream realmScopeMappings = object.getRealmScopeMappings();
        if (include.shouldSerialize(realmScopeMappings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.realmScopeMappings);
            gen.writePOJO(realmScopeMappings);
        }

        // Unlike the two Stream fields, this value is a MappingsRepresentation, but it goes
        // through the same inclusion check and writePOJO path.
        org.keycloak.representations.idm.MappingsRepresentation scopeMappings = object.getScopeMappings();
        if (include.shouldSerialize(scopeMappings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.scopeMappings);
            gen.writePOJO(scopeMappings);
        }

        gen.writeEndObject();
    }
}
