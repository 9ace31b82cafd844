/*
 * Writes a UserFederationProviderRepresentation as a JSON object, always in the order
 * changedSyncPeriod, config, displayName, fullSyncPeriod, id, lastSync, priority, providerName.
 * Each field is offered to one inclusion policy that is decoded per call. Int fields go out
 * through writeNumber, strings through writeString and the config map through writePOJO. Because
 * the four numbers are primitives, they never reach the generator as null.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;

public class UserFederationProviderRepresentation$quarkusjacksonserializer extends StdSerializer {
public UserFederationProviderRepresentation$quarkusjacksonserializer() {    super(UserFederationProviderRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    UserFederationProviderRepresentation _loadedValue = (UserFederationProviderRepresentation) value;
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    // The primitive is boxed for shouldSerialize, so the policy sees 0 for an unset period rather
    // than null; whether 0 is written depends only on that policy.
    int changedSyncPeriod = _loadedValue.getChangedSyncPeriod();
    if (_defaultInclusion.shouldSerialize(changedSyncPeriod)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.changedSyncPeriod);
        jgen.writeNumber(changedSyncPeriod);
    }
    Map<String, String> config = _loadedValue.getConfig();
    if (_defaultInclusion.shouldSerialize(config)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.config);
        // The map goes through the generator's codec and is written as a nested JSON object of
        // string keys and string values.
        jgen.writePOJO(config);
    }
    String displayName = _loadedValue.getDisplayName();
    String displayName$Converted = displayName;
    if (_defaultInclusion.shouldSerialize(displayName$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.displayName);
        jgen.writeString(displayName$Converted);
    }
    int fullSyncPeriod = _loadedValue.getFullSyncPeriod();
    if (_defaultInclusion.shouldSerialize(fullSyncPeriod)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.fullSyncPeriod);
        jgen.writeNumber(fullSyncPeriod);
    }
    String id = _loadedValue.getId();
    String id$Converted = id;
    if (_defaultInclusion.shouldSerialize(id$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
        jgen.writeString(id$Converted);
    }
    // lastSync is an int, so it can never be null; when the policy admits it, it always appears as
    // a plain number.
    int lastSync = _loadedValue.getLastSync();
    if (_defaultInclusion.shouldSerialize(lastSync)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.lastSync);
        jgen.writeNumber(lastSync);
    }
    int priority = _loadedValue.getPriority();
    if (_defaultInclusion.shouldSerialize(priority)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.priority);
        jgen.writeNumber(priority);
    }
    String providerName = _loadedValue.getProviderName();
    String providerName$Converted = providerName;
    if (_defaultInclusion.shouldSerialize(providerName$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.providerName);
        jgen.writeString(providerName$Converted);
    }
    jgen.writeEndObject();
}
}
