/*
 * Writes a ClientRegistrationService, which has no serialized properties, as an empty JSON object.
 * It then applies Jackson's FAIL_ON_EMPTY_BEANS setting: when the feature is off, the empty object
 * stands, and when it is on, an InvalidDefinitionException is thrown.
 */
package org.keycloak.services.clientregistration;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.SimpleType;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;

public class ClientRegistrationService$quarkusjacksonserializer extends StdSerializer {
    public ClientRegistrationService$quarkusjacksonserializer() {
        super(ClientRegistrationService.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator gen, SerializerProvider serializerProvider) throws IOException {
        ClientRegistrationService value = (ClientRegistrationService) o;
        // The decoded inclusion rule is discarded because there are no properties to filter.
        SerializationInclude.decode(o, serializerProvider);
        gen.writeStartObject();
        // The object is closed before the feature check, so both braces are already written by the
        // time the exception is thrown.
        gen.writeEndObject();
        if (!serializerProvider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            return;
        } else {
            throw InvalidDefinitionException.from(gen, "No serializer found for class org.keycloak.services.clientregistration.ClientRegistrationService and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)", SimpleType.constructUnsafe(ClientRegistrationService.class));
        }
    }
}
