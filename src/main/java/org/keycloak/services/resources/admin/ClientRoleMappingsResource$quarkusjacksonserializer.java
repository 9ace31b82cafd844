/*
 * Writes a ClientRoleMappingsResource as a JSON object by calling its two Stream getters and
 * writing each one as a field only when the include policy from the provider accepts it. The field
 * names come from constants on SerializedStrings$quarkusjacksonserializer. Each stream is passed
 * to writePOJO, so the generator's codec serializes its elements.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.stream.Stream;

public class ClientRoleMappingsResource$quarkusjacksonserializer extends StdSerializer {

    public ClientRoleMappingsResource$quarkusjacksonserializer(){
        super(ClientRoleMappingsResource.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        ClientRoleMappingsResource bean = (ClientRoleMappingsResource) value;
        // Decoded once per call, so both fields are tested against the same inclusion rule for
        // this value and provider.
        JacksonMapperUtil.SerializationInclude inc = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        gen.writeStartObject();
        Stream availableClientRoleMappings = bean.getAvailableClientRoleMappings();
        // Each getter runs before the check, so the stream is built even when it is then left out.
        // A rejected value loses both its key and its value.
        if(inc.shouldSerialize(availableClientRoleMappings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.availableClientRoleMappings);
            gen.writePOJO(availableClientRoleMappings);
        }
        Stream clientRoleMappings = bean.getClientRoleMappings();
        if(inc.shouldSerialize(clientRoleMappings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientRoleMappings);
            gen.writePOJO(clientRoleMappings);
        }
        // The object is always closed, even when no field passed the check, in which case the
        // output is {}.
        gen.writeEndObject();
    };
}
