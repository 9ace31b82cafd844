/*
 * Jackson serializer for RoleByIdResource, which has no properties to write. It writes an empty
 * JSON object, then throws InvalidDefinitionException unless FAIL_ON_EMPTY_BEANS is disabled.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.SimpleType;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class RoleByIdResource$quarkusjacksonserializer extends StdSerializer<RoleByIdResource> {

    public RoleByIdResource$quarkusjacksonserializer() {
        super(RoleByIdResource.class);
    }

    @Override
    public void serialize(RoleByIdResource bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        JacksonMapperUtil.SerializationInclude.decode(bean, provider);
        gen.writeStartObject();
        gen.writeEndObject();
        // With the feature disabled the output is just {}; with it enabled, the empty object has
        // already been written when the exception is thrown.
        if (!provider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            return;
        }
        throw InvalidDefinitionException.from(gen, "No serializer found for class org.keycloak.services.resources.admin.RoleByIdResource and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)",
                SimpleType.constructUnsafe(RoleByIdResource.class));
    }
}
