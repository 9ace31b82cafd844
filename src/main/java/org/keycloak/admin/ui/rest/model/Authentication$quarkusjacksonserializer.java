/*
 * Writes an Authentication as a JSON object with its fields in the order alias, builtIn,
 * description, id, usedBy. Each value is read through its getter and written only when the
 * inclusion rule that JacksonMapperUtil decodes from the value and provider allows it; under a
 * non-null rule, for example, a null description is left out. Field names come from the shared
 * SerializedStrings constants.
 */
package org.keycloak.admin.ui.rest.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class Authentication$quarkusjacksonserializer extends StdSerializer {
/**
 * Passing Authentication.class sets the type Jackson reports this serializer as handling.
 */
public Authentication$quarkusjacksonserializer() {    super(Authentication.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    Authentication _loadedValue = (Authentication) value;
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    // Each field's name and value are written together, so a field rejected by the inclusion rule
    // leaves nothing between the start and end of the object.
    jgen.writeStartObject();
    String alias = _loadedValue.getAlias();
    String alias$Converted = alias;
    if (_defaultInclusion.shouldSerialize(alias$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.alias);
        jgen.writeString(alias$Converted);
    }
    boolean builtIn = _loadedValue.isBuiltIn();
    if (_defaultInclusion.shouldSerialize(builtIn)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.builtIn);
        jgen.writeBoolean(builtIn);
    }
    String description = _loadedValue.getDescription();
    String description$Converted = description;
    if (_defaultInclusion.shouldSerialize(description$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
        jgen.writeString(description$Converted);
    }
    String id = _loadedValue.getId();
    String id$Converted = id;
    if (_defaultInclusion.shouldSerialize(id$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
        jgen.writeString(id$Converted);
    }
    UsedBy usedBy = _loadedValue.getUsedBy();
    if (_defaultInclusion.shouldSerialize(usedBy)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.usedBy);
        // usedBy is a nested object, so writePOJO hands it to the generator's codec, which picks
        // the serializer for its type.
        jgen.writePOJO(usedBy);
    }
    jgen.writeEndObject();
}
}
