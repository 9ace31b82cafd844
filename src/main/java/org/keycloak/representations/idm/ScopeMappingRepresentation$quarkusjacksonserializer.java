/*
 * Writes a ScopeMappingRepresentation as a JSON object with the keys client, clientScope,
 * clientTemplate, roles and self in alphabetical order. The inclusion policy is resolved once per
 * call from the value and provider and checked for each property, so each key may be present or
 * absent on its own. Four of the properties are plain strings written directly; only the roles set
 * is passed to writePOJO.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.Set;

public class ScopeMappingRepresentation$quarkusjacksonserializer extends StdSerializer {

    public ScopeMappingRepresentation$quarkusjacksonserializer() {
        super(ScopeMappingRepresentation.class);
    }

    public void serialize(Object __o, JsonGenerator __gen, SerializerProvider __prov) throws IOException {
        ScopeMappingRepresentation __cast = (ScopeMappingRepresentation) __o;
        SerializationInclude __include = SerializationInclude.decode(__o, __prov);

        __gen.writeStartObject();

        // Serialize property 'client'
        String __client = __cast.getClient();
        // client, clientScope and clientTemplate are separate keys, each tested on its own;
        // writing one does not suppress the others.
        if (__include.shouldSerialize(__client)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.client);
            __gen.writeString(__client);
        }

        // Serialize property 'clientScope'
        String __clientScope = __cast.getClientScope();
        if (__include.shouldSerialize(__clientScope)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientScope);
            __gen.writeString(__clientScope);
        }

        // Serialize property 'clientTemplate'
        String __clientTemplate = __cast.getClientTemplate();
        if (__include.shouldSerialize(__clientTemplate)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientTemplate);
            __gen.writeString(__clientTemplate);
        }

        // Serialize property 'roles'
        Set __roles = __cast.getRoles();
        if (__include.shouldSerialize(__roles)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.roles);
            // roles is written as a JSON array by the codec's collection serializer, in the set's
            // iteration order.
            __gen.writePOJO(__roles);
        }

        // Serialize property 'self'
        String __self = __cast.getSelf();
        if (__include.shouldSerialize(__self)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.self);
            // self comes last only because keys follow alphabetical order; reordering these blocks
            // changes only the order of keys in the output, not its content.
            __gen.writeString(__self);
        }

        __gen.writeEndObject();
    }
}
