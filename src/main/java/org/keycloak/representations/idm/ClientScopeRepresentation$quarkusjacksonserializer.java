/*
 * Writes a ClientScopeRepresentation as a JSON object holding attributes, description, id, name,
 * protocol and protocolMappers in that order. Each property is written only when the inclusion
 * policy decoded from the value and the provider accepts it. Strings go through writeString, while
 * the attributes map and the mapper list go through writePOJO, so their contents use whatever
 * serializers apply to them. For a round trip through the matching deserializer, these name
 * constants must equal the literal names it switches on.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ClientScopeRepresentation$quarkusjacksonserializer extends StdSerializer {

    public ClientScopeRepresentation$quarkusjacksonserializer(){
        super(ClientScopeRepresentation.class);
    }

    @Override
    public void serialize(final Object value,
                          final JsonGenerator jsonGenerator,
                          final SerializerProvider serializerProvider) throws IOException {

      final ClientScopeRepresentation bean = (ClientScopeRepresentation) value;
      // The policy is decoded once per call and reused for all six property checks.
      final JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(value,serializerProvider);

      jsonGenerator.writeStartObject();
      Map attributes_val = bean.getAttributes();
      if ( include.shouldSerialize(attributes_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.attributes);
          // writePOJO passes the map to Jackson's general serialization, so its entries are
          // written by the serializers for their runtime types.
          jsonGenerator.writePOJO(attributes_val);
      }
      String description_val = bean.getDescription();
      if ( include.shouldSerialize(description_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
          jsonGenerator.writeString(description_val);
      }
      String id_val = bean.getId();
      if ( include.shouldSerialize(id_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
          // A null id that passes the policy check is written as "id":null, because
          // writeString(null) emits a JSON null.
          jsonGenerator.writeString(id_val);
      }
      String name_val = bean.getName();
      if ( include.shouldSerialize(name_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
          jsonGenerator.writeString(name_val);
      }
      String protocol_val = bean.getProtocol();
      if ( include.shouldSerialize(protocol_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocol);
          jsonGenerator.writeString(protocol_val);
      }
      List protocolMappers_val = bean.getProtocolMappers();
      if ( include.shouldSerialize(protocolMappers_val)) {
          jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocolMappers);
          // The mapper list becomes a JSON array whose elements are written by the serializer
          // Jackson picks for each entry.
          jsonGenerator.writePOJO(protocolMappers_val);
      }
      jsonGenerator.writeEndObject();
    }
}
