/*
 * Serializes a ParEndpoint as {} because none of its state is written. Once the object is closed,
 * FAIL_ON_EMPTY_BEANS on the provider decides the result: disabled returns normally, and enabled
 * throws InvalidDefinitionException naming ParEndpoint.
 */
package org.keycloak.protocol.oidc.par.endpoints;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.SimpleType;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ParEndpoint$quarkusjacksonserializer extends StdSerializer {

    public ParEndpoint$quarkusjacksonserializer() {
        super(ParEndpoint.class);
    }

    @Override
    public void serialize(final Object value, final JsonGenerator gen, final SerializerProvider provider) throws IOException {
        final ParEndpoint valueCasted = (ParEndpoint) value;
        
        JacksonMapperUtil.SerializationInclude.decode(value, provider);
        // Output is produced before the check, so {} is already written when the exception is
        // raised.
        gen.writeStartObject();
        gen.writeEndObject();
        if (!provider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            return;
        }
        throw InvalidDefinitionException.from(gen,
                "No serializer found for class org.keycloak.protocol.oidc.par.endpoints.ParEndpoint and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)",
                SimpleType.constructUnsafe(ParEndpoint.class));
    }

}
