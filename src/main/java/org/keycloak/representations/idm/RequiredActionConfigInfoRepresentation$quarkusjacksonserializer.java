/*
 * Writes a RequiredActionConfigInfoRepresentation as a JSON object with at most one key,
 * properties. serialize casts the incoming value and resolves the inclusion policy from the object
 * and provider. It writes the list only when that policy accepts it. The list goes to writePOJO,
 * so its elements are serialized by whatever serializers the generator's codec resolves.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.List;

public class RequiredActionConfigInfoRepresentation$quarkusjacksonserializer extends StdSerializer {

    public RequiredActionConfigInfoRepresentation$quarkusjacksonserializer() {
        super(RequiredActionConfigInfoRepresentation.class);
    }

    public void serialize(Object __o, JsonGenerator __gen, SerializerProvider __prov) throws IOException {
        RequiredActionConfigInfoRepresentation __cast = (RequiredActionConfigInfoRepresentation) __o;
        SerializationInclude __include = SerializationInclude.decode(__o, __prov);

        __gen.writeStartObject();

        // Serialize property 'properties'
        List __properties = __cast.getProperties();
        if (__include.shouldSerialize(__properties)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.properties);
            __gen.writePOJO(__properties);
        }

        __gen.writeEndObject();
    }
}
