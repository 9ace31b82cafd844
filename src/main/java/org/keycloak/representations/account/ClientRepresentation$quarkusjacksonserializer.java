/*
 * Writes a ClientRepresentation as a JSON object by calling its getters directly, without
 * reflection. It decodes the inclusion rule once from the value and the provider. Then, for each
 * property in alphabetical order, it asks that rule whether the value should be written, and if so
 * writes the field name from a shared table of names and the value with the matching generator
 * call. The property list is fixed here, so a property added to ClientRepresentation is not
 * written until a matching block is added.
 */
package org.keycloak.representations.account;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ClientRepresentation$quarkusjacksonserializer extends StdSerializer {
/**
 * Registers ClientRepresentation as the handled type with StdSerializer.
 */
public ClientRepresentation$quarkusjacksonserializer() {    super(ClientRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // This is a plain cast, so a value of any other type fails here with ClassCastException.
    @SuppressWarnings("unchecked")
    ClientRepresentation _loadedValue = (ClientRepresentation) value;
    // Decodes the inclusion setting that applies to this value once, so every property below is
    // filtered by the same rule.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    String baseUrl = _loadedValue.getBaseUrl();
    // The $Converted copy holds the value as written; for strings it is the same reference, with
    // no conversion applied.
    String baseUrl$Converted = baseUrl;
    if (_defaultInclusion.shouldSerialize(baseUrl$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.baseUrl);
        jgen.writeString(baseUrl$Converted);
    }
    String clientId = _loadedValue.getClientId();
    String clientId$Converted = clientId;
    if (_defaultInclusion.shouldSerialize(clientId$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientId);
        jgen.writeString(clientId$Converted);
    }
    String clientName = _loadedValue.getClientName();
    String clientName$Converted = clientName;
    if (_defaultInclusion.shouldSerialize(clientName$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientName);
        jgen.writeString(clientName$Converted);
    }
    // consent is passed to shouldSerialize without a converted copy.
    ConsentRepresentation consent = _loadedValue.getConsent();
    if (_defaultInclusion.shouldSerialize(consent)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.consent);
        // The nested object goes to writePOJO, so its fields are written by the generator's codec
        // rather than by code in this method.
        jgen.writePOJO(consent);
    }
    String description = _loadedValue.getDescription();
    String description$Converted = description;
    if (_defaultInclusion.shouldSerialize(description$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
        jgen.writeString(description$Converted);
    }
    String effectiveUrl = _loadedValue.getEffectiveUrl();
    String effectiveUrl$Converted = effectiveUrl;
    if (_defaultInclusion.shouldSerialize(effectiveUrl$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.effectiveUrl);
        jgen.writeString(effectiveUrl$Converted);
    }
    // Primitive booleans are boxed into shouldSerialize, so the same inclusion rule also decides
    // whether a false value is written.
    boolean inUse = _loadedValue.isInUse();
    if (_defaultInclusion.shouldSerialize(inUse)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.inUse);
        jgen.writeBoolean(inUse);
    }
    String logoUri = _loadedValue.getLogoUri();
    String logoUri$Converted = logoUri;
    if (_defaultInclusion.shouldSerialize(logoUri$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.logoUri);
        jgen.writeString(logoUri$Converted);
    }
    boolean offlineAccess = _loadedValue.isOfflineAccess();
    if (_defaultInclusion.shouldSerialize(offlineAccess)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.offlineAccess);
        jgen.writeBoolean(offlineAccess);
    }
    String policyUri = _loadedValue.getPolicyUri();
    String policyUri$Converted = policyUri;
    if (_defaultInclusion.shouldSerialize(policyUri$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.policyUri);
        jgen.writeString(policyUri$Converted);
    }
    String rootUrl = _loadedValue.getRootUrl();
    String rootUrl$Converted = rootUrl;
    if (_defaultInclusion.shouldSerialize(rootUrl$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.rootUrl);
        jgen.writeString(rootUrl$Converted);
    }
    String tosUri = _loadedValue.getTosUri();
    String tosUri$Converted = tosUri;
    if (_defaultInclusion.shouldSerialize(tosUri$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.tosUri);
        jgen.writeString(tosUri$Converted);
    }
    boolean userConsentRequired = _loadedValue.isUserConsentRequired();
    if (_defaultInclusion.shouldSerialize(userConsentRequired)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.userConsentRequired);
        jgen.writeBoolean(userConsentRequired);
    }
    // Closes the object opened at the start; each block above writes either a complete name and
    // value pair or nothing, so the object stays well formed.
    jgen.writeEndObject();
}
}
