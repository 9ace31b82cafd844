/*
 * Writes a WorkflowStateRepresentation as a JSON object with a single errors field, written only
 * when the inclusion setting decoded from the provider allows the list's value.
 */
package org.keycloak.representations.workflows;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class WorkflowStateRepresentation$quarkusjacksonserializer extends StdSerializer {
public WorkflowStateRepresentation$quarkusjacksonserializer() {    super(WorkflowStateRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    WorkflowStateRepresentation _loadedValue = (WorkflowStateRepresentation) value;
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    List<String> errors = _loadedValue.getErrors();
    if (_defaultInclusion.shouldSerialize(errors)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.errors);
        // writePOJO hands the list to the generator's codec, which does the actual serialization
        // of its elements.
        jgen.writePOJO(errors);
    }
    jgen.writeEndObject();
}
}
