/*
 * Writes a UPAttributePermissions as a JSON object holding its edit and view sets, each passed to
 * writePOJO only when the policy decoded from the object and provider accepts it.
 */
package org.keycloak.representations.userprofile.config;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.Set;

public class UPAttributePermissions$quarkusjacksonserializer extends StdSerializer {

    public UPAttributePermissions$quarkusjacksonserializer() {
        super(UPAttributePermissions.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator gen, SerializerProvider provider) throws IOException {
        UPAttributePermissions value = (UPAttributePermissions) o;
        SerializationInclude include = SerializationInclude.decode(o, provider);

        gen.writeStartObject();

        // Both sets reach the codec unchanged, so element order in the JSON is the set's own
        // iteration order; a view set of two entries, for example, becomes a two-element array
        // under the view key.
        Set edit = value.getEdit();
        if (include.shouldSerialize(edit)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.edit);
            gen.writePOJO(edit);
        }

        Set view = value.getView();
        if (include.shouldSerialize(view)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.view);
            gen.writePOJO(view);
        }
        gen.writeEndObject();
    }
}
