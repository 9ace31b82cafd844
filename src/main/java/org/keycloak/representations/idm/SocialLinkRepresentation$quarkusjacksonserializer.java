/*
 * Writes a SocialLinkRepresentation as a JSON object with up to three string fields, always in the
 * order socialProvider, socialUserId, socialUsername. Each getter's value is written only when the
 * inclusion policy decoded from the value and the provider accepts it. Field names come from
 * shared constants in SerializedStrings$quarkusjacksonserializer.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class SocialLinkRepresentation$quarkusjacksonserializer extends StdSerializer {
public SocialLinkRepresentation$quarkusjacksonserializer() {    super(SocialLinkRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    SocialLinkRepresentation _loadedValue = (SocialLinkRepresentation) value;
    // The policy is decoded once per call and reused for all three fields, so every field follows
    // the same inclusion rule.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    String socialProvider = _loadedValue.getSocialProvider();
    String socialProvider$Converted = socialProvider;
    if (_defaultInclusion.shouldSerialize(socialProvider$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.socialProvider);
        // If the policy admits a null value, writeString(null) emits a JSON null for this field
        // instead of leaving the field out.
        jgen.writeString(socialProvider$Converted);
    }
    String socialUserId = _loadedValue.getSocialUserId();
    String socialUserId$Converted = socialUserId;
    if (_defaultInclusion.shouldSerialize(socialUserId$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.socialUserId);
        jgen.writeString(socialUserId$Converted);
    }
    String socialUsername = _loadedValue.getSocialUsername();
    String socialUsername$Converted = socialUsername;
    if (_defaultInclusion.shouldSerialize(socialUsername$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.socialUsername);
        jgen.writeString(socialUsername$Converted);
    }
    jgen.writeEndObject();
}
}
