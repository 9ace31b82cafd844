/*
 * Serializes a ClientScopeEvaluateResource that has no properties. It always writes an empty JSON
 * object and then applies Jackson's empty-bean rule. When FAIL_ON_EMPTY_BEANS is disabled, the {}
 * is the whole result. When it is enabled, an InvalidDefinitionException is thrown after the empty
 * object has already been written.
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

public class ClientScopeEvaluateResource$quarkusjacksonserializer extends StdSerializer {

    public ClientScopeEvaluateResource$quarkusjacksonserializer(){
        super(ClientScopeEvaluateResource.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        ClientScopeEvaluateResource bean = (ClientScopeEvaluateResource) value;
        // The decoded include policy is not kept, because no fields follow that it could filter.
        JacksonMapperUtil.SerializationInclude.decode(value, provider);
        gen.writeStartObject();
        gen.writeEndObject();
        // This check runs only after writeEndObject, so the generator already holds {} when the
        // exception is thrown.
        if (!provider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            return;
        }
        // constructUnsafe builds the JavaType directly from the class, and the exception uses it
        // to name the type that failed.
        SimpleType beanType = SimpleType.constructUnsafe(ClientScopeEvaluateResource.class);
        throw InvalidDefinitionException.from(gen,  "No serializer found for class org.keycloak.services.resources.admin.ClientScopeEvaluateResource and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)", beanType);
    };
}
