/*
 * Writes a ClientRole as a JSON object with the fields client, clientId, description, id and role
 * in that order. Each value is read by its getter and written only when the inclusion rule decoded
 * from the value and provider allows it. Realm roles have no client or clientId, so under a
 * non-null rule those two fields are absent rather than null.
 */
package org.keycloak.admin.ui.rest.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ClientRole$quarkusjacksonserializer extends StdSerializer {
/**
 * Passing ClientRole.class sets the type Jackson reports this serializer as handling.
 */
public ClientRole$quarkusjacksonserializer() {    super(ClientRole.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    ClientRole _loadedValue = (ClientRole) value;
    // The rule is worked out once per value and then applied to all five fields alike.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    String client = _loadedValue.getClient();
    String client$Converted = client;
    if (_defaultInclusion.shouldSerialize(client$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.client);
        jgen.writeString(client$Converted);
    }
    String clientId = _loadedValue.getClientId();
    String clientId$Converted = clientId;
    if (_defaultInclusion.shouldSerialize(clientId$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientId);
        jgen.writeString(clientId$Converted);
    }
    String description = _loadedValue.getDescription();
    String description$Converted = description;
    if (_defaultInclusion.shouldSerialize(description$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
        jgen.writeString(description$Converted);
    }
    String id = _loadedValue.getId();
    String id$Converted = id;
    if (_defaultInclusion.shouldSerialize(id$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
        jgen.writeString(id$Converted);
    }
    String role = _loadedValue.getRole();
    String role$Converted = role;
    if (_defaultInclusion.shouldSerialize(role$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.role);
        jgen.writeString(role$Converted);
    }
    jgen.writeEndObject();
}
}
