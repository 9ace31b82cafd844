/*
 * Writes a ClientPolicyConditionRepresentation as a JSON object for Jackson, field by field in a
 * fixed order. One include rule is decoded per call and gates every field. The provider id is read
 * and written twice, under two keys.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ClientPolicyConditionRepresentation$quarkusjacksonserializer extends StdSerializer {
    public ClientPolicyConditionRepresentation$quarkusjacksonserializer() {
        // Passing the class records it as this serializer's handled type. serialize casts its
        // argument to that class and throws ClassCastException for anything else.
        super(ClientPolicyConditionRepresentation.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        ClientPolicyConditionRepresentation value = (ClientPolicyConditionRepresentation) o;
        JacksonMapperUtil.SerializationInclude override = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        jgen.writeStartObject();

        // The provider id is written under both "condition" and "conditionProviderId".
        String field$conditionProviderId = value.getConditionProviderId();
        if (override.shouldSerialize(field$conditionProviderId)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.condition);
            jgen.writeString(field$conditionProviderId);
        }

        JsonNode field$configuration = value.getConfiguration();
        if (override.shouldSerialize(field$configuration)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.configuration);
            // The JsonNode is handed to the generator's codec rather than written inline, so the
            // codec writes the whole nested tree.
            jgen.writePOJO(field$configuration);
        }

        // The getter is read a second time and checked separately, so this key comes after
        // configuration rather than next to condition.
        String field$conditionProviderId1 = value.getConditionProviderId();
        if (override.shouldSerialize(field$conditionProviderId1)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.conditionProviderId);
            jgen.writeString(field$conditionProviderId1);
        }

        jgen.writeEndObject();
    }
}
