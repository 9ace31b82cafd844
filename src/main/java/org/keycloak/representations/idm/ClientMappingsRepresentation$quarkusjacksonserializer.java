/*
 * Writes a ClientMappingsRepresentation as a JSON object with client, id and mappings, in that
 * order. After casting the value and resolving one inclusion setting, it writes each getter's
 * result only if INCLUDE.shouldSerialize accepts it. client and id go out as strings. The mappings
 * list is passed to writePOJO, so each RoleRepresentation is written by the serializer the
 * generator's codec finds.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class ClientMappingsRepresentation$quarkusjacksonserializer
    extends StdSerializer
{
    public ClientMappingsRepresentation$quarkusjacksonserializer() {
        super(ClientMappingsRepresentation.class);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider)
        throws IOException {
        ClientMappingsRepresentation _object = (ClientMappingsRepresentation) object;
        JacksonMapperUtil.SerializationInclude INCLUDE = JacksonMapperUtil.SerializationInclude.decode(object, serializerProvider);
        jsonGenerator.writeStartObject();
        {
            String o = _object.getClient();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.client);
                jsonGenerator.writeString(o);
            }
        }
        {
            String o = _object.getId();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
                jsonGenerator.writeString(o);
            }
        }
        {
            List<RoleRepresentation> o = _object.getMappings();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.mappings);
                // The list becomes a JSON array nested under mappings; an empty list that passes
                // the check is written as [].
                jsonGenerator.writePOJO(o);
            }
        }
        jsonGenerator.writeEndObject();
    }
}
