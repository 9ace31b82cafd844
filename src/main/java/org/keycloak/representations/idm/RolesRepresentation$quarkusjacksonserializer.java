/*
 * Writes a RolesRepresentation as a JSON object with the keys application, client and realm in
 * alphabetical order. One inclusion policy, resolved from the value and provider at the start of
 * serialize, decides for each key whether it is written.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class RolesRepresentation$quarkusjacksonserializer extends StdSerializer {

    public RolesRepresentation$quarkusjacksonserializer() {
        super(RolesRepresentation.class);
    }

    public void serialize(Object __o, JsonGenerator __gen, SerializerProvider __prov) throws IOException {
        RolesRepresentation __cast = (RolesRepresentation) __o;
        SerializationInclude __include = SerializationInclude.decode(__o, __prov);

        __gen.writeStartObject();

        // Serialize property 'application'
        Map __application = __cast.getApplication();
        if (__include.shouldSerialize(__application)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.application);
            // Maps are handed to writePOJO, so their keys and nested values are serialized by the
            // codec's configured serializers.
            __gen.writePOJO(__application);
        }

        // Serialize property 'client'
        Map __client = __cast.getClient();
        if (__include.shouldSerialize(__client)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.client);
            __gen.writePOJO(__client);
        }

        // Serialize property 'realm'
        List __realm = __cast.getRealm();
        // realm is a List here, unlike the Set-typed realm of RoleRepresentation.Composites;
        // writePOJO keeps its element order in the JSON array.
        if (__include.shouldSerialize(__realm)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.realm);
            __gen.writePOJO(__realm);
        }

        __gen.writeEndObject();
    }
}
