/*
 * Writes an IdentityProviderMapperRepresentation as a JSON object with up to five properties,
 * emitted in alphabetical order of name. The inclusion policy is worked out once per object from
 * the value and provider. Each property's value is then checked against that policy before its
 * name and value are written. Property names come from shared constants in
 * SerializedStrings$quarkusjacksonserializer, and the other serializers in the package use the
 * same constants.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;

public class IdentityProviderMapperRepresentation$quarkusjacksonserializer extends StdSerializer {

    public IdentityProviderMapperRepresentation$quarkusjacksonserializer() {
        super(IdentityProviderMapperRepresentation.class);
    }

    @Override
    public void serialize(Object value2, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // Any other type passed in fails here with a ClassCastException before anything is
        // written.
        IdentityProviderMapperRepresentation value = (IdentityProviderMapperRepresentation) value2;
        JacksonMapperUtil.SerializationInclude serInclude = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        jgen.writeStartObject();
        Map config = value.getConfig();
        if (serInclude.shouldSerialize(config)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.config);
            // writePOJO hands the map back to the provider, so its keys and values are written by
            // the provider's usual map serializer.
            jgen.writePOJO(config);
        }
        String id = value.getId();
        if (serInclude.shouldSerialize(id)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
            // If the policy lets a null string through, writeString emits a JSON null for it.
            jgen.writeString(id);
        }
        String identityProviderAlias = value.getIdentityProviderAlias();
        if (serInclude.shouldSerialize(identityProviderAlias)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.identityProviderAlias);
            jgen.writeString(identityProviderAlias);
        }
        String identityProviderMapper = value.getIdentityProviderMapper();
        if (serInclude.shouldSerialize(identityProviderMapper)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.identityProviderMapper);
            jgen.writeString(identityProviderMapper);
        }
        String name = value.getName();
        if (serInclude.shouldSerialize(name)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            jgen.writeString(name);
        }
        jgen.writeEndObject();
    }
}
