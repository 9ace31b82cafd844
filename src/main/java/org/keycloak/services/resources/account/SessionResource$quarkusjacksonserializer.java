/*
 * Serializes a SessionResource, which has no properties to write, as an empty JSON object. After
 * writing the object it checks SerializationFeature.FAIL_ON_EMPTY_BEANS. When the feature is off,
 * the empty object is the result. When it is on, an InvalidDefinitionException reports that no
 * properties were found.
 */
package org.keycloak.services.resources.account;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.SimpleType;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class SessionResource$quarkusjacksonserializer extends StdSerializer {
    public SessionResource$quarkusjacksonserializer() {
        super(SessionResource.class);
    }

    public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        SessionResource bean = (SessionResource) value;
        // The decoded inclusion rule is not kept, because there are no fields for it to filter.
        JacksonMapperUtil.SerializationInclude.decode(value, provider);
        gen.writeStartObject();
        gen.writeEndObject();
        // The check comes after the braces are written, so with the feature enabled the generator
        // already holds an empty object when the exception is thrown.
        if (!provider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS))
            return;
        // The exception carries the SessionResource type, so the error names the class that had no
        // properties.
        throw InvalidDefinitionException.from(gen,
            "No serializer found for class org.keycloak.services.resources.account.SessionResource "
            + "and no properties discovered to create BeanSerializer (to avoid exception, disable "
            + "SerializationFeature.FAIL_ON_EMPTY_BEANS)", (JavaType) SimpleType.constructUnsafe(SessionResource.class));
    }
}
