/*
 * Writes a UserResource as a JSON object of up to six fields. Each value is read from a bean
 * getter and written only when the include policy, decoded from the bean and the provider, allows
 * that value. Field names come from constants in SerializedStrings$quarkusjacksonserializer.
 * Values are passed to the generator as POJOs, so their own serializers render them.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;
import java.util.stream.Stream;

public class UserResource$quarkusjacksonserializer extends StdSerializer<UserResource> {

    public UserResource$quarkusjacksonserializer() {
        super(UserResource.class);
    }

    @Override
    public void serialize(UserResource bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // The policy is decoded once per bean and consulted for every field, so one rule governs
        // the whole object.
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(bean, provider);
        gen.writeStartObject();
        // Each getter call runs the resource method itself, so serializing the bean carries out
        // whatever those methods do.
        Stream configuredUserStorageCredentialTypes = bean.getConfiguredUserStorageCredentialTypes();
        if (include.shouldSerialize(configuredUserStorageCredentialTypes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.configuredUserStorageCredentialTypes);
            gen.writePOJO(configuredUserStorageCredentialTypes);
        }
        Stream consents = bean.getConsents();
        if (include.shouldSerialize(consents)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.consents);
            gen.writePOJO(consents);
        }
        Stream federatedIdentity = bean.getFederatedIdentity();
        if (include.shouldSerialize(federatedIdentity)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.federatedIdentity);
            gen.writePOJO(federatedIdentity);
        }
        RoleMapperResource roleMappings = bean.getRoleMappings();
        if (include.shouldSerialize(roleMappings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.roleMappings);
            gen.writePOJO(roleMappings);
        }
        Stream sessions = bean.getSessions();
        if (include.shouldSerialize(sessions)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.sessions);
            gen.writePOJO(sessions);
        }
        Map unmanagedAttributes = bean.getUnmanagedAttributes();
        if (include.shouldSerialize(unmanagedAttributes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.unmanagedAttributes);
            gen.writePOJO(unmanagedAttributes);
        }
        // Only fields that pass shouldSerialize appear; when none pass, the output is the empty
        // object {}.
        gen.writeEndObject();
    }
}
