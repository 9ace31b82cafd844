/*
 * Writes a DeviceRepresentation as a JSON object whose members appear in alphabetical order of
 * name: browser, current, device, id, ipAddress, lastAccess, mobile, os, osVersion, sessions. Each
 * getter is read once and its value is checked against the inclusion rule decoded at the start.
 * Only accepted values get a name and value pair. Strings, the int and the two booleans are
 * written directly, while the session list is handed to the generator's codec.
 */
package org.keycloak.representations.account;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class DeviceRepresentation$quarkusjacksonserializer extends StdSerializer {
public DeviceRepresentation$quarkusjacksonserializer() {    super(DeviceRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    DeviceRepresentation _loadedValue = (DeviceRepresentation) value;
    // Decoded before writeStartObject and shared by all ten fields, so one call applies a single
    // inclusion policy.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    String browser = _loadedValue.getBrowser();
    String browser$Converted = browser;
    if (_defaultInclusion.shouldSerialize(browser$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.browser);
        jgen.writeString(browser$Converted);
    }
    // current and mobile are primitive booleans, so the inclusion rule sees false, never null,
    // when they were not set.
    boolean current = _loadedValue.isCurrent();
    if (_defaultInclusion.shouldSerialize(current)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.current);
        jgen.writeBoolean(current);
    }
    String device = _loadedValue.getDevice();
    String device$Converted = device;
    if (_defaultInclusion.shouldSerialize(device$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.device);
        jgen.writeString(device$Converted);
    }
    String id = _loadedValue.getId();
    String id$Converted = id;
    if (_defaultInclusion.shouldSerialize(id$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
        jgen.writeString(id$Converted);
    }
    String ipAddress = _loadedValue.getIpAddress();
    String ipAddress$Converted = ipAddress;
    if (_defaultInclusion.shouldSerialize(ipAddress$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.ipAddress);
        jgen.writeString(ipAddress$Converted);
    }
    // lastAccess is an int and is written as a JSON integer; when it was never set it reaches the
    // rule as 0.
    int lastAccess = _loadedValue.getLastAccess();
    if (_defaultInclusion.shouldSerialize(lastAccess)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.lastAccess);
        jgen.writeNumber(lastAccess);
    }
    boolean mobile = _loadedValue.isMobile();
    if (_defaultInclusion.shouldSerialize(mobile)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.mobile);
        jgen.writeBoolean(mobile);
    }
    String os = _loadedValue.getOs();
    String os$Converted = os;
    if (_defaultInclusion.shouldSerialize(os$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.os);
        jgen.writeString(os$Converted);
    }
    String osVersion = _loadedValue.getOsVersion();
    String osVersion$Converted = osVersion;
    if (_defaultInclusion.shouldSerialize(osVersion$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.osVersion);
        jgen.writeString(osVersion$Converted);
    }
    List<SessionRepresentation> sessions = _loadedValue.getSessions();
    if (_defaultInclusion.shouldSerialize(sessions)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.sessions);
        // writePOJO serializes each SessionRepresentation in the list through the codec, so
        // whatever serializer is registered for that type also shapes the nested objects.
        jgen.writePOJO(sessions);
    }
    // Closing here balances writeStartObject even when every field was skipped, which yields {}.
    jgen.writeEndObject();
}
}
