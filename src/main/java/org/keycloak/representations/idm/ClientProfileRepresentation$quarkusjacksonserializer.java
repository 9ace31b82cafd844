/*
 * Writes a ClientProfileRepresentation as a JSON object with its two strings and its executor list
 * in a fixed order. Each key is written only when the include rule decoded at the start of the
 * call allows its value.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class ClientProfileRepresentation$quarkusjacksonserializer extends StdSerializer {
    public ClientProfileRepresentation$quarkusjacksonserializer() {
        super(ClientProfileRepresentation.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        ClientProfileRepresentation value = (ClientProfileRepresentation) o;
        JacksonMapperUtil.SerializationInclude override = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        jgen.writeStartObject();

        String field$description = value.getDescription();
        if (override.shouldSerialize(field$description)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
            jgen.writeString(field$description);
        }

        List<ClientPolicyExecutorRepresentation> field$executors = value.getExecutors();
        if (override.shouldSerialize(field$executors)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.executors);
            // The executor list is handed to the generator's codec, so each
            // ClientPolicyExecutorRepresentation inside is written by whatever serializer the
            // mapper has registered for that type.
            jgen.writePOJO(field$executors);
        }

        String field$name = value.getName();
        if (override.shouldSerialize(field$name)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            jgen.writeString(field$name);
        }

        // Closes the object opened at the start; this runs even when every field was skipped,
        // giving {}.
        jgen.writeEndObject();
    }
}
