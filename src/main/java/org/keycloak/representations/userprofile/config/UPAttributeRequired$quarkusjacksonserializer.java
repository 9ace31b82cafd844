/*
 * Writes a UPAttributeRequired as a JSON object with its roles and scopes sets, in that order,
 * each passed to writePOJO only when the decoded inclusion policy accepts it.
 */
package org.keycloak.representations.userprofile.config;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.Set;

public class UPAttributeRequired$quarkusjacksonserializer extends StdSerializer {

    public UPAttributeRequired$quarkusjacksonserializer() {
        super(UPAttributeRequired.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator gen, SerializerProvider provider) throws IOException {
        UPAttributeRequired value = (UPAttributeRequired) o;
        SerializationInclude include = SerializationInclude.decode(o, provider);

        gen.writeStartObject();

        Set roles = value.getRoles();
        if (include.shouldSerialize(roles)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.roles);
            gen.writePOJO(roles);
        }

        // The scopes key is the same constant the UPAttributeSelector serializer uses, so both
        // types emit an identical field name; if the policy rejects roles, the object holds at
        // most scopes, and rejecting both yields {}.
        Set scopes = value.getScopes();
        if (include.shouldSerialize(scopes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.scopes);
            gen.writePOJO(scopes);
        }
        gen.writeEndObject();
    }
}
