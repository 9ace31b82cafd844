/*
 * Writes a ScopeMappedClientResource to Jackson as a JSON object with up to two fields,
 * availableClientScopeMappings and then clientScopeMappings. Each value comes from its getter and
 * is written only if it passes the inclusion setting. The field names come from the shared
 * SerializedStrings$quarkusjacksonserializer holder.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ScopeMappedClientResource$quarkusjacksonserializer extends StdSerializer {

    public ScopeMappedClientResource$quarkusjacksonserializer() {
        super(ScopeMappedClientResource.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        ScopeMappedClientResource object = (ScopeMappedClientResource) value;
        // The inclusion setting is worked out once per call from the value and the provider, and
        // both fields are checked against it.
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(value, serializers);

        gen.writeStartObject();

        // The getter runs even when its field is then skipped, so any work it does happens
        // regardless of the inclusion setting.
        java.util.stream.Stream availableClientScopeMappings = object.getAvailableClientScopeMappings();
        if (include.shouldSerialize(availableClientScopeMappings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.availableClientScopeMappings);
            // writePOJO hands the Stream back to Jackson, so its content is written by whatever
            // serializer Jackson picks for that runtime type.
            gen.writePOJO(availableClientScopeMappings);
        }

        java.util.stream.Stream clientScopeMappings = object.getClientScopeMappings();
        if (include.shouldSerialize(clientScopeMappings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientScopeMappings);
            gen.writePOJO(clientScopeMappings);
        }

        gen.writeEndObject();
    }
}
