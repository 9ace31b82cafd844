/*
 * Writes a ClientRepresentation as one flat JSON object through Jackson, as a StdSerializer bound
 * to that class. serialize casts the value, decodes an inclusion policy from the value and the
 * provider, and then emits each property in a fixed order. Strings go out through writeString,
 * Integer values through writeNumber, and Boolean values through writeBoolean. Maps, lists, the
 * String array and the nested ResourceServerRepresentation go through writePOJO, so Jackson's
 * general serialization handles their contents. Each property is written only when the policy
 * accepts its value, and Boolean and Integer properties must also be non-null. Field names come
 * from name constants in SerializedStrings$quarkusjacksonserializer, which the
 * ClientScopeRepresentation serializer also uses.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.keycloak.representations.idm.authorization.ResourceServerRepresentation;

/**
 * Holds no fields: serialize keeps everything in locals, so one instance can serve any number of
 * values, including on several threads at once.
 */
public class ClientRepresentation$quarkusjacksonserializer extends StdSerializer {

    /**
     * Passing ClientRepresentation.class to the superclass makes it the type this serializer
     * reports through handledType().
     */
    public ClientRepresentation$quarkusjacksonserializer(){
        super(ClientRepresentation.class);
    }

    /**
     * The value must be a ClientRepresentation, or the cast below throws ClassCastException before
     * anything is written. The output follows the order of this code, not the order in which the
     * bean declares its fields. Take a bean with clientId "app" and enabled true whose other
     * getters return null: under a policy that drops nulls it comes out as
     * {"clientId":"app","enabled":true}.
     */
    @Override
    public void serialize(final Object value,
                          final JsonGenerator jsonGenerator,
                          final SerializerProvider serializerProvider) throws IOException {

      final ClientRepresentation bean = (ClientRepresentation) value;
      // The policy is decoded once per call and then consulted for every property, so all of them
      // follow the same inclusion rule for this value.
      final JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(value,serializerProvider);

      // The object is opened before any field is written, and every writeFieldName/write pair
      // below must stay between this call and writeEndObject.
      jsonGenerator.writeStartObject();
      // writePOJO hands the map to Jackson's general value serialization, so its keys and values
      // are written by whatever serializers apply to their runtime types.
      Map access_val = bean.getAccess();
      if ( include.shouldSerialize(access_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.access);
          jsonGenerator.writePOJO(access_val);
      }
      // writeString(null) writes a JSON null. A null adminUrl therefore appears as "adminUrl":null
      // whenever the policy lets null values through.
      String adminUrl_val = bean.getAdminUrl();
      if ( include.shouldSerialize(adminUrl_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.adminUrl);
          jsonGenerator.writeString(adminUrl_val);
      }
      Map attributes_val = bean.getAttributes();
      if ( include.shouldSerialize(attributes_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.attributes);
          jsonGenerator.writePOJO(attributes_val);
      }
      Map authenticationFlowBindingOverrides_val = bean.getAuthenticationFlowBindingOverrides();
      if ( include.shouldSerialize(authenticationFlowBindingOverrides_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.authenticationFlowBindingOverrides);
          jsonGenerator.writePOJO(authenticationFlowBindingOverrides_val);
      }
      Boolean authorizationServicesEnabled_val = bean.getAuthorizationServicesEnabled();
      // The extra null check is needed because writeBoolean takes a primitive, and unboxing a null
      // Boolean would throw NullPointerException. A null flag is therefore left out even when the
      // policy would admit nulls.
      if ( include.shouldSerialize(authorizationServicesEnabled_val) && authorizationServicesEnabled_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.authorizationServicesEnabled);
          jsonGenerator.writeBoolean(authorizationServicesEnabled_val);
      }
      // The nested authorization settings are written through writePOJO, so their structure comes
      // from the serializer Jackson picks for ResourceServerRepresentation, not from this method.
      ResourceServerRepresentation authorizationSettings_val = bean.getAuthorizationSettings();
      if ( include.shouldSerialize(authorizationSettings_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.authorizationSettings);
          jsonGenerator.writePOJO(authorizationSettings_val);
      }
      String baseUrl_val = bean.getBaseUrl();
      if ( include.shouldSerialize(baseUrl_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.baseUrl);
          jsonGenerator.writeString(baseUrl_val);
      }
      String clientAuthenticatorType_val = bean.getClientAuthenticatorType();
      if ( include.shouldSerialize(clientAuthenticatorType_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientAuthenticatorType);
          jsonGenerator.writeString(clientAuthenticatorType_val);
      }
      String clientId_val = bean.getClientId();
      if ( include.shouldSerialize(clientId_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientId);
          jsonGenerator.writeString(clientId_val);
      }
      String clientTemplate_val = bean.getClientTemplate();
      if ( include.shouldSerialize(clientTemplate_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientTemplate);
          jsonGenerator.writeString(clientTemplate_val);
      }
      List defaultClientScopes_val = bean.getDefaultClientScopes();
      if ( include.shouldSerialize(defaultClientScopes_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultClientScopes);
          jsonGenerator.writePOJO(defaultClientScopes_val);
      }
      // Through writePOJO a String array becomes a JSON array, e.g. {"a","b"} is written as
      // ["a","b"].
      String[] defaultRoles_val = bean.getDefaultRoles();
      if ( include.shouldSerialize(defaultRoles_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultRoles);
          jsonGenerator.writePOJO(defaultRoles_val);
      }
      String description_val = bean.getDescription();
      if ( include.shouldSerialize(description_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
          jsonGenerator.writeString(description_val);
      }
      String id_val = bean.getId();
      if ( include.shouldSerialize(id_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
          jsonGenerator.writeString(id_val);
      }
      String name_val = bean.getName();
      if ( include.shouldSerialize(name_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
          jsonGenerator.writeString(name_val);
      }
      // writeNumber takes a primitive int, so the Integer is unboxed and must not be null. A value
      // of 0 is non-null, so it is still written as "nodeReRegistrationTimeout":0 when the policy
      // admits it.
      Integer nodeReRegistrationTimeout_val = bean.getNodeReRegistrationTimeout();
      if ( include.shouldSerialize(nodeReRegistrationTimeout_val) && nodeReRegistrationTimeout_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.nodeReRegistrationTimeout);
          jsonGenerator.writeNumber(nodeReRegistrationTimeout_val);
      }
      // Same rule as above: a null notBefore is omitted, and any non-null number, including 0, is
      // written as a plain JSON number.
      Integer notBefore_val = bean.getNotBefore();
      if ( include.shouldSerialize(notBefore_val) && notBefore_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.notBefore);
          jsonGenerator.writeNumber(notBefore_val);
      }
      List optionalClientScopes_val = bean.getOptionalClientScopes();
      if ( include.shouldSerialize(optionalClientScopes_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.optionalClientScopes);
          jsonGenerator.writePOJO(optionalClientScopes_val);
      }
      String origin_val = bean.getOrigin();
      if ( include.shouldSerialize(origin_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.origin);
          jsonGenerator.writeString(origin_val);
      }
      String protocol_val = bean.getProtocol();
      if ( include.shouldSerialize(protocol_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocol);
          jsonGenerator.writeString(protocol_val);
      }
      // Protocol mapper entries are serialized by whatever serializer applies to their element
      // type. Only the list itself is checked against the policy, not its elements.
      List protocolMappers_val = bean.getProtocolMappers();
      if ( include.shouldSerialize(protocolMappers_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocolMappers);
          jsonGenerator.writePOJO(protocolMappers_val);
      }
      List redirectUris_val = bean.getRedirectUris();
      if ( include.shouldSerialize(redirectUris_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.redirectUris);
          jsonGenerator.writePOJO(redirectUris_val);
      }
      Map registeredNodes_val = bean.getRegisteredNodes();
      if ( include.shouldSerialize(registeredNodes_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.registeredNodes);
          jsonGenerator.writePOJO(registeredNodes_val);
      }
      // The token is written as a plain string under the same policy check as every other string
      // property.
      String registrationAccessToken_val = bean.getRegistrationAccessToken();
      if ( include.shouldSerialize(registrationAccessToken_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.registrationAccessToken);
          jsonGenerator.writeString(registrationAccessToken_val);
      }
      String rootUrl_val = bean.getRootUrl();
      if ( include.shouldSerialize(rootUrl_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.rootUrl);
          jsonGenerator.writeString(rootUrl_val);
      }
      String secret_val = bean.getSecret();
      if ( include.shouldSerialize(secret_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.secret);
          jsonGenerator.writeString(secret_val);
      }
      String type_val = bean.getType();
      if ( include.shouldSerialize(type_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.type);
          jsonGenerator.writeString(type_val);
      }
      List webOrigins_val = bean.getWebOrigins();
      if ( include.shouldSerialize(webOrigins_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.webOrigins);
          jsonGenerator.writePOJO(webOrigins_val);
      }
      // From here on the properties come from is-prefixed Boolean getters. They all share the null
      // guard, because each is unboxed by writeBoolean.
      Boolean alwaysDisplayInConsole_val = bean.isAlwaysDisplayInConsole();
      if ( include.shouldSerialize(alwaysDisplayInConsole_val) && alwaysDisplayInConsole_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.alwaysDisplayInConsole);
          jsonGenerator.writeBoolean(alwaysDisplayInConsole_val);
      }
      Boolean bearerOnly_val = bean.isBearerOnly();
      if ( include.shouldSerialize(bearerOnly_val) && bearerOnly_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.bearerOnly);
          jsonGenerator.writeBoolean(bearerOnly_val);
      }
      Boolean consentRequired_val = bean.isConsentRequired();
      if ( include.shouldSerialize(consentRequired_val) && consentRequired_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.consentRequired);
          jsonGenerator.writeBoolean(consentRequired_val);
      }
      Boolean directAccessGrantsEnabled_val = bean.isDirectAccessGrantsEnabled();
      if ( include.shouldSerialize(directAccessGrantsEnabled_val) && directAccessGrantsEnabled_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.directAccessGrantsEnabled);
          jsonGenerator.writeBoolean(directAccessGrantsEnabled_val);
      }
      Boolean directGrantsOnly_val = bean.isDirectGrantsOnly();
      if ( include.shouldSerialize(directGrantsOnly_val) && directGrantsOnly_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.directGrantsOnly);
          jsonGenerator.writeBoolean(directGrantsOnly_val);
      }
      // An enabled value of false is non-null, so it is still written as "enabled":false when the
      // policy admits it. Only a null value is left out unconditionally.
      Boolean enabled_val = bean.isEnabled();
      if ( include.shouldSerialize(enabled_val) && enabled_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.enabled);
          jsonGenerator.writeBoolean(enabled_val);
      }
      Boolean frontchannelLogout_val = bean.isFrontchannelLogout();
      if ( include.shouldSerialize(frontchannelLogout_val) && frontchannelLogout_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.frontchannelLogout);
          jsonGenerator.writeBoolean(frontchannelLogout_val);
      }
      Boolean fullScopeAllowed_val = bean.isFullScopeAllowed();
      if ( include.shouldSerialize(fullScopeAllowed_val) && fullScopeAllowed_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.fullScopeAllowed);
          jsonGenerator.writeBoolean(fullScopeAllowed_val);
      }
      Boolean implicitFlowEnabled_val = bean.isImplicitFlowEnabled();
      if ( include.shouldSerialize(implicitFlowEnabled_val) && implicitFlowEnabled_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.implicitFlowEnabled);
          jsonGenerator.writeBoolean(implicitFlowEnabled_val);
      }
      Boolean publicClient_val = bean.isPublicClient();
      if ( include.shouldSerialize(publicClient_val) && publicClient_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.publicClient);
          jsonGenerator.writeBoolean(publicClient_val);
      }
      Boolean serviceAccountsEnabled_val = bean.isServiceAccountsEnabled();
      if ( include.shouldSerialize(serviceAccountsEnabled_val) && serviceAccountsEnabled_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.serviceAccountsEnabled);
          jsonGenerator.writeBoolean(serviceAccountsEnabled_val);
      }
      Boolean standardFlowEnabled_val = bean.isStandardFlowEnabled();
      if ( include.shouldSerialize(standardFlowEnabled_val) && standardFlowEnabled_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.standardFlowEnabled);
          jsonGenerator.writeBoolean(standardFlowEnabled_val);
      }
      Boolean surrogateAuthRequired_val = bean.isSurrogateAuthRequired();
      if ( include.shouldSerialize(surrogateAuthRequired_val) && surrogateAuthRequired_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.surrogateAuthRequired);
          jsonGenerator.writeBoolean(surrogateAuthRequired_val);
      }
      Boolean useTemplateConfig_val = bean.isUseTemplateConfig();
      if ( include.shouldSerialize(useTemplateConfig_val) && useTemplateConfig_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.useTemplateConfig);
          jsonGenerator.writeBoolean(useTemplateConfig_val);
      }
      Boolean useTemplateMappers_val = bean.isUseTemplateMappers();
      if ( include.shouldSerialize(useTemplateMappers_val) && useTemplateMappers_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.useTemplateMappers);
          jsonGenerator.writeBoolean(useTemplateMappers_val);
      }
      Boolean useTemplateScope_val = bean.isUseTemplateScope();
      if ( include.shouldSerialize(useTemplateScope_val) && useTemplateScope_val!=null) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.useTemplateScope);
          jsonGenerator.writeBoolean(useTemplateScope_val);
      }
      // Closes the object opened at the start. It runs only if every earlier write completed
      // without an IOException.
      jsonGenerator.writeEndObject();
    }
}
