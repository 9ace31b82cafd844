/*
 * Writes a ClientScopeResource as a JSON object with up to three fields. The first is its
 * ClientScopeRepresentation, and the others are the ProtocolMappersResource and
 * ScopeMappedResource it returns. Each getter is called in turn, and its value is written only
 * when the include policy from the provider accepts it. The field names come from
 * SerializedStrings$quarkusjacksonserializer. Every value goes to writePOJO, so the provider's
 * codec picks the serializer for each nested object.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

import org.keycloak.representations.idm.ClientScopeRepresentation;

public class ClientScopeResource$quarkusjacksonserializer extends StdSerializer {

    public ClientScopeResource$quarkusjacksonserializer(){
        super(ClientScopeResource.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        ClientScopeResource bean = (ClientScopeResource) value;
        // Decoded once, so all three fields are tested against the same inclusion rule for this
        // value and provider.
        JacksonMapperUtil.SerializationInclude inc = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        gen.writeStartObject();
        // The representation is fetched before the check. A rejected value leaves out both the key
        // and the value.
        ClientScopeRepresentation clientScope = bean.getClientScope();
        if(inc.shouldSerialize(clientScope)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientScope);
            gen.writePOJO(clientScope);
        }
        // The nested resource is written through writePOJO, so its own registered serializer
        // controls its JSON shape, not this class.
        ProtocolMappersResource protocolMappers = bean.getProtocolMappers();
        if(inc.shouldSerialize(protocolMappers)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocolMappers);
            gen.writePOJO(protocolMappers);
        }
        // Handled like protocolMappers. The fields are written in this order: clientScope,
        // protocolMappers, scopeMappedResource.
        ScopeMappedResource scopeMappedResource = bean.getScopeMappedResource();
        if(inc.shouldSerialize(scopeMappedResource)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.scopeMappedResource);
            gen.writePOJO(scopeMappedResource);
        }
        gen.writeEndObject();
    };
}
