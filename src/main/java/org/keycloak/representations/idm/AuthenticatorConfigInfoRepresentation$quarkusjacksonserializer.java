/*
 * Writes an AuthenticatorConfigInfoRepresentation as a JSON object with helpText, name, properties
 * and providerId, in that order. The inclusion setting is resolved once per call, and each
 * getter's value is written only when INCLUDE.shouldSerialize accepts it. The three strings go out
 * with writeString. The properties list is passed to writePOJO, so each
 * ConfigPropertyRepresentation is written by whatever serializer the generator's codec finds.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class AuthenticatorConfigInfoRepresentation$quarkusjacksonserializer
    extends StdSerializer
{
    public AuthenticatorConfigInfoRepresentation$quarkusjacksonserializer() {
        super(AuthenticatorConfigInfoRepresentation.class);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider)
        throws IOException {
        AuthenticatorConfigInfoRepresentation _object = (AuthenticatorConfigInfoRepresentation) object;
        JacksonMapperUtil.SerializationInclude INCLUDE = JacksonMapperUtil.SerializationInclude.decode(object, serializerProvider);
        jsonGenerator.writeStartObject();
        {
            String o = _object.getHelpText();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.helpText);
                jsonGenerator.writeString(o);
            }
        }
        {
            String o = _object.getName();
            if(INCLUDE.shouldSerialize(o)) {
                // The field name is a constant in SerializedStrings$quarkusjacksonserializer that
                // other serializers use as well, so changing it there renames name in each of
                // them.
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
                jsonGenerator.writeString(o);
            }
        }
        {
            List<ConfigPropertyRepresentation> o = _object.getProperties();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.properties);
                // writePOJO needs a codec on the generator; an empty list that passes the check is
                // written as [].
                jsonGenerator.writePOJO(o);
            }
        }
        {
            String o = _object.getProviderId();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.providerId);
                jsonGenerator.writeString(o);
            }
        }
        jsonGenerator.writeEndObject();
    }
}
