/*
 * Writes a UserFederationMapperRepresentation as a JSON object, always in the order config,
 * federationMapperType, federationProviderDisplayName, id, name. One inclusion policy, decoded
 * from the value and the provider, decides for each getter result whether its field is written.
 * Strings go out through writeString, and the config map goes out through writePOJO.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;

public class UserFederationMapperRepresentation$quarkusjacksonserializer extends StdSerializer {
public UserFederationMapperRepresentation$quarkusjacksonserializer() {    super(UserFederationMapperRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    UserFederationMapperRepresentation _loadedValue = (UserFederationMapperRepresentation) value;
    // Decoded once and shared by all five fields, so one setting in the provider applies to every
    // field alike.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    Map<String, String> config = _loadedValue.getConfig();
    if (_defaultInclusion.shouldSerialize(config)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.config);
        // writePOJO passes the map to the generator's codec, which writes each key and string
        // value as a nested object such as {"k":"v"}.
        jgen.writePOJO(config);
    }
    String federationMapperType = _loadedValue.getFederationMapperType();
    String federationMapperType$Converted = federationMapperType;
    if (_defaultInclusion.shouldSerialize(federationMapperType$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.federationMapperType);
        jgen.writeString(federationMapperType$Converted);
    }
    String federationProviderDisplayName = _loadedValue.getFederationProviderDisplayName();
    String federationProviderDisplayName$Converted = federationProviderDisplayName;
    if (_defaultInclusion.shouldSerialize(federationProviderDisplayName$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.federationProviderDisplayName);
        jgen.writeString(federationProviderDisplayName$Converted);
    }
    String id = _loadedValue.getId();
    String id$Converted = id;
    // When the policy admits null, the field is written as JSON null instead of being skipped.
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
