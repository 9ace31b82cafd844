/*
 * Writes a WorkflowConcurrencyRepresentation as a JSON object with the keys cancel-in-progress and
 * then restart-in-progress. The key names come from the shared SerializedStrings constants. Each
 * property is written only when the inclusion rule decoded from the value and provider accepts its
 * value.
 */
package org.keycloak.representations.workflows;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class WorkflowConcurrencyRepresentation$quarkusjacksonserializer extends StdSerializer {
public WorkflowConcurrencyRepresentation$quarkusjacksonserializer() {    super(WorkflowConcurrencyRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    WorkflowConcurrencyRepresentation _loadedValue = (WorkflowConcurrencyRepresentation) value;
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    // The start and end of the object are written unconditionally, so an object whose properties
    // are all filtered out still produces {}.
    jgen.writeStartObject();
    String cancelInProgress = _loadedValue.getCancelInProgress();
    String cancelInProgress$Converted = cancelInProgress;
    if (_defaultInclusion.shouldSerialize(cancelInProgress$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.cancel_in_progress);
        jgen.writeString(cancelInProgress$Converted);
    }
    String restartInProgress = _loadedValue.getRestartInProgress();
    String restartInProgress$Converted = restartInProgress;
    if (_defaultInclusion.shouldSerialize(restartInProgress$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.restart_in_progress);
        jgen.writeString(restartInProgress$Converted);
    }
    jgen.writeEndObject();
}
}
