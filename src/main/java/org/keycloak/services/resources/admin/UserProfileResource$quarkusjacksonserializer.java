/*
 * Writes a UserProfileResource to Jackson as a JSON object with up to two fields, configuration
 * and then metadata. Each value is taken from its getter and written only if it passes the
 * inclusion setting, which is decoded once per call. Field names come from
 * SerializedStrings$quarkusjacksonserializer.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class UserProfileResource$quarkusjacksonserializer extends StdSerializer {

    public UserProfileResource$quarkusjacksonserializer() {
        super(UserProfileResource.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        UserProfileResource object = (UserProfileResource) value;
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(value, serializers);

        gen.writeStartObject();

        org.keycloak.representations.userprofile.config.UPConfig configuration = object.getConfiguration();
        if (include.shouldSerialize(configuration)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.configuration);
            // writePOJO leaves the UPConfig content to whichever serializer Jackson resolves for
            // its runtime type.
            gen.writePOJO(configuration);
        }

        // getMetadata runs even when configuration was skipped, because the two fields are checked
        // independently.
        org.keycloak.representations.idm.UserProfileMetadata metadata = object.getMetadata();
        if (include.shouldSerialize(metadata)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.metadata);
            gen.writePOJO(metadata);
        }

        gen.writeEndObject();
    }
}
