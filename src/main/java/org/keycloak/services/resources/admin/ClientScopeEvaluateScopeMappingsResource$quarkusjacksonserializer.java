/*
 * Writes a ClientScopeEvaluateScopeMappingsResource as a JSON object. It fills the object from two
 * Stream getters, granted and not granted scope mappings, and writes each as a field only when the
 * include policy from the provider accepts it. The field names are constants on
 * SerializedStrings$quarkusjacksonserializer. Each stream goes to writePOJO, so the generator's
 * codec serializes its elements.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.stream.Stream;

public class ClientScopeEvaluateScopeMappingsResource$quarkusjacksonserializer extends StdSerializer {

    public ClientScopeEvaluateScopeMappingsResource$quarkusjacksonserializer(){
        super(ClientScopeEvaluateScopeMappingsResource.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        ClientScopeEvaluateScopeMappingsResource bean = (ClientScopeEvaluateScopeMappingsResource) value;
        // Decoded once per call, so both streams are tested against the same inclusion rule.
        JacksonMapperUtil.SerializationInclude inc = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        gen.writeStartObject();
        Stream grantedScopeMappings = bean.getGrantedScopeMappings();
        // getGrantedScopeMappings runs before this check, so the stream is built even when the
        // field is then left out.
        if(inc.shouldSerialize(grantedScopeMappings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.grantedScopeMappings);
            gen.writePOJO(grantedScopeMappings);
        }
        Stream notGrantedScopeMappings = bean.getNotGrantedScopeMappings();
        // The same rule applies here. Leaving out one field does not affect the other, so the
        // object may hold one field, both, or none.
        if(inc.shouldSerialize(notGrantedScopeMappings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.notGrantedScopeMappings);
            gen.writePOJO(notGrantedScopeMappings);
        }
        gen.writeEndObject();
    };
}
