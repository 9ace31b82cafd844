/*
 * Writes the top-level UPConfig as a JSON object with its attributes list, groups list and
 * unmanaged attribute policy, in that key order, each only when the policy decoded from the object
 * and provider accepts it. The lists go to writePOJO, so every element is written by whatever
 * serializer the codec resolves for its type, such as the UPAttribute and UPGroup serializers in
 * this package.
 */
package org.keycloak.representations.userprofile.config;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.List;

public class UPConfig$quarkusjacksonserializer extends StdSerializer {

    public UPConfig$quarkusjacksonserializer() {
        super(UPConfig.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator gen, SerializerProvider provider) throws IOException {
        UPConfig value = (UPConfig) o;
        SerializationInclude include = SerializationInclude.decode(o, provider);

        gen.writeStartObject();

        List attributes = value.getAttributes();
        if (include.shouldSerialize(attributes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.attributes);
            gen.writePOJO(attributes);
        }

        List groups = value.getGroups();
        if (include.shouldSerialize(groups)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.groups);
            gen.writePOJO(groups);
        }

        // The enum is also written with writePOJO, so its JSON form is whatever the mapper
        // produces for that enum type.
        UPConfig.UnmanagedAttributePolicy unmanagedAttributePolicy = value.getUnmanagedAttributePolicy();
        if (include.shouldSerialize(unmanagedAttributePolicy)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.unmanagedAttributePolicy);
            gen.writePOJO(unmanagedAttributePolicy);
        }
        gen.writeEndObject();
    }
}
