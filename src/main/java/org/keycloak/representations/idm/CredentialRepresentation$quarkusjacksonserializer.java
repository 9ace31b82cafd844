/*
 * Writes a CredentialRepresentation as a single JSON object, reading each property through its
 * getter. Properties go out in a fixed order: alphabetical by name, with temporary last. Whether
 * each one appears is decided value by value by a SerializationInclude derived from the provider,
 * so the same bean can produce different key sets under different inclusion settings. Strings are
 * written directly, and the config map goes through writePOJO so Jackson's regular serializers
 * handle it. Boxed numbers and the boolean are also skipped when null, because they are unboxed
 * when written.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

import org.keycloak.common.util.MultivaluedHashMap;

public class CredentialRepresentation$quarkusjacksonserializer extends StdSerializer {
/**
 * Passes CredentialRepresentation to StdSerializer, which returns it from handledType.
 */
public CredentialRepresentation$quarkusjacksonserializer() {    super(CredentialRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    CredentialRepresentation _loadedValue = (CredentialRepresentation) value;
    // Resolved once per call from the value and the provider, so a single inclusion rule governs
    // every property of this object.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    // Every property write below sits between this call and writeEndObject. An exception partway
    // through leaves the generator inside an unfinished object.
    jgen.writeStartObject();
    String algorithm = _loadedValue.getAlgorithm();
    // The $Converted copy is the value that is tested and written. For strings it is the getter's
    // result unchanged.
    String algorithm$Converted = algorithm;
    if (_defaultInclusion.shouldSerialize(algorithm$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.algorithm);
        jgen.writeString(algorithm$Converted);
    }
    MultivaluedHashMap<java.lang.String, java.lang.String> config = _loadedValue.getConfig();
    if (_defaultInclusion.shouldSerialize(config)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.config);
        // writePOJO hands the map to the generator's codec, so its keys and value lists are
        // written by the ObjectMapper's normal serialization with its own settings.
        jgen.writePOJO(config);
    }
    Integer counter = _loadedValue.getCounter();
    if (_defaultInclusion.shouldSerialize(counter)) {
        // This check is needed on top of the inclusion test because writeNumber takes a primitive
        // here. A null Integer would throw NullPointerException on unboxing, so null is left out
        // even under a policy that keeps nulls.
        if (counter != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.counter);
            jgen.writeNumber(counter);
        }
    }
    Long createdDate = _loadedValue.getCreatedDate();
    if (_defaultInclusion.shouldSerialize(createdDate)) {
        if (createdDate != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.createdDate);
            // The value goes to the writeNumber(long) overload, so a large value such as
            // 5000000000 is written exactly rather than through a floating-point form.
            jgen.writeNumber(createdDate);
        }
    }
    String credentialData = _loadedValue.getCredentialData();
    String credentialData$Converted = credentialData;
    if (_defaultInclusion.shouldSerialize(credentialData$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.credentialData);
        // A null that passes the inclusion test is written as JSON null, because Jackson's
        // standard generators accept a null string in writeString.
        jgen.writeString(credentialData$Converted);
    }
    String device = _loadedValue.getDevice();
    String device$Converted = device;
    if (_defaultInclusion.shouldSerialize(device$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.device);
        jgen.writeString(device$Converted);
    }
    Integer digits = _loadedValue.getDigits();
    if (_defaultInclusion.shouldSerialize(digits)) {
        if (digits != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.digits);
            jgen.writeNumber(digits);
        }
    }
    String federationLink = _loadedValue.getFederationLink();
    String federationLink$Converted = federationLink;
    if (_defaultInclusion.shouldSerialize(federationLink$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.federationLink);
        jgen.writeString(federationLink$Converted);
    }
    Integer hashIterations = _loadedValue.getHashIterations();
    if (_defaultInclusion.shouldSerialize(hashIterations)) {
        if (hashIterations != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.hashIterations);
            jgen.writeNumber(hashIterations);
        }
    }
    String hashedSaltedValue = _loadedValue.getHashedSaltedValue();
    String hashedSaltedValue$Converted = hashedSaltedValue;
    if (_defaultInclusion.shouldSerialize(hashedSaltedValue$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.hashedSaltedValue);
        jgen.writeString(hashedSaltedValue$Converted);
    }
    String id = _loadedValue.getId();
    String id$Converted = id;
    if (_defaultInclusion.shouldSerialize(id$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
        jgen.writeString(id$Converted);
    }
    Integer period = _loadedValue.getPeriod();
    if (_defaultInclusion.shouldSerialize(period)) {
        if (period != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.period);
            jgen.writeNumber(period);
        }
    }
    Integer priority = _loadedValue.getPriority();
    if (_defaultInclusion.shouldSerialize(priority)) {
        if (priority != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.priority);
            jgen.writeNumber(priority);
        }
    }
    String salt = _loadedValue.getSalt();
    String salt$Converted = salt;
    if (_defaultInclusion.shouldSerialize(salt$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.salt);
        jgen.writeString(salt$Converted);
    }
    String secretData = _loadedValue.getSecretData();
    String secretData$Converted = secretData;
    if (_defaultInclusion.shouldSerialize(secretData$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.secretData);
        jgen.writeString(secretData$Converted);
    }
    String type = _loadedValue.getType();
    String type$Converted = type;
    if (_defaultInclusion.shouldSerialize(type$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.type);
        jgen.writeString(type$Converted);
    }
    String userLabel = _loadedValue.getUserLabel();
    String userLabel$Converted = userLabel;
    if (_defaultInclusion.shouldSerialize(userLabel$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.userLabel);
        jgen.writeString(userLabel$Converted);
    }
    String value$ = _loadedValue.getValue();
    String value$$Converted = value$;
    if (_defaultInclusion.shouldSerialize(value$$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.value);
        jgen.writeString(value$$Converted);
    }
    Boolean temporary = _loadedValue.isTemporary();
    // writeBoolean also takes a primitive, so the null guard below serves the same unboxing
    // purpose as the one on the numeric fields.
    if (_defaultInclusion.shouldSerialize(temporary)) {
        if (temporary != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.temporary);
            jgen.writeBoolean(temporary);
        }
    }
    // Closes the object opened at the top. The config map written by writePOJO sits nested inside
    // it.
    jgen.writeEndObject();
}
}
