/*
 * Serializes a PublicRealmResource as a JSON object with at most one field, "realm", whose value
 * is the PublishedRealmRepresentation from getRealm. The field name comes from a shared
 * pre-encoded string, and the include rules decoded from the provider decide whether the field
 * appears at all.
 */
package org.keycloak.services.resources;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

import org.keycloak.representations.idm.PublishedRealmRepresentation;

public class PublicRealmResource$quarkusjacksonserializer extends StdSerializer
{


   public void serialize(Object o, JsonGenerator generator, SerializerProvider provider) throws IOException
   {
      PublicRealmResource resource = (PublicRealmResource)o;
      JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(o, provider);
      generator.writeStartObject();
      PublishedRealmRepresentation realm = resource.getRealm();
      // When the include rules reject the value, neither the name nor the value is written, and
      // the output is just {}.
      if (include.shouldSerialize(realm)) {
         generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.realm);
         // writePOJO lets the generator's codec produce the nested JSON for the representation.
         generator.writePOJO(realm);
      }

      generator.writeEndObject();
   }

   public PublicRealmResource$quarkusjacksonserializer()
   {
      super(PublicRealmResource.class);
   }
}
