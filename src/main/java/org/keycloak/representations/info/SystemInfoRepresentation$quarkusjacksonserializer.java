/*
 * Writes a SystemInfoRepresentation as one JSON object of up to eighteen fields: seventeen strings
 * and the numeric uptimeMillis. serialize reads each getter once, in a fixed order that becomes
 * the field order of the output. For each value it asks the inclusion rule decoded at its start
 * whether to write that field. Field names are the shared SerializableString constants in
 * SerializedStrings$quarkusjacksonserializer, so the JSON names are set there rather than here.
 */
package org.keycloak.representations.info;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class SystemInfoRepresentation$quarkusjacksonserializer extends StdSerializer {

    public SystemInfoRepresentation$quarkusjacksonserializer() {
        // Registers SystemInfoRepresentation as the handled type, but serialize still receives
        // Object and casts it.
        super(SystemInfoRepresentation.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator generator, SerializerProvider serializerProvider) throws IOException {
        // The cast throws ClassCastException if this serializer is ever bound to another type.
        SystemInfoRepresentation systemInfoRepresentation = (SystemInfoRepresentation) value;
        // Decoded once per call and reused for every field below, so all fields of one object are
        // judged by the same inclusion setting.
        JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(value, serializerProvider);
        // The object is opened before any field is checked, so it is written even when every field
        // is skipped; if all eighteen checks reject their values, the output is just {}.
        generator.writeStartObject();

        String fileEncodingValue = systemInfoRepresentation.getFileEncoding();
        // Each string block follows the same pattern: the value is read, passed to
        // shouldSerialize, and only on acceptance are name and value written as a pair. A field
        // name therefore never appears without its value.
        if (serializationInclude.shouldSerialize(fileEncodingValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.fileEncoding);
            generator.writeString(fileEncodingValue);
        }

        String javaHomeValue = systemInfoRepresentation.getJavaHome();
        if (serializationInclude.shouldSerialize(javaHomeValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.javaHome);
            generator.writeString(javaHomeValue);
        }

        String javaRuntimeValue = systemInfoRepresentation.getJavaRuntime();
        if (serializationInclude.shouldSerialize(javaRuntimeValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.javaRuntime);
            generator.writeString(javaRuntimeValue);
        }

        String javaVendorValue = systemInfoRepresentation.getJavaVendor();
        if (serializationInclude.shouldSerialize(javaVendorValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.javaVendor);
            generator.writeString(javaVendorValue);
        }

        String javaVersionValue = systemInfoRepresentation.getJavaVersion();
        if (serializationInclude.shouldSerialize(javaVersionValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.javaVersion);
            generator.writeString(javaVersionValue);
        }

        String javaVmValue = systemInfoRepresentation.getJavaVm();
        if (serializationInclude.shouldSerialize(javaVmValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.javaVm);
            generator.writeString(javaVmValue);
        }

        String javaVmVersionValue = systemInfoRepresentation.getJavaVmVersion();
        if (serializationInclude.shouldSerialize(javaVmVersionValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.javaVmVersion);
            generator.writeString(javaVmVersionValue);
        }

        String osArchitectureValue = systemInfoRepresentation.getOsArchitecture();
        if (serializationInclude.shouldSerialize(osArchitectureValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.osArchitecture);
            generator.writeString(osArchitectureValue);
        }

        String osNameValue = systemInfoRepresentation.getOsName();
        if (serializationInclude.shouldSerialize(osNameValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.osName);
            generator.writeString(osNameValue);
        }

        String osVersionValue = systemInfoRepresentation.getOsVersion();
        if (serializationInclude.shouldSerialize(osVersionValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.osVersion);
            generator.writeString(osVersionValue);
        }

        // serverTime and uptime are written exactly as the strings the getters return; no
        // formatting or parsing happens here.
        String serverTimeValue = systemInfoRepresentation.getServerTime();
        if (serializationInclude.shouldSerialize(serverTimeValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.serverTime);
            generator.writeString(serverTimeValue);
        }

        String uptimeValue = systemInfoRepresentation.getUptime();
        if (serializationInclude.shouldSerialize(uptimeValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.uptime);
            generator.writeString(uptimeValue);
        }

        // uptimeMillis is a primitive long, so it is boxed for the check and can never be null;
        // whether a value such as 0 is dropped rests on the decoded inclusion setting alone.
        long uptimeMillisValue = systemInfoRepresentation.getUptimeMillis();
        if (serializationInclude.shouldSerialize(uptimeMillisValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.uptimeMillis);
            // Written as a JSON number, unlike the uptime string above; a value of 90000 comes out
            // as 90000 without quotes.
            generator.writeNumber(uptimeMillisValue);
        }

        String userDirValue = systemInfoRepresentation.getUserDir();
        if (serializationInclude.shouldSerialize(userDirValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.userDir);
            generator.writeString(userDirValue);
        }

        String userLocaleValue = systemInfoRepresentation.getUserLocale();
        if (serializationInclude.shouldSerialize(userLocaleValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.userLocale);
            generator.writeString(userLocaleValue);
        }

        String userNameValue = systemInfoRepresentation.getUserName();
        if (serializationInclude.shouldSerialize(userNameValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.userName);
            generator.writeString(userNameValue);
        }

        String userTimezoneValue = systemInfoRepresentation.getUserTimezone();
        if (serializationInclude.shouldSerialize(userTimezoneValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.userTimezone);
            generator.writeString(userTimezoneValue);
        }

        // version is checked last, so it ends the output order that began with fileEncoding.
        String versionValue = systemInfoRepresentation.getVersion();
        if (serializationInclude.shouldSerialize(versionValue)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.version);
            generator.writeString(versionValue);
        }


        // Closes the object opened at the start no matter which fields were skipped, keeping the
        // generator's nesting balanced for whatever the caller writes next.
        generator.writeEndObject();
    }

}
