/*
 * Writes a ClientPolicyExecutorRepresentation as a JSON object: configuration first, then the
 * executor provider id under two keys. One include rule, decoded from the object and provider at
 * the start of each call, decides for each value whether its field is written. A skipped value
 * simply leaves its key out, with no placeholder.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ClientPolicyExecutorRepresentation$quarkusjacksonserializer extends StdSerializer {
    public ClientPolicyExecutorRepresentation$quarkusjacksonserializer() {
        super(ClientPolicyExecutorRepresentation.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        ClientPolicyExecutorRepresentation value = (ClientPolicyExecutorRepresentation) o;
        // Decoded before writeStartObject, so every field check in this call uses the same rule.
        JacksonMapperUtil.SerializationInclude override = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        jgen.writeStartObject();

        JsonNode field$configuration = value.getConfiguration();
        if (override.shouldSerialize(field$configuration)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.configuration);
            // writePOJO passes the JsonNode to the generator's codec, which writes the nested
            // tree.
            jgen.writePOJO(field$configuration);
        }

        // The provider id is written under both "executor" and "executorProviderId".
        String field$executorProviderId = value.getExecutorProviderId();
        if (override.shouldSerialize(field$executorProviderId)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.executor);
            jgen.writeString(field$executorProviderId);
        }

        // A fresh read of the same getter, checked on its own, feeds the second key.
        String field$executorProviderId1 = value.getExecutorProviderId();
        if (override.shouldSerialize(field$executorProviderId1)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.executorProviderId);
            jgen.writeString(field$executorProviderId1);
        }

        jgen.writeEndObject();
    }
}
