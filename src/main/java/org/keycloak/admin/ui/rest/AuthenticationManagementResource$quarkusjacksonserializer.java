/*
 * Writes an AuthenticationManagementResource as a JSON object with a single requiredActions field.
 * The field is skipped when the provider's inclusion rule rejects the value. Reading the field
 * calls getRequiredActions, which runs the view-realm permission check and reads the realm's
 * required actions.
 */
package org.keycloak.admin.ui.rest;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.stream.Stream;

public class AuthenticationManagementResource$quarkusjacksonserializer extends StdSerializer<AuthenticationManagementResource> {

    public AuthenticationManagementResource$quarkusjacksonserializer() {
        super(AuthenticationManagementResource.class);
    }

    @Override
    public void serialize(AuthenticationManagementResource bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(bean, provider);
        gen.writeStartObject();
        // The stream is obtained once and passed both to the inclusion test and to writePOJO.
        Stream requiredActions = bean.getRequiredActions();
        if (include.shouldSerialize(requiredActions)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.requiredActions);
            gen.writePOJO(requiredActions);
        }
        gen.writeEndObject();
    }
}
