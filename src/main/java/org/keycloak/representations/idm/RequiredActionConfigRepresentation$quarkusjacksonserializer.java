/*
 * Writes a RequiredActionConfigRepresentation as a JSON object that holds only its config map. The
 * inclusion policy is resolved once from the value and provider, then asked whether the map should
 * appear; if not, the output is an empty object {}.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.Map;

public class RequiredActionConfigRepresentation$quarkusjacksonserializer extends StdSerializer {

    public RequiredActionConfigRepresentation$quarkusjacksonserializer() {
        super(RequiredActionConfigRepresentation.class);
    }

    public void serialize(Object __o, JsonGenerator __gen, SerializerProvider __prov) throws IOException {
        RequiredActionConfigRepresentation __cast = (RequiredActionConfigRepresentation) __o;
        SerializationInclude __include = SerializationInclude.decode(__o, __prov);

        __gen.writeStartObject();

        // Serialize property 'config'
        Map __config = __cast.getConfig();
        // writePOJO hands the map to the generator's codec, so keys and nested values use the
        // serializers configured there rather than code in this class.
        if (__include.shouldSerialize(__config)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.config);
            __gen.writePOJO(__config);
        }

        __gen.writeEndObject();
    }
}
