/*
 * Writes an AuthenticationExecutionRepresentation as one JSON object, taking each property from
 * its getter. Properties go out in a fixed order: flowId, id, parentFlow, authenticator,
 * authenticatorConfig, authenticatorFlow, autheticatorFlow, priority, requirement. A
 * SerializationInclude decoded once from the object and the provider is consulted for every value.
 * A property is emitted under its prebuilt field name only when that check passes, so the output
 * shape follows the provider's inclusion settings.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class AuthenticationExecutionRepresentation$quarkusjacksonserializer
extends StdSerializer {
public AuthenticationExecutionRepresentation$quarkusjacksonserializer() {
super(AuthenticationExecutionRepresentation.class);
}
public void serialize(Object o, JsonGenerator generator, SerializerProvider provider) throws IOException {
// The constructor ties this serializer to AuthenticationExecutionRepresentation, so o is cast
// without a check and any other type would throw ClassCastException.
AuthenticationExecutionRepresentation obj = (AuthenticationExecutionRepresentation) o;
// Computed once and shared by every property check below.
JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(o, provider);
generator.writeStartObject();
String fieldValue0 = obj.getFlowId();
if (include.shouldSerialize(fieldValue0)) {
// Prebuilt SerializableString names let the generator write each field name without rebuilding its
// text.
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.flowId);
generator.writeString(fieldValue0);
}
String fieldValue1 = obj.getId();
if (include.shouldSerialize(fieldValue1)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.id);
generator.writeString(fieldValue1);
}
String fieldValue2 = obj.getParentFlow();
if (include.shouldSerialize(fieldValue2)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.parentFlow);
generator.writeString(fieldValue2);
}
String fieldValue3 = obj.getAuthenticator();
if (include.shouldSerialize(fieldValue3)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authenticator);
generator.writeString(fieldValue3);
}
String fieldValue4 = obj.getAuthenticatorConfig();
if (include.shouldSerialize(fieldValue4)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authenticatorConfig);
generator.writeString(fieldValue4);
}
boolean fieldValue5 = obj.isAuthenticatorFlow();
// The primitive boolean is boxed for the inclusion check. authenticatorFlow and autheticatorFlow
// each come from their own getter and are written as separate fields.
if (include.shouldSerialize(fieldValue5)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authenticatorFlow);
generator.writeBoolean(fieldValue5);
}
boolean fieldValue6 = obj.isAutheticatorFlow();
if (include.shouldSerialize(fieldValue6)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.autheticatorFlow);
generator.writeBoolean(fieldValue6);
}
Integer fieldValue7 = obj.getPriority();
// priority is an Integer, so it must be non-null as well as accepted by the inclusion check.
// Without this test, intValue() on null would throw NullPointerException.
if (include.shouldSerialize(fieldValue7) && fieldValue7 != null) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.priority);
generator.writeNumber(fieldValue7.intValue());
}
String fieldValue8 = obj.getRequirement();
if (include.shouldSerialize(fieldValue8)) {
generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.requirement);
generator.writeString(fieldValue8);
}
// Closes the object opened by writeStartObject, after all nine properties have had their chance to
// be written.
generator.writeEndObject();
}
}
