/*
 * Writes an AuthenticationExecutionExportRepresentation as one JSON object, reading each property
 * through its getter. Properties go out in a fixed order: flowAlias, userSetupAllowed,
 * authenticator, authenticatorConfig, authenticatorFlow, autheticatorFlow, priority, requirement.
 * A SerializationInclude, computed once from the object and the provider, is asked about each
 * value before its field name and value are written. Which fields appear therefore depends on the
 * provider's inclusion settings.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class AuthenticationExecutionExportRepresentation$quarkusjacksonserializer
extends StdSerializer {
public AuthenticationExecutionExportRepresentation$quarkusjacksonserializer() {
super(AuthenticationExecutionExportRepresentation.class);
}
public void serialize(Object o, JsonGenerator generator, SerializerProvider provider) throws IOException {
// The constructor registers this serializer for AuthenticationExecutionExportRepresentation, so o
// is cast without a check and any other type would throw ClassCastException.
AuthenticationExecutionExportRepresentation obj = (AuthenticationExecutionExportRepresentation) o;
// Decoded once per call and reused for every property below.
JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(o, provider);
generator.writeStartObject();
String fieldValue0 = obj.getFlowAlias();
if (include.shouldSerialize(fieldValue0)) {
// Field names come from prebuilt SerializableString constants, so the generator writes them
// without building the name text on each call.
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.flowAlias);
generator.writeString(fieldValue0);
}
boolean fieldValue1 = obj.isUserSetupAllowed();
// Primitive booleans are boxed when passed to the inclusion check.
if (include.shouldSerialize(fieldValue1)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.userSetupAllowed);
generator.writeBoolean(fieldValue1);
}
String fieldValue2 = obj.getAuthenticator();
if (include.shouldSerialize(fieldValue2)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authenticator);
generator.writeString(fieldValue2);
}
String fieldValue3 = obj.getAuthenticatorConfig();
if (include.shouldSerialize(fieldValue3)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authenticatorConfig);
generator.writeString(fieldValue3);
}
boolean fieldValue4 = obj.isAuthenticatorFlow();
if (include.shouldSerialize(fieldValue4)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authenticatorFlow);
generator.writeBoolean(fieldValue4);
}
boolean fieldValue5 = obj.isAutheticatorFlow();
if (include.shouldSerialize(fieldValue5)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.autheticatorFlow);
generator.writeBoolean(fieldValue5);
}
Integer fieldValue6 = obj.getPriority();
// The extra null test keeps a null priority out of the output even when the inclusion setting
// would accept nulls, since intValue() on null would throw NullPointerException.
if (include.shouldSerialize(fieldValue6) && fieldValue6 != null) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.priority);
generator.writeNumber(fieldValue6.intValue());
}
String fieldValue7 = obj.getRequirement();
if (include.shouldSerialize(fieldValue7)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.requirement);
generator.writeString(fieldValue7);
}
generator.writeEndObject();
}
}
