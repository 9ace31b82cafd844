/*
 * Writes an AbstractResourceService.Resource as a JSON object whose only possible field is client.
 * Its value is delegated through writePOJO, so the nested object's shape depends on the serializer
 * the provider finds for it.
 */
package org.keycloak.services.resources.account.resources;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class AbstractResourceService$Resource$quarkusjacksonserializer extends StdSerializer
{
  public AbstractResourceService$Resource$quarkusjacksonserializer()
  {
    super(AbstractResourceService.Resource.class);
  }

  @Override
  public void serialize(Object o, JsonGenerator generator, SerializerProvider provider) throws IOException
  {
    final AbstractResourceService.Resource bean = (AbstractResourceService.Resource) o;
    JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(o, provider);
    // Declared as Object so that any value getClient returns can be passed to writePOJO without a
    // cast.
    Object client;
    generator.writeStartObject();
    client = bean.getClient();
    if (include.shouldSerialize(client))
    {
      generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.client);
      generator.writePOJO(client);
    }
    // Because the only field is conditional, an excluded client yields an empty object, {}.
    generator.writeEndObject();
  }
}
