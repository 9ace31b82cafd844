/*
 * Writes a SessionRepresentation as a JSON object with the members browser, clients, current,
 * expires, id, ipAddress, lastAccess and started, in that alphabetical order. The inclusion rule
 * is decoded once from the value and the provider, and every field is tested against it before its
 * name and value are emitted. Strings, numbers and the boolean are written directly. The clients
 * list is passed to the generator's codec, which serializes each element with the serializer it
 * finds for that element type.
 */
package org.keycloak.representations.account;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class SessionRepresentation$quarkusjacksonserializer extends StdSerializer {
public SessionRepresentation$quarkusjacksonserializer() {    super(SessionRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    SessionRepresentation _loadedValue = (SessionRepresentation) value;
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    // Every field written below must sit between this call and writeEndObject, because the
    // generator rejects a field name written outside an object.
    jgen.writeStartObject();
    String browser = _loadedValue.getBrowser();
    String browser$Converted = browser;
    if (_defaultInclusion.shouldSerialize(browser$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.browser);
        jgen.writeString(browser$Converted);
    }
    List<ClientRepresentation> clients = _loadedValue.getClients();
    if (_defaultInclusion.shouldSerialize(clients)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clients);
        // Because writePOJO delegates to the codec, the shape of each client object is decided
        // elsewhere, not in this method.
        jgen.writePOJO(clients);
    }
    boolean current = _loadedValue.isCurrent();
    if (_defaultInclusion.shouldSerialize(current)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.current);
        jgen.writeBoolean(current);
    }
    // The three ints expires, lastAccess and started are written as JSON integers; any that were
    // never set reach the inclusion check as 0, not null.
    int expires = _loadedValue.getExpires();
    if (_defaultInclusion.shouldSerialize(expires)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.expires);
        jgen.writeNumber(expires);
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
    int lastAccess = _loadedValue.getLastAccess();
    if (_defaultInclusion.shouldSerialize(lastAccess)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.lastAccess);
        jgen.writeNumber(lastAccess);
    }
    int started = _loadedValue.getStarted();
    if (_defaultInclusion.shouldSerialize(started)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.started);
        jgen.writeNumber(started);
    }
    jgen.writeEndObject();
}
}
