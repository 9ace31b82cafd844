/*
 * Serializes a LoginActionsService as an empty JSON object, because no property of it is written.
 * The serializer writes the object's braces first and only afterwards checks FAIL_ON_EMPTY_BEANS:
 * with the feature on it throws InvalidDefinitionException, with it off the caller gets {}. The
 * constructor names LoginActionsService as the handled type.
 */
package org.keycloak.services.resources;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.SimpleType;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class LoginActionsService$quarkusjacksonserializer extends StdSerializer
{


   public void serialize(Object o, JsonGenerator generator, SerializerProvider provider) throws IOException
   {
      LoginActionsService service = (LoginActionsService)o;
      JacksonMapperUtil.SerializationInclude.decode(o, provider);
      generator.writeStartObject();
      generator.writeEndObject();
      // The check follows the writes, so the braces are already in the generator when the
      // exception is thrown.
      if (provider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
         throw InvalidDefinitionException.from(generator, "No serializer found for class org.keycloak.services.resources.LoginActionsService and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)", (JavaType) SimpleType.constructUnsafe(LoginActionsService.class));
      }
   }

   public LoginActionsService$quarkusjacksonserializer()
   {
      super(LoginActionsService.class);
   }
}
