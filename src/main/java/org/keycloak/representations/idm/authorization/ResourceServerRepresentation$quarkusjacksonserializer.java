/*
 * Writes a ResourceServerRepresentation as one JSON object whose keys appear in alphabetical
 * order, from allowRemoteResourceManagement to scopes, regardless of field order in the class. The
 * inclusion rule is worked out once per call, and each getter's result is offered to it before its
 * key is written. Strings and the boolean use direct generator calls. Enums, the schema and the
 * lists go through writePOJO to the provider's serializers. Key names come from the precomputed
 * SerializedString constants of this package.
 */
package org.keycloak.representations.idm.authorization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class ResourceServerRepresentation$quarkusjacksonserializer extends StdSerializer {
public ResourceServerRepresentation$quarkusjacksonserializer() {    super(ResourceServerRepresentation.class);}
@Override
public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    @SuppressWarnings("unchecked")
    ResourceServerRepresentation _loadedValue = (ResourceServerRepresentation) value;
    // Resolved from the value and provider before the object opens, so a mapper setting affects
    // every field of this call alike.
    JacksonMapperUtil.SerializationInclude _defaultInclusion = JacksonMapperUtil.SerializationInclude.decode(value, provider);
    jgen.writeStartObject();
    boolean allowRemoteResourceManagement = _loadedValue.isAllowRemoteResourceManagement();
    // The primitive is boxed here, so false arrives as a real value rather than a missing one;
    // whether it is written depends only on the inclusion rule.
    if (_defaultInclusion.shouldSerialize(allowRemoteResourceManagement)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.allowRemoteResourceManagement);
        jgen.writeBoolean(allowRemoteResourceManagement);
    }
    AuthorizationSchema authorizationSchema = _loadedValue.getAuthorizationSchema();
    if (_defaultInclusion.shouldSerialize(authorizationSchema)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.authorizationSchema);
        // writePOJO delegates to whatever serializer the provider holds for the schema type,
        // keeping nested output consistent with other uses of that type.
        jgen.writePOJO(authorizationSchema);
    }
    String clientId = _loadedValue.getClientId();
    String clientId$Converted = clientId;
    if (_defaultInclusion.shouldSerialize(clientId$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientId);
        jgen.writeString(clientId$Converted);
    }
    DecisionStrategy decisionStrategy = _loadedValue.getDecisionStrategy();
    if (_defaultInclusion.shouldSerialize(decisionStrategy)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.decisionStrategy);
        // The enum goes through the provider, which by default writes the constant name such as
        // "AFFIRMATIVE", the same form the deserializer reads back.
        jgen.writePOJO(decisionStrategy);
    }
    String id = _loadedValue.getId();
    String id$Converted = id;
    if (_defaultInclusion.shouldSerialize(id$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
        jgen.writeString(id$Converted);
    }
    String name = _loadedValue.getName();
    String name$Converted = name;
    if (_defaultInclusion.shouldSerialize(name$Converted)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
        jgen.writeString(name$Converted);
    }
    List<PolicyRepresentation> policies = _loadedValue.getPolicies();
    if (_defaultInclusion.shouldSerialize(policies)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.policies);
        // The list is passed whole; an empty list is still a non-null value, so whether [] appears
        // is up to the inclusion rule.
        jgen.writePOJO(policies);
    }
    PolicyEnforcementMode policyEnforcementMode = _loadedValue.getPolicyEnforcementMode();
    if (_defaultInclusion.shouldSerialize(policyEnforcementMode)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.policyEnforcementMode);
        jgen.writePOJO(policyEnforcementMode);
    }
    List<ResourceRepresentation> resources = _loadedValue.getResources();
    if (_defaultInclusion.shouldSerialize(resources)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.resources);
        jgen.writePOJO(resources);
    }
    List<ScopeRepresentation> scopes = _loadedValue.getScopes();
    if (_defaultInclusion.shouldSerialize(scopes)) {
        jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.scopes);
        jgen.writePOJO(scopes);
    }
    jgen.writeEndObject();
}
}
