/*
 * Writes an AuthenticatorConfigRepresentation as a JSON object whose properties appear as alias,
 * config, then id. One inclusion setting, resolved from the value and the SerializerProvider,
 * gates every property through INCLUDE.shouldSerialize. alias and id are written as strings. The
 * config map goes through writePOJO, so its entries become a nested JSON object written by the
 * codec.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;

public class AuthenticatorConfigRepresentation$quarkusjacksonserializer
    extends StdSerializer
{
    public AuthenticatorConfigRepresentation$quarkusjacksonserializer() {
        super(AuthenticatorConfigRepresentation.class);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider)
        throws IOException {
        AuthenticatorConfigRepresentation _object = (AuthenticatorConfigRepresentation) object;
        JacksonMapperUtil.SerializationInclude INCLUDE = JacksonMapperUtil.SerializationInclude.decode(object, serializerProvider);
        jsonGenerator.writeStartObject();
        {
            String o = _object.getAlias();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.alias);
                jsonGenerator.writeString(o);
            }
        }
        {
            Map<String,String> o = _object.getConfig();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.config);
                // INCLUDE judges only the map as a whole; the entries inside it are written
                // however the codec's map serializer decides, so a map of one entry comes out like
                // {"a":"1"}.
                jsonGenerator.writePOJO(o);
            }
        }
        {
            String o = _object.getId();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
                jsonGenerator.writeString(o);
            }
        }
        jsonGenerator.writeEndObject();
    }
}
