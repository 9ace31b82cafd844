/*
 * Writes an AuthenticationExecutionInfoRepresentation as a single JSON object, one property at a
 * time in a fixed order from alias through requirementChoices. Each value is fetched through its
 * getter and offered to a SerializationInclude decoded once from the object and the provider. It
 * is written under a prebuilt field name only if that check passes. Strings and ints go straight
 * to the generator, nullable Booleans are unboxed after a null test, and the list of requirement
 * choices is handed back to Jackson as a POJO.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class AuthenticationExecutionInfoRepresentation$quarkusjacksonserializer
extends StdSerializer {
public AuthenticationExecutionInfoRepresentation$quarkusjacksonserializer() {
super(AuthenticationExecutionInfoRepresentation.class);
}
public void serialize(Object o, JsonGenerator generator, SerializerProvider provider) throws IOException {
// The constructor binds this serializer to AuthenticationExecutionInfoRepresentation, so o is cast
// without a check.
AuthenticationExecutionInfoRepresentation obj = (AuthenticationExecutionInfoRepresentation) o;
// One inclusion object serves all fourteen properties written below.
JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(o, provider);
generator.writeStartObject();
String fieldValue0 = obj.getAlias();
if (include.shouldSerialize(fieldValue0)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.alias);
generator.writeString(fieldValue0);
}
String fieldValue1 = obj.getAuthenticationConfig();
if (include.shouldSerialize(fieldValue1)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authenticationConfig);
generator.writeString(fieldValue1);
}
Boolean fieldValue2 = obj.getAuthenticationFlow();
// Both Boolean properties need this null test because booleanValue() on null throws. A null
// authenticationFlow or configurable is therefore left out whatever the inclusion setting says.
if (include.shouldSerialize(fieldValue2) && fieldValue2 != null) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authenticationFlow);
generator.writeBoolean(fieldValue2.booleanValue());
}
Boolean fieldValue3 = obj.getConfigurable();
if (include.shouldSerialize(fieldValue3) && fieldValue3 != null) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.configurable);
generator.writeBoolean(fieldValue3.booleanValue());
}
String fieldValue4 = obj.getDescription();
if (include.shouldSerialize(fieldValue4)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.description);
generator.writeString(fieldValue4);
}
String fieldValue5 = obj.getDisplayName();
if (include.shouldSerialize(fieldValue5)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.displayName);
generator.writeString(fieldValue5);
}
String fieldValue6 = obj.getFlowId();
if (include.shouldSerialize(fieldValue6)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.flowId);
generator.writeString(fieldValue6);
}
String fieldValue7 = obj.getId();
if (include.shouldSerialize(fieldValue7)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.id);
generator.writeString(fieldValue7);
}
// index, level and priority are primitive ints, so no null test is needed; they are boxed only for
// the inclusion check.
int fieldValue8 = obj.getIndex();
if (include.shouldSerialize(fieldValue8)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.index);
generator.writeNumber(fieldValue8);
}
int fieldValue9 = obj.getLevel();
if (include.shouldSerialize(fieldValue9)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.level);
generator.writeNumber(fieldValue9);
}
int fieldValue10 = obj.getPriority();
if (include.shouldSerialize(fieldValue10)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.priority);
generator.writeNumber(fieldValue10);
}
String fieldValue11 = obj.getProviderId();
if (include.shouldSerialize(fieldValue11)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.providerId);
generator.writeString(fieldValue11);
}
String fieldValue12 = obj.getRequirement();
if (include.shouldSerialize(fieldValue12)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.requirement);
generator.writeString(fieldValue12);
}
List<String> fieldValue13 = obj.getRequirementChoices();
// The list is not unrolled here.
if (include.shouldSerialize(fieldValue13)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.requirementChoices);
// writePOJO passes the list to the generator's codec, so its elements follow normal Jackson rules:
// a list of "a" and "b" becomes ["a","b"]. A null list that passes the check is written as JSON
// null.
generator.writePOJO(fieldValue13);
}
generator.writeEndObject();
}
}
