/*
 * Writes every ClientRepresentation of this package as an empty JSON object {}, since no property
 * is read from it.
 */
package org.keycloak.representations.admin.v2;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ClientRepresentation$quarkusjacksonserializer extends StdSerializer {

    public ClientRepresentation$quarkusjacksonserializer() {
        super(ClientRepresentation.class);
    }


    @Override
    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        // A value of any other type still fails here with a ClassCastException.
        ClientRepresentation representation = (ClientRepresentation) value;
        // The decoded inclusion setting is not kept, because there are no fields to filter.
        JacksonMapperUtil.SerializationInclude.decode(value, provider);
        generator.writeStartObject();
        generator.writeEndObject();

    }
}
