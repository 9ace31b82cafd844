/*
 * Writes a GlobalRequestResult as a JSON object with up to two fields, failedRequests followed by
 * successRequests, through a Jackson StdSerializer. Field names come from the package's
 * SerializedStrings holder. Whether each list is written is decided by the SerializationInclude
 * that Quarkus decodes from the value and the provider. The list contents are handed back to
 * Jackson through writePOJO.
 */
package org.keycloak.representations.adapters.action;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class GlobalRequestResult$quarkusjacksonserializer extends StdSerializer {

    public GlobalRequestResult$quarkusjacksonserializer() {
        super(GlobalRequestResult.class);
    }


    @Override
    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        GlobalRequestResult result = (GlobalRequestResult) value;
        // Decoded once per call and reused for both fields, so both lists follow the same
        // inclusion setting.
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude
                .decode(value, provider);
        generator.writeStartObject();
        {
            List failedRequests = result.getFailedRequests();
            if (include.shouldSerialize(failedRequests)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.failedRequests);
                generator.writePOJO(failedRequests);
            }
        }
        {
            List successRequests = result.getSuccessRequests();
            if (include.shouldSerialize(successRequests)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.successRequests);
                generator.writePOJO(successRequests);
            }
        }
        generator.writeEndObject();

    }
}
