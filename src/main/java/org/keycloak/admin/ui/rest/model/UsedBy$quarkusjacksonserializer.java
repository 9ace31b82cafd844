/*
 * Writes a UsedBy as a JSON object with its type field and then its values field. For each field,
 * the inclusion setting decoded from the provider decides whether it is written, so a null type or
 * list may be left out. Values that are written go to writePOJO, which lets the generator's codec
 * serialize the enum constant and the list of strings.
 */
package org.keycloak.admin.ui.rest.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class UsedBy$quarkusjacksonserializer extends StdSerializer {
public UsedBy$quarkusjacksonserializer() {    super(UsedBy.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    UsedBy _loadedValue = (UsedBy) value;
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    UsedBy.UsedByType type = _loadedValue.getType();
    if (_defaultInclusion.shouldSerialize(type)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.type);
        jgen.writePOJO(type);
    }
    List<String> values = _loadedValue.getValues();
    if (_defaultInclusion.shouldSerialize(values)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.values);
        jgen.writePOJO(values);
    }
    jgen.writeEndObject();
}
}
