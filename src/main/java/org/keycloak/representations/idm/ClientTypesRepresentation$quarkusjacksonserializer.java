/*
 * Writes a ClientTypesRepresentation as one JSON object with up to two list fields, global and
 * realm client types. Each field is written only when the include policy, decoded from the object
 * and serializer provider, allows its value. Field names are taken from shared string constants
 * rather than from the getter names.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class ClientTypesRepresentation$quarkusjacksonserializer extends StdSerializer<ClientTypesRepresentation> {

    public ClientTypesRepresentation$quarkusjacksonserializer() {
            super(ClientTypesRepresentation.class);
        }

    @Override
    public void serialize(ClientTypesRepresentation object, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // The policy is decoded once per call, so both fields are filtered by the same rule.
        JacksonMapperUtil.SerializationInclude serializationInclude = JacksonMapperUtil.SerializationInclude.decode(object, serializers);
                            gen.writeStartObject();

                    List<ClientTypeRepresentation> globalClientTypes = object.getGlobalClientTypes();
        // When a list is skipped, neither its name nor its value is written, so the result can be
        // an empty object.
        if(serializationInclude.shouldSerialize(globalClientTypes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.global_client_types);
            // The list is passed on whole; its elements are written by whatever serializer Jackson
            // has for ClientTypeRepresentation.
            gen.writePOJO(globalClientTypes);
        }

                    List<ClientTypeRepresentation> realmClientTypes = object.getRealmClientTypes();
        if(serializationInclude.shouldSerialize(realmClientTypes)) {
            // Realm types go under the constant named client_types, not under a name built from
            // the getter.
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.client_types);
            gen.writePOJO(realmClientTypes);
        }

                            gen.writeEndObject();
        }
}
