/*
 * Writes a ClientPolicyRepresentation as a JSON object in a fixed field order. Strings are written
 * directly and the two lists are handed to the generator's codec. The include rule decoded at the
 * start of each call decides for each value whether its key appears, and the boolean flag also
 * needs a non-null value.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class ClientPolicyRepresentation$quarkusjacksonserializer extends StdSerializer {
    public ClientPolicyRepresentation$quarkusjacksonserializer() {
        super(ClientPolicyRepresentation.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        ClientPolicyRepresentation value = (ClientPolicyRepresentation) o;
        JacksonMapperUtil.SerializationInclude override = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        jgen.writeStartObject();

        List<ClientPolicyConditionRepresentation> field$conditions = value.getConditions();
        if (override.shouldSerialize(field$conditions)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.conditions);
            // The list of condition objects goes through the codec, so each element is written by
            // the serializer the mapper holds for its type.
            jgen.writePOJO(field$conditions);
        }

        String field$description = value.getDescription();
        if (override.shouldSerialize(field$description)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
            jgen.writeString(field$description);
        }

        String field$name = value.getName();
        if (override.shouldSerialize(field$name)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            jgen.writeString(field$name);
        }

        List<String> field$profiles = value.getProfiles();
        if (override.shouldSerialize(field$profiles)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.profiles);
            jgen.writePOJO(field$profiles);
        }

        Boolean field$enabled = value.isEnabled();
        // The null check guards writeBoolean, which takes a primitive and would throw
        // NullPointerException on unboxing. A null enabled is left out even when the include rule
        // would keep nulls.
        if (override.shouldSerialize(field$enabled) && field$enabled != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.enabled);
            jgen.writeBoolean(field$enabled);
        }

        jgen.writeEndObject();
    }
}
