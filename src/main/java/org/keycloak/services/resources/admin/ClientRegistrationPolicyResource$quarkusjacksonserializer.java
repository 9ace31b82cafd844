/*
 * Serializes a ClientRegistrationPolicyResource to JSON as an object with at most one field, the
 * stream from getProviders. That field is written only when the inclusion settings accept its
 * value.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.stream.Stream;

public class ClientRegistrationPolicyResource$quarkusjacksonserializer extends StdSerializer {

    public ClientRegistrationPolicyResource$quarkusjacksonserializer() {
        super(ClientRegistrationPolicyResource.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator generator, SerializerProvider provider) throws IOException {
        ClientRegistrationPolicyResource value = (ClientRegistrationPolicyResource) o;
        // The inclusion rules come from the serialized object and the provider's configuration. If
        // shouldSerialize rejects the value, an empty object is written.
        JacksonMapperUtil.SerializationInclude includeInfo = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        generator.writeStartObject();
        Stream providers = value.getProviders();
        if (includeInfo.shouldSerialize(providers)) {
            generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.providers);
            // Jackson's own serializers write the stream, not per-element code here.
            generator.writePOJO(providers);
        }
        generator.writeEndObject();
    }
}
