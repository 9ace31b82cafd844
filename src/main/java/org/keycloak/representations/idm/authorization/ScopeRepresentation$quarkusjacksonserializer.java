/*
 * Writes a ScopeRepresentation as a JSON object with keys in alphabetical order: displayName,
 * iconUri, id, name, policies, resources. Each getter result is checked against one inclusion
 * rule, resolved per call, before its key is written. The four strings go straight to the
 * generator, while the two lists are delegated to the provider's serializers through writePOJO.
 * Every key written here is one the matching deserializer recognises.
 */
package org.keycloak.representations.idm.authorization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class ScopeRepresentation$quarkusjacksonserializer extends StdSerializer {
public ScopeRepresentation$quarkusjacksonserializer() {    super(ScopeRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    ScopeRepresentation _loadedValue = (ScopeRepresentation) value;
    // Worked out once, so all six fields follow the same rule within a call.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    String displayName = _loadedValue.getDisplayName();
    String displayName$Converted = displayName;
    if (_defaultInclusion.shouldSerialize(displayName$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.displayName);
        jgen.writeString(displayName$Converted);
    }
    String iconUri = _loadedValue.getIconUri();
    String iconUri$Converted = iconUri;
    if (_defaultInclusion.shouldSerialize(iconUri$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.iconUri);
        jgen.writeString(iconUri$Converted);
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
    List<PolicyRepresentation> policies = _loadedValue.getPolicies();
    if (_defaultInclusion.shouldSerialize(policies)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.policies);
        // Nested policies are written by whichever serializer the provider has for the list and
        // its elements, not by this class.
        jgen.writePOJO(policies);
    }
    List<ResourceRepresentation> resources = _loadedValue.getResources();
    if (_defaultInclusion.shouldSerialize(resources)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.resources);
        jgen.writePOJO(resources);
    }
    jgen.writeEndObject();
}
}
