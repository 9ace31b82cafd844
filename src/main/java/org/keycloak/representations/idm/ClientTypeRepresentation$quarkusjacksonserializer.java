/*
 * Writes a ClientTypeRepresentation as a JSON object with config, name, parent and provider, in
 * that order, each written only when the inclusion rule decoded at the start allows the value. The
 * config map goes through Jackson's object writing, so each PropertyConfig value is written by
 * whatever serializer Jackson finds for that type.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;

public class ClientTypeRepresentation$quarkusjacksonserializer extends StdSerializer<ClientTypeRepresentation> {

    public ClientTypeRepresentation$quarkusjacksonserializer() {
            super(ClientTypeRepresentation.class);
        }

    @Override
    public void serialize(ClientTypeRepresentation object, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(object, serializers);
                            gen.writeStartObject();

                    Map<String, ClientTypeRepresentation.PropertyConfig> config = object.getConfig();
        if(serializationInclude.shouldSerialize(config)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.config);
            // A null config map goes through shouldSerialize like any other value; if the rule
            // lets it through, writePOJO writes it as JSON null.
            gen.writePOJO(config);
        }

                    String name = object.getName();
        if(serializationInclude.shouldSerialize(name)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            gen.writeString(name);
        }

                    String parent = object.getParent();
        if(serializationInclude.shouldSerialize(parent)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.parent);
            gen.writeString(parent);
        }

                    String provider1 = object.getProvider();
        if(serializationInclude.shouldSerialize(provider1)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.provider);
            // The local provider1 holds the result of getProvider() and is written under the key
            // held by the provider constant.
            gen.writeString(provider1);
        }

                            gen.writeEndObject();
        }
}
