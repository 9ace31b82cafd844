/*
 * Writes a WorkflowScheduleRepresentation as a JSON object with its after field and then its batch
 * size field. Whether each value is written is decided per value by the inclusion setting decoded
 * from the provider at the start.
 */
package org.keycloak.representations.workflows;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class WorkflowScheduleRepresentation$quarkusjacksonserializer extends StdSerializer {
public WorkflowScheduleRepresentation$quarkusjacksonserializer() {    super(WorkflowScheduleRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    WorkflowScheduleRepresentation _loadedValue = (WorkflowScheduleRepresentation) value;
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    String after = _loadedValue.getAfter();
    String after$Converted = after;
    if (_defaultInclusion.shouldSerialize(after$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.after);
        jgen.writeString(after$Converted);
    }
    Integer batchSize = _loadedValue.getBatchSize();
    // The batch size needs both the inclusion check and a non-null value, so a null batch size is
    // never written, even when the inclusion would allow nulls.
    if (_defaultInclusion.shouldSerialize(batchSize)) {
        if (batchSize != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.batch_size);
            jgen.writeNumber(batchSize);
        }
    }
    jgen.writeEndObject();
}
}
