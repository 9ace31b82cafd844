/*
 * Writes a ResourcesService to JSON through Jackson as an object with at most one field,
 * pendingRequests, whose value is the Response from getPendingRequests. Inclusion rules decoded
 * from the provider decide whether that field is written, so an excluded value gives an empty
 * object {}.
 */
package org.keycloak.services.resources.account.resources;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import jakarta.ws.rs.core.Response;

import java.io.IOException;

public class ResourcesService$quarkusjacksonserializer extends StdSerializer {

    public ResourcesService$quarkusjacksonserializer() {
        // Registers ResourcesService with StdSerializer as the type this serializer handles.
        super(ResourcesService.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator generator, SerializerProvider serializerProvider) throws IOException {
        ResourcesService bean = (ResourcesService)value;
        // The inclusion setting is decoded once from the value and provider, and the property
        // check below uses it.
        JacksonMapperUtil.SerializationInclude SI = JacksonMapperUtil.SerializationInclude.decode(value, serializerProvider);
        generator.writeStartObject();
        // getPendingRequests runs on every serialization, even when its result is then left out.
        Response pendingRequests = bean.getPendingRequests();
        if (SI.shouldSerialize(pendingRequests)) {
            generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.pendingRequests);
            // writePOJO hands the Response to the generator's codec, so the nested JSON shape
            // comes from how that codec serializes Response.
            generator.writePOJO(pendingRequests);
        }
        generator.writeEndObject();
    }
}
