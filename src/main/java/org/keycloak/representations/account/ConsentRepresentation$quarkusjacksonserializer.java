/*
 * Writes a ConsentRepresentation as one JSON object with the members createdDate, grantedScopes
 * and lastUpdatedDate, always in that order whatever order the bean declares them in. Member names
 * come from the shared SerializedString constants. Each value is written only when the inclusion
 * rule decoded from the serializer provider accepts it.
 */
package org.keycloak.representations.account;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class ConsentRepresentation$quarkusjacksonserializer extends StdSerializer {
public ConsentRepresentation$quarkusjacksonserializer() {    super(ConsentRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    ConsentRepresentation _loadedValue = (ConsentRepresentation) value;
    // Decoded once per call, so every field below is tested against the same inclusion rule.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    long createdDate = _loadedValue.getCreatedDate();
    if (_defaultInclusion.shouldSerialize(createdDate)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.createdDate);
        jgen.writeNumber(createdDate);
    }
    List<ConsentScopeRepresentation> grantedScopes = _loadedValue.getGrantedScopes();
    if (_defaultInclusion.shouldSerialize(grantedScopes)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.grantedScopes);
        // The scope list goes through writePOJO, so the generator's codec picks the serializer for
        // each ConsentScopeRepresentation element.
        jgen.writePOJO(grantedScopes);
    }
    long lastUpdatedDate = _loadedValue.getLastUpdatedDate();
    if (_defaultInclusion.shouldSerialize(lastUpdatedDate)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.lastUpdatedDate);
        jgen.writeNumber(lastUpdatedDate);
    }
    jgen.writeEndObject();
}
}
