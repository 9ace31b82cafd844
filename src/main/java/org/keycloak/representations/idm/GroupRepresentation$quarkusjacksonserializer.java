/*
 * Writes a GroupRepresentation as a JSON object in alphabetical property order, testing each
 * getter's result against an inclusion policy resolved once from the provider. Strings and the
 * Long count are written directly. The access, attributes and clientRoles maps and the realmRoles
 * and subGroups lists are delegated through writePOJO. Nested groups are therefore serialized by
 * whatever serializer Jackson resolves for GroupRepresentation, recursing down the tree.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class GroupRepresentation$quarkusjacksonserializer extends StdSerializer {
public GroupRepresentation$quarkusjacksonserializer() {    super(GroupRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    GroupRepresentation _loadedValue = (GroupRepresentation) value;
    // Decoded once from the value and provider, so all eleven properties are judged by the same
    // rule.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    Map<java.lang.String, java.lang.Boolean> access = _loadedValue.getAccess();
    if (_defaultInclusion.shouldSerialize(access)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.access);
        // writePOJO delegates to the generator's codec, so a map of String to Boolean comes out
        // with the ObjectMapper's own settings, for example {"view":true}.
        jgen.writePOJO(access);
    }
    Map<java.lang.String, java.util.List<java.lang.String>> attributes = _loadedValue.getAttributes();
    if (_defaultInclusion.shouldSerialize(attributes)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.attributes);
        jgen.writePOJO(attributes);
    }
    Map<java.lang.String, java.util.List<java.lang.String>> clientRoles = _loadedValue.getClientRoles();
    if (_defaultInclusion.shouldSerialize(clientRoles)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientRoles);
        jgen.writePOJO(clientRoles);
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
    String name = _loadedValue.getName();
    String name$Converted = name;
    if (_defaultInclusion.shouldSerialize(name$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
        jgen.writeString(name$Converted);
    }
    String parentId = _loadedValue.getParentId();
    String parentId$Converted = parentId;
    if (_defaultInclusion.shouldSerialize(parentId$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.parentId);
        jgen.writeString(parentId$Converted);
    }
    String path = _loadedValue.getPath();
    String path$Converted = path;
    if (_defaultInclusion.shouldSerialize(path$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.path);
        jgen.writeString(path$Converted);
    }
    List<java.lang.String> realmRoles = _loadedValue.getRealmRoles();
    if (_defaultInclusion.shouldSerialize(realmRoles)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.realmRoles);
        jgen.writePOJO(realmRoles);
    }
    Long subGroupCount = _loadedValue.getSubGroupCount();
    if (_defaultInclusion.shouldSerialize(subGroupCount)) {
        // Needed besides the inclusion test because writeNumber takes a primitive long, and a null
        // Long would throw on unboxing. A null count is therefore always omitted.
        if (subGroupCount != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.subGroupCount);
            jgen.writeNumber(subGroupCount);
        }
    }
    List<org.keycloak.representations.idm.GroupRepresentation> subGroups = _loadedValue.getSubGroups();
    if (_defaultInclusion.shouldSerialize(subGroups)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.subGroups);
        // Each child group is written through the codec, which recurses into its own subGroups.
        // The recursion ends at groups whose subGroups is null, empty or excluded by the policy.
        jgen.writePOJO(subGroups);
    }
    // Closes the object opened by writeStartObject. Every property that was written, including the
    // nested maps and lists, sits inside it.
    jgen.writeEndObject();
}
}
