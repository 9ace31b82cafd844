/*
 * Writes a ClientScopesResource as a JSON object with at most one field. That field holds the
 * Stream from getClientScopes, and it is written only when the include policy from the provider
 * accepts it. The stream goes to writePOJO, so the generator's codec serializes its elements.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.stream.Stream;

public class ClientScopesResource$quarkusjacksonserializer extends StdSerializer {

    public ClientScopesResource$quarkusjacksonserializer(){
        super(ClientScopesResource.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        ClientScopesResource bean = (ClientScopesResource) value;
        JacksonMapperUtil.SerializationInclude inc = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        gen.writeStartObject();
        Stream clientScopes = bean.getClientScopes();
        // When the policy rejects the stream, nothing is written between the braces and the output
        // is {}.
        if(inc.shouldSerialize(clientScopes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientScopes);
            gen.writePOJO(clientScopes);
        }
        gen.writeEndObject();
    };
}
