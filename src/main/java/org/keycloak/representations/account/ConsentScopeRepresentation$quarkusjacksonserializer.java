/*
 * Writes a ConsentScopeRepresentation as a JSON object with displayText, id and name, in that
 * order, each as a JSON string. A field is written only when the inclusion rule decoded from the
 * provider accepts its value, so that rule decides whether null strings appear. Member names come
 * from the shared SerializedString constants.
 */
package org.keycloak.representations.account;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ConsentScopeRepresentation$quarkusjacksonserializer extends StdSerializer {
public ConsentScopeRepresentation$quarkusjacksonserializer() {    super(ConsentScopeRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    ConsentScopeRepresentation _loadedValue = (ConsentScopeRepresentation) value;
    // Computed once from the value and the provider, and reused for all three fields.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    String displayText = _loadedValue.getDisplayText();
    // The $Converted variable holds the same reference, so the string is written unchanged.
    String displayText$Converted = displayText;
    if (_defaultInclusion.shouldSerialize(displayText$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.displayText);
        jgen.writeString(displayText$Converted);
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
    jgen.writeEndObject();
}
}
