/*
 * Writes a RoleRepresentation as a JSON object with keys in alphabetical order, from attributes
 * through scopeParamRequired. The inclusion policy is resolved once per call from the value and
 * provider and checked for each property in turn. Strings and booleans are written directly, while
 * the attributes map and the nested composites object go through writePOJO and the codec's
 * serializers.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.Map;

public class RoleRepresentation$quarkusjacksonserializer extends StdSerializer {

    public RoleRepresentation$quarkusjacksonserializer() {
        super(RoleRepresentation.class);
    }

    public void serialize(Object __o, JsonGenerator __gen, SerializerProvider __prov) throws IOException {
        RoleRepresentation __cast = (RoleRepresentation) __o;
        SerializationInclude __include = SerializationInclude.decode(__o, __prov);

        __gen.writeStartObject();

        // Serialize property 'attributes'
        Map __attributes = __cast.getAttributes();
        if (__include.shouldSerialize(__attributes)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.attributes);
            __gen.writePOJO(__attributes);
        }

        // Serialize property 'clientRole'
        Boolean __clientRole = __cast.getClientRole();
        if (__include.shouldSerialize(__clientRole)) {
            // This extra null check is needed because writeBoolean takes a primitive, and unboxing
            // a null Boolean would throw NullPointerException. A null clientRole is therefore left
            // out even if the policy would accept it.
            if (__clientRole != null) {
                __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientRole);
                __gen.writeBoolean(__clientRole);
            }
        }

        // Serialize property 'composite'
        boolean __composite = __cast.isComposite();
        // composite is a primitive boolean and so always has a value; only the policy decides
        // whether it appears, for example as "composite":false.
        if (__include.shouldSerialize(__composite)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.composite);
            __gen.writeBoolean(__composite);
        }

        // Serialize property 'composites'
        RoleRepresentation.Composites __composites = __cast.getComposites();
        // composites is serialized by whatever serializer the codec resolves for
        // RoleRepresentation.Composites, nested as an object under this key.
        if (__include.shouldSerialize(__composites)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.composites);
            __gen.writePOJO(__composites);
        }

        // Serialize property 'containerId'
        String __containerId = __cast.getContainerId();
        if (__include.shouldSerialize(__containerId)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.containerId);
            __gen.writeString(__containerId);
        }

        // Serialize property 'description'
        String __description = __cast.getDescription();
        if (__include.shouldSerialize(__description)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.description);
            __gen.writeString(__description);
        }

        // Serialize property 'id'
        String __id = __cast.getId();
        if (__include.shouldSerialize(__id)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.id);
            __gen.writeString(__id);
        }

        // Serialize property 'name'
        String __name = __cast.getName();
        if (__include.shouldSerialize(__name)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.name);
            __gen.writeString(__name);
        }

        // Serialize property 'scopeParamRequired'
        Boolean __scopeParamRequired = __cast.isScopeParamRequired();
        if (__include.shouldSerialize(__scopeParamRequired)) {
            // Same unboxing guard as clientRole: a null scopeParamRequired is left out rather than
            // passed to writeBoolean.
            if (__scopeParamRequired != null) {
                __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.scopeParamRequired);
                __gen.writeBoolean(__scopeParamRequired);
            }
        }

        // Properties skipped above leave no trace in the output, so a role with every value
        // excluded serializes as {}.
        __gen.writeEndObject();
    }
}
