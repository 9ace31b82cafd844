/*
 * Writes a ClientProfilesRepresentation as a JSON object holding its two profile lists, global
 * ones first. Each list is written only when the include rule decoded at the start of the call
 * allows it, and is then handed to the generator's codec.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class ClientProfilesRepresentation$quarkusjacksonserializer extends StdSerializer {
    public ClientProfilesRepresentation$quarkusjacksonserializer() {
        super(ClientProfilesRepresentation.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        ClientProfilesRepresentation value = (ClientProfilesRepresentation) o;
        JacksonMapperUtil.SerializationInclude override = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        jgen.writeStartObject();

        List<ClientProfileRepresentation> field$globalProfiles = value.getGlobalProfiles();
        if (override.shouldSerialize(field$globalProfiles)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.globalProfiles);
            // Through writePOJO, each ClientProfileRepresentation in the list is written by the
            // mapper's serializer for that type, so its field order comes from there, not from
            // here.
            jgen.writePOJO(field$globalProfiles);
        }

        List<ClientProfileRepresentation> field$profiles = value.getProfiles();
        if (override.shouldSerialize(field$profiles)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.profiles);
            jgen.writePOJO(field$profiles);
        }

        jgen.writeEndObject();
    }
}
