/*
 * Writes an AbstractResourceService.Permission as a JSON object, one guarded field per getter in a
 * fixed order. It uses the same inclusion rule and shared key constants as the Client serializer.
 * Numeric properties are unboxed and only written when non-null. Nested collections and objects
 * are passed to writePOJO for the provider to serialize.
 */
package org.keycloak.services.resources.account.resources;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

/**
 * Receives Object through the raw StdSerializer and relies on the cast in serialize.
 */
public class AbstractResourceService$Permission$quarkusjacksonserializer extends StdSerializer
{
  public AbstractResourceService$Permission$quarkusjacksonserializer()
  {
    // Registers Permission as the handled type so that StdSerializer can report it.
    super(AbstractResourceService.Permission.class);
  }

  @Override
  public void serialize(Object o, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    final AbstractResourceService.Permission bean = (AbstractResourceService.Permission) o;
    // Decoded once per call and then applied to each of the properties below.
    JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(o, provider);
    String text;
    Object value;
    generator.writeStartObject();
    // scopes is written first, so it leads the key order, ahead of the other properties.
    value = bean.getScopes();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.scopes);
      // Leaves the element format of the scopes value to the provider's serializer for its runtime
      // type.
      generator.writePOJO(value);
    }
    value = bean.getAccess();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.access);
      generator.writePOJO(value);
    }
    value = bean.getApplicationRoles();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.applicationRoles);
      generator.writePOJO(value);
    }
    value = bean.getClientConsents();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientConsents);
      generator.writePOJO(value);
    }
    value = bean.getClientRoles();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientRoles);
      generator.writePOJO(value);
    }
    value = bean.getCreatedTimestamp();
    // createdTimestamp is a Long, so it is unboxed with longValue() behind a null check. A null
    // timestamp is skipped, and a value such as 1700000000000 is written as a JSON number with no
    // quotes.
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.createdTimestamp);
      generator.writeNumber(((Long) value).longValue());
    }
    value = bean.getCredentials();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.credentials);
      generator.writePOJO(value);
    }
    value = bean.getDisableableCredentialTypes();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.disableableCredentialTypes);
      generator.writePOJO(value);
    }
    value = bean.getFederatedIdentities();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.federatedIdentities);
      generator.writePOJO(value);
    }
    text = bean.getFederationLink();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.federationLink);
      generator.writeString(text);
    }
    value = bean.getGroups();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.groups);
      generator.writePOJO(value);
    }
    value = bean.getNotBefore();
    // notBefore is an Integer here, not a Long; unboxing it as anything else would throw
    // ClassCastException.
    if ((include.shouldSerialize(value)) && value != null)
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.notBefore);
      generator.writeNumber(((Integer) value).intValue());
    }
    text = bean.getOrigin();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.origin);
      generator.writeString(text);
    }
    value = bean.getRealmRoles();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.realmRoles);
      generator.writePOJO(value);
    }
    value = bean.getRequiredActions();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.requiredActions);
      generator.writePOJO(value);
    }
    // self is a plain String, written verbatim when the inclusion rule accepts it.
    text = bean.getSelf();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.self);
      generator.writeString(text);
    }
    text = bean.getServiceAccountClientId();
    if (include.shouldSerialize(text))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.serviceAccountClientId);
      generator.writeString(text);
    }
    value = bean.getSocialLinks();
    if (include.shouldSerialize(value))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.socialLinks);
      generator.writePOJO(value);
    }
    // Balances writeStartObject; if a getter or a nested serializer throws first, this line is
    // never reached.
    generator.writeEndObject();
  }
}
