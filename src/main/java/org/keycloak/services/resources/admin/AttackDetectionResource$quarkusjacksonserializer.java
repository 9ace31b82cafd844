/*
 * Turns an AttackDetectionResource into JSON as an empty object, because no properties of the
 * resource are written. After the object is written, it checks whether
 * SerializationFeature.FAIL_ON_EMPTY_BEANS is enabled and, if so, throws
 * InvalidDefinitionException.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.SimpleType;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class AttackDetectionResource$quarkusjacksonserializer extends StdSerializer {
  public AttackDetectionResource$quarkusjacksonserializer() {
    // Registers AttackDetectionResource as the type this serializer handles.
    super(AttackDetectionResource.class);
  }

  @Override
  public void serialize(Object o, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AttackDetectionResource instance = (AttackDetectionResource) o;
    JacksonMapperUtil.SerializationInclude.decode(o, serializerProvider);
    jsonGenerator.writeStartObject();
    jsonGenerator.writeEndObject();
    // The check comes after writeEndObject, so when it throws, the generator has already received
    // an empty object.
    if (serializerProvider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
      throw InvalidDefinitionException.from(jsonGenerator, "No serializer found for class org.keycloak.services.resources.admin.AttackDetectionResource and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)", SimpleType.constructUnsafe(AttackDetectionResource.class));
    }
  }
}
