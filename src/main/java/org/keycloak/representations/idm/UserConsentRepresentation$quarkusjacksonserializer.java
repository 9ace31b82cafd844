/*
 * Writes a UserConsentRepresentation as a JSON object, always in the order clientId, createdDate,
 * grantedClientScopes, lastUpdatedDate. One inclusion policy, decoded once per call, decides for
 * every field. The two Long dates are also dropped when null, so they never appear as JSON null.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class UserConsentRepresentation$quarkusjacksonserializer extends StdSerializer {
public UserConsentRepresentation$quarkusjacksonserializer() {    super(UserConsentRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    UserConsentRepresentation _loadedValue = (UserConsentRepresentation) value;
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    String clientId = _loadedValue.getClientId();
    String clientId$Converted = clientId;
    if (_defaultInclusion.shouldSerialize(clientId$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientId);
        jgen.writeString(clientId$Converted);
    }
    Long createdDate = _loadedValue.getCreatedDate();
    if (_defaultInclusion.shouldSerialize(createdDate)) {
        // Even when the policy would keep a null, this check leaves the field out, because
        // unboxing null for writeNumber would throw NullPointerException.
        if (createdDate != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.createdDate);
            jgen.writeNumber(createdDate);
        }
    }
    List<String> grantedClientScopes = _loadedValue.getGrantedClientScopes();
    if (_defaultInclusion.shouldSerialize(grantedClientScopes)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.grantedClientScopes);
        // writePOJO hands the list to the generator's codec, which writes the strings as a JSON
        // array by the usual databind rules.
        jgen.writePOJO(grantedClientScopes);
    }
    Long lastUpdatedDate = _loadedValue.getLastUpdatedDate();
    if (_defaultInclusion.shouldSerialize(lastUpdatedDate)) {
        if (lastUpdatedDate != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.lastUpdatedDate);
            jgen.writeNumber(lastUpdatedDate);
        }
    }
    jgen.writeEndObject();
}
}
