/*
 * Writes a ClientPoliciesRepresentation as a JSON object with globalPolicies before policies. The
 * inclusion setting is resolved once per call. Each list is written only when
 * INCLUDE.shouldSerialize accepts it, through writePOJO, so every ClientPolicyRepresentation is
 * written by the serializer the generator's codec finds.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class ClientPoliciesRepresentation$quarkusjacksonserializer
    extends StdSerializer
{
    public ClientPoliciesRepresentation$quarkusjacksonserializer() {
        super(ClientPoliciesRepresentation.class);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider)
        throws IOException {
        ClientPoliciesRepresentation _object = (ClientPoliciesRepresentation) object;
        JacksonMapperUtil.SerializationInclude INCLUDE = JacksonMapperUtil.SerializationInclude.decode(object, serializerProvider);
        jsonGenerator.writeStartObject();
        {
            List<ClientPolicyRepresentation> o = _object.getGlobalPolicies();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.globalPolicies);
                // Both lists share an element type but stay under separate keys; if INCLUDE
                // rejects both, writeEndObject still runs and the output is an empty {}.
                jsonGenerator.writePOJO(o);
            }
        }
        {
            List<ClientPolicyRepresentation> o = _object.getPolicies();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.policies);
                jsonGenerator.writePOJO(o);
            }
        }
        jsonGenerator.writeEndObject();
    }
}
