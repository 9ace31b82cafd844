/*
 * Turns an AbstractResourceService.Client into a JSON object by reading each getter in a fixed
 * order and writing a field only when the inclusion rule accepts its value. Key names come from
 * the shared constants in SerializedStrings$quarkusjacksonserializer, which the Permission and
 * Resource serializers also use. String properties are written directly. Boolean and Integer
 * properties are unboxed and written as JSON booleans and numbers. Collections, maps and other
 * objects go through writePOJO, which hands them back to the provider's serializers. The only
 * state is the generator passed in, so each call is independent.
 */
package org.keycloak.services.resources.account.resources;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

/**
 * Extends the raw StdSerializer, so serialize receives Object and has to cast it; the handled type
 * is supplied by the constructor.
 */
public class AbstractResourceService$Client$quarkusjacksonserializer extends StdSerializer
{
  /**
   * Has no arguments, so it can be created reflectively; StdSerializer records Client as the
   * handled type.
   */
  public AbstractResourceService$Client$quarkusjacksonserializer()
  {
    super(AbstractResourceService.Client.class);
  }

  @Override
  public void serialize(Object o, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    // Throws ClassCastException if it is passed anything other than a Client, because the cast is
    // unchecked.
    final AbstractResourceService.Client bean = (AbstractResourceService.Client) o;
    // The inclusion rule is worked out once from the bean and the provider, then consulted for
    // every property instead of being rebuilt each time.
    JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(o, provider);
    // These two locals are reused for every property: text holds String values and value holds
    // everything else. Each is reassigned before it is tested, so no value carries over from one
    // block to the next.
    String text;
    Object value;
    // Every writeFieldName below must fall between this call and writeEndObject, or the generator
    // rejects the field.
    generator.writeStartObject();
    value = bean.getAccess();
    if (include.shouldSerialize(value))
    {
      // Uses a precomputed SerializableString rather than a plain String, so the key text is
      // prepared once and shared. Changing a constant renames that key in every serializer that
      // refers to it.
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.access);
      // Delegates the nested value to whatever serializer the provider has for its runtime type,
      // so the shape of nested output is decided outside this method.
      generator.writePOJO(value);
    }
    // Strings bypass the provider and are written verbatim with writeString.
    text = bean.getAdminUrl();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.adminUrl);
      generator.writeString(text);
    }
    value = bean.getAttributes();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.attributes);
      generator.writePOJO(value);
    }
    value = bean.getAuthenticationFlowBindingOverrides();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authenticationFlowBindingOverrides);
      generator.writePOJO(value);
    }
    value = bean.getAuthorizationServicesEnabled();
    // Adds a null check because booleanValue() would throw on a null Boolean. If the inclusion
    // rule keeps nulls, a null flag is therefore dropped, while a null String or POJO still
    // reaches the generator.
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authorizationServicesEnabled);
      // Writes a JSON true or false and not a quoted string.
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.getAuthorizationSettings();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.authorizationSettings);
      generator.writePOJO(value);
    }
    text = bean.getBaseUrl();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.baseUrl);
      generator.writeString(text);
    }
    text = bean.getClientAuthenticatorType();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientAuthenticatorType);
      generator.writeString(text);
    }
    text = bean.getClientId();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientId);
      generator.writeString(text);
    }
    text = bean.getClientTemplate();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientTemplate);
      generator.writeString(text);
    }
    value = bean.getDefaultClientScopes();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.defaultClientScopes);
      generator.writePOJO(value);
    }
    value = bean.getDefaultRoles();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.defaultRoles);
      generator.writePOJO(value);
    }
    text = bean.getDescription();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.description);
      generator.writeString(text);
    }
    text = bean.getId();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.id);
      generator.writeString(text);
    }
    text = bean.getName();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.name);
      generator.writeString(text);
    }
    value = bean.getNodeReRegistrationTimeout();
    // Uses the same null guard as the Boolean fields, because intValue() would throw on null; a
    // timeout of 0 is still written, as 0.
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.nodeReRegistrationTimeout);
      // The value is emitted as a JSON integer. The cast assumes the getter returns an Integer.
      generator.writeNumber(((Integer) value).intValue());
    }
    value = bean.getNotBefore();
    // For example, a notBefore of 0 passes both checks and is written as 0, but a null one is
    // skipped even under an always-include rule.
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.notBefore);
      generator.writeNumber(((Integer) value).intValue());
    }
    value = bean.getOptionalClientScopes();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.optionalClientScopes);
      generator.writePOJO(value);
    }
    text = bean.getOrigin();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.origin);
      generator.writeString(text);
    }
    text = bean.getProtocol();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.protocol);
      generator.writeString(text);
    }
    value = bean.getProtocolMappers();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.protocolMappers);
      generator.writePOJO(value);
    }
    value = bean.getRedirectUris();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.redirectUris);
      generator.writePOJO(value);
    }
    value = bean.getRegisteredNodes();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.registeredNodes);
      generator.writePOJO(value);
    }
    // Handled like any other String property: it appears in the output whenever the inclusion rule
    // accepts its value.
    text = bean.getRegistrationAccessToken();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.registrationAccessToken);
      generator.writeString(text);
    }
    text = bean.getRootUrl();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.rootUrl);
      generator.writeString(text);
    }
    text = bean.getSecret();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.secret);
      generator.writeString(text);
    }
    text = bean.getType();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.type);
      generator.writeString(text);
    }
    value = bean.getWebOrigins();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.webOrigins);
      generator.writePOJO(value);
    }
    // Every is-prefixed Boolean getter is grouped here after all the get-prefixed properties, so
    // these flags always come last in the JSON key order.
    value = bean.isAlwaysDisplayInConsole();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.alwaysDisplayInConsole);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isBearerOnly();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.bearerOnly);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isConsentRequired();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.consentRequired);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isDirectAccessGrantsEnabled();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.directAccessGrantsEnabled);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isDirectGrantsOnly();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.directGrantsOnly);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    // The enabled flag follows the same rule: a null is omitted, while false is written as false.
    value = bean.isEnabled();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.enabled);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isFrontchannelLogout();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.frontchannelLogout);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isFullScopeAllowed();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.fullScopeAllowed);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isImplicitFlowEnabled();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.implicitFlowEnabled);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isPublicClient();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.publicClient);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isServiceAccountsEnabled();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.serviceAccountsEnabled);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isStandardFlowEnabled();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.standardFlowEnabled);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isSurrogateAuthRequired();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.surrogateAuthRequired);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isUseTemplateConfig();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.useTemplateConfig);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isUseTemplateMappers();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.useTemplateMappers);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    value = bean.isUseTemplateScope();
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.useTemplateScope);
      generator.writeBoolean(((Boolean) value).booleanValue());
    }
    // Closes the object opened by writeStartObject; each serialize call must balance the two.
    generator.writeEndObject();
  }
}
