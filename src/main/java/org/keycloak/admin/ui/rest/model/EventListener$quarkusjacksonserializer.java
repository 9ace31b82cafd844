/*
 * Writes an EventListener as a JSON object that holds only id. The field is omitted when the
 * inclusion rule decoded from the value and provider rejects it, so under a non-null rule a
 * missing id gives the empty object {}.
 */
package org.keycloak.admin.ui.rest.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class EventListener$quarkusjacksonserializer extends StdSerializer {
/**
 * Passing EventListener.class sets the type Jackson reports this serializer as handling.
 */
public EventListener$quarkusjacksonserializer() {    super(EventListener.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    EventListener _loadedValue = (EventListener) value;
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    String id = _loadedValue.getId();
    String id$Converted = id;
    if (_defaultInclusion.shouldSerialize(id$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
        jgen.writeString(id$Converted);
    }
    jgen.writeEndObject();
}
}
