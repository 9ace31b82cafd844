/*
 * Writes a UserProfileMetadata as a JSON object with at most two fields, attributes and then
 * groups, each kept only when the inclusion rule accepts it; that rule is worked out once per call
 * from the instance and the provider. Both values go through writePOJO, so their contents,
 * including each attribute's metadata, come from serializers the provider resolves at runtime.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class UserProfileMetadata$quarkusjacksonserializer extends StdSerializer {
    public UserProfileMetadata$quarkusjacksonserializer() {
        super(UserProfileMetadata.class);
    }

    @Override
    public void serialize(Object obj, JsonGenerator jgen, SerializerProvider prov) throws IOException {
        var instance = (UserProfileMetadata) obj;
        var inclusion = JacksonMapperUtil.SerializationInclude.decode(instance, prov);
        jgen.writeStartObject();
        {
            var value = instance.getAttributes();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.attributes);
                jgen.writePOJO(value);
            }
        }
        {
            var value = instance.getGroups();
            if (inclusion.shouldSerialize(value)) {
                jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.groups);
                jgen.writePOJO(value);
            }
        }
        jgen.writeEndObject();
    }
}
