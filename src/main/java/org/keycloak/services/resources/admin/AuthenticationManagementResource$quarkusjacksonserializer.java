/*
 * Writes an AuthenticationManagementResource as one JSON object with up to eight properties, each
 * read from a getter. serialize resolves an inclusion rule for the object first. Then, in a fixed
 * order, it writes each accepted value under a name taken from
 * SerializedStrings$quarkusjacksonserializer and drops each rejected one. The class keeps no state
 * between calls, so one instance can serve any number of objects.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class AuthenticationManagementResource$quarkusjacksonserializer extends StdSerializer<AuthenticationManagementResource> {

    /**
     * Registers AuthenticationManagementResource with StdSerializer as the type this serializer
     * handles.
     */
    public AuthenticationManagementResource$quarkusjacksonserializer() {
        super(AuthenticationManagementResource.class);
    }

    @Override
    public void serialize(AuthenticationManagementResource t, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The rule is decided once per object and reused for all eight properties. For example, if
        // it excludes nulls, a null from getFlows leaves that property out rather than writing
        // null.
        JacksonMapperUtil.SerializationInclude serialization = JacksonMapperUtil.SerializationInclude.decode(t, serializerProvider);
        jsonGenerator.writeStartObject();
        {
            // The getter runs before the check, so it is called even when its property is skipped.
            // Each block keeps its value in its own scope.
            Object value = t.getAuthenticatorProviders();
            // The name is written only after the value passes, so a skipped property leaves no
            // orphan field name behind.
            if (serialization.shouldSerialize(value)) {
                // The cast through Object selects the writeFieldName overload that takes a
                // prepared SerializableString.
                jsonGenerator.writeFieldName((SerializableString) (Object) SerializedStrings$quarkusjacksonserializer.authenticatorProviders);
                // writePOJO passes the value to the generator's codec, which picks a serializer by
                // the value's runtime type.
                jsonGenerator.writePOJO(value);
            }
        }
        {
            Object value = t.getClientAuthenticatorProviders();
            if (serialization.shouldSerialize(value)) {
                jsonGenerator.writeFieldName((SerializableString) (Object) SerializedStrings$quarkusjacksonserializer.clientAuthenticatorProviders);
                jsonGenerator.writePOJO(value);
            }
        }
        {
            Object value = t.getFlows();
            if (serialization.shouldSerialize(value)) {
                jsonGenerator.writeFieldName((SerializableString) (Object) SerializedStrings$quarkusjacksonserializer.flows);
                jsonGenerator.writePOJO(value);
            }
        }
        {
            Object value = t.getFormActionProviders();
            if (serialization.shouldSerialize(value)) {
                jsonGenerator.writeFieldName((SerializableString) (Object) SerializedStrings$quarkusjacksonserializer.formActionProviders);
                jsonGenerator.writePOJO(value);
            }
        }
        {
            Object value = t.getFormProviders();
            if (serialization.shouldSerialize(value)) {
                jsonGenerator.writeFieldName((SerializableString) (Object) SerializedStrings$quarkusjacksonserializer.formProviders);
                jsonGenerator.writePOJO(value);
            }
        }
        {
            Object value = t.getPerClientConfigDescription();
            if (serialization.shouldSerialize(value)) {
                jsonGenerator.writeFieldName((SerializableString) (Object) SerializedStrings$quarkusjacksonserializer.perClientConfigDescription);
                jsonGenerator.writePOJO(value);
            }
        }
        {
            Object value = t.getRequiredActions();
            if (serialization.shouldSerialize(value)) {
                jsonGenerator.writeFieldName((SerializableString) (Object) SerializedStrings$quarkusjacksonserializer.requiredActions);
                jsonGenerator.writePOJO(value);
            }
        }
        {
            Object value = t.getUnregisteredRequiredActions();
            if (serialization.shouldSerialize(value)) {
                jsonGenerator.writeFieldName((SerializableString) (Object) SerializedStrings$quarkusjacksonserializer.unregisteredRequiredActions);
                jsonGenerator.writePOJO(value);
            }
        }
        // Closes the object; properties come out in the same order as the blocks above.
        jsonGenerator.writeEndObject();
    }
}
