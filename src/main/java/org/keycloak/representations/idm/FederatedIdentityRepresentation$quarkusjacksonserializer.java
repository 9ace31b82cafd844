/*
 * Writes a FederatedIdentityRepresentation as a JSON object holding its identityProvider, userId
 * and userName strings, in that order. Each property is written only when the inclusion policy
 * resolved from the provider accepts its value.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class FederatedIdentityRepresentation$quarkusjacksonserializer extends StdSerializer {
public FederatedIdentityRepresentation$quarkusjacksonserializer() {    super(FederatedIdentityRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    FederatedIdentityRepresentation _loadedValue = (FederatedIdentityRepresentation) value;
    // Decoded per call, so the provider's current default inclusion, for example one that drops
    // nulls, governs all three fields alike.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    String identityProvider = _loadedValue.getIdentityProvider();
    String identityProvider$Converted = identityProvider;
    // Unlike boxed numbers, strings need no separate null guard, because writeString takes the
    // reference itself. A null the policy lets through comes out as JSON null.
    if (_defaultInclusion.shouldSerialize(identityProvider$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.identityProvider);
        jgen.writeString(identityProvider$Converted);
    }
    String userId = _loadedValue.getUserId();
    String userId$Converted = userId;
    if (_defaultInclusion.shouldSerialize(userId$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.userId);
        jgen.writeString(userId$Converted);
    }
    String userName = _loadedValue.getUserName();
    String userName$Converted = userName;
    if (_defaultInclusion.shouldSerialize(userName$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.userName);
        jgen.writeString(userName$Converted);
    }
    // Must pair with writeStartObject above so the generator is left just after a complete object.
    jgen.writeEndObject();
}
}
