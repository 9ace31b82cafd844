/*
 * Serializes a UIRealmResource to a JSON object whose only possible field is info, taken from
 * getInfo. The value goes through writePOJO, so the provider's own serializer renders the nested
 * UIRealmInfo. The shared SerializedString constant supplies the field name.
 */
package org.keycloak.admin.ui.rest;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;

import org.keycloak.admin.ui.rest.model.UIRealmInfo;

public class UIRealmResource$quarkusjacksonserializer extends StdSerializer<UIRealmResource> {

    public UIRealmResource$quarkusjacksonserializer() {
        super(UIRealmResource.class);
    }

    @Override
    public void serialize(UIRealmResource bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        SerializationInclude serializationInclude = SerializationInclude.decode(bean, provider);
        gen.writeStartObject();
        final UIRealmInfo _info = bean.getInfo();
        // The inclusion rule decoded from the provider decides whether info is written; when it
        // rejects the value, the output is just {}.
        if (serializationInclude.shouldSerialize(_info)) {
          gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.info);
          gen.writePOJO(_info);
        }
        gen.writeEndObject();
    }
}
