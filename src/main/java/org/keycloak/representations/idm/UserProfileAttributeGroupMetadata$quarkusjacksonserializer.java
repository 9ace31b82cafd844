/*
 * Writes a user profile attribute group as a JSON object with up to four keys: annotations,
 * displayDescription, displayHeader and name, in that fixed order. The inclusion rule is resolved
 * once from the value and the provider and then asked about each field. A field it rejects leaves
 * no key at all; for example, a null header under a rule that drops nulls. Key names come from
 * shared precomputed constants.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;

public class UserProfileAttributeGroupMetadata$quarkusjacksonserializer extends StdSerializer {
public UserProfileAttributeGroupMetadata$quarkusjacksonserializer() {    super(UserProfileAttributeGroupMetadata.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    UserProfileAttributeGroupMetadata _loadedValue = (UserProfileAttributeGroupMetadata) value;
    // Resolved before the object opens, so every field below is judged by the same rule within one
    // call.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    Map<String, Object> annotations = _loadedValue.getAnnotations();
    if (_defaultInclusion.shouldSerialize(annotations)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.annotations);
        // writePOJO hands the map to whatever serializer the provider holds for it, so each nested
        // value is written according to its own type.
        jgen.writePOJO(annotations);
    }
    String displayDescription = _loadedValue.getDisplayDescription();
    String displayDescription$Converted = displayDescription;
    if (_defaultInclusion.shouldSerialize(displayDescription$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.displayDescription);
        // The string is written unchanged; the $Converted local holds the same reference as the
        // getter result.
        jgen.writeString(displayDescription$Converted);
    }
    String displayHeader = _loadedValue.getDisplayHeader();
    String displayHeader$Converted = displayHeader;
    if (_defaultInclusion.shouldSerialize(displayHeader$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.displayHeader);
        jgen.writeString(displayHeader$Converted);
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
