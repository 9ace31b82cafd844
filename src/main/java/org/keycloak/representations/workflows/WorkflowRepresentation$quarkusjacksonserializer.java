/*
 * Writes a WorkflowRepresentation as a single JSON object with properties in a fixed order:
 * concurrency, if, enabled, id, name, on, schedule, state, steps. Before a property's name is
 * written, its value must pass the inclusion rule decoded from the value and provider; the name
 * itself comes from the shared SerializedStrings constants. Scalars are written directly. Nested
 * objects and the step list go through writePOJO, which hands them to the serializers configured
 * for their types.
 */
package org.keycloak.representations.workflows;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class WorkflowRepresentation$quarkusjacksonserializer extends StdSerializer {
public WorkflowRepresentation$quarkusjacksonserializer() {    super(WorkflowRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    WorkflowRepresentation _loadedValue = (WorkflowRepresentation) value;
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    WorkflowConcurrencyRepresentation concurrency = _loadedValue.getConcurrency();
    if (_defaultInclusion.shouldSerialize(concurrency)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.concurrency);
        jgen.writePOJO(concurrency);
    }
    String conditions = _loadedValue.getConditions();
    String conditions$Converted = conditions;
    if (_defaultInclusion.shouldSerialize(conditions$Converted)) {
        // The conditions property goes out under the key if, the same key the deserializer
        // matches.
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer._if);
        jgen.writeString(conditions$Converted);
    }
    Boolean enabled = _loadedValue.getEnabled();
    if (_defaultInclusion.shouldSerialize(enabled)) {
        // writeBoolean takes a primitive, so unboxing a null Boolean would throw. This check omits
        // the key whenever enabled is null, even if the inclusion rule would keep nulls.
        if (enabled != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.enabled);
            jgen.writeBoolean(enabled);
        }
    }
    String id = _loadedValue.getId();
    String id$Converted = id;
    if (_defaultInclusion.shouldSerialize(id$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
        jgen.writeString(id$Converted);
    }
    String name = _loadedValue.getName();
    String name$Converted = name;
    if (_defaultInclusion.shouldSerialize(name$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
        jgen.writeString(name$Converted);
    }
    String on = _loadedValue.getOn();
    String on$Converted = on;
    if (_defaultInclusion.shouldSerialize(on$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.on);
        jgen.writeString(on$Converted);
    }
    WorkflowScheduleRepresentation schedule = _loadedValue.getSchedule();
    if (_defaultInclusion.shouldSerialize(schedule)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.schedule);
        jgen.writePOJO(schedule);
    }
    WorkflowStateRepresentation state = _loadedValue.getState();
    if (_defaultInclusion.shouldSerialize(state)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.state);
        jgen.writePOJO(state);
    }
    List<WorkflowStepRepresentation> steps = _loadedValue.getSteps();
    if (_defaultInclusion.shouldSerialize(steps)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.steps);
        // The whole list is handed over at once, and each step's shape is decided by the
        // serializer for WorkflowStepRepresentation. An accepted empty list is written as [].
        jgen.writePOJO(steps);
    }
    jgen.writeEndObject();
}
}
