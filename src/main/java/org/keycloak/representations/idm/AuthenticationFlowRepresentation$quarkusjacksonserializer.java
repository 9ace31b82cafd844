/*
 * Writes an AuthenticationFlowRepresentation as a single JSON object. serialize casts the incoming
 * value and resolves the inclusion setting once from it and the SerializerProvider. It then emits
 * each property in a fixed alphabetical order between writeStartObject and writeEndObject. Each
 * property is read through its getter and written only when INCLUDE.shouldSerialize accepts the
 * value, so a rejected property loses both its name and its value. Strings and booleans go
 * straight to the generator, while the execution list is delegated through writePOJO.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;

public class AuthenticationFlowRepresentation$quarkusjacksonserializer
    extends StdSerializer
{
    public AuthenticationFlowRepresentation$quarkusjacksonserializer() {
        super(AuthenticationFlowRepresentation.class);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider)
        throws IOException {
        // The cast relies on the handled type given to the constructor; passing any other class
        // throws ClassCastException.
        AuthenticationFlowRepresentation _object = (AuthenticationFlowRepresentation) object;
        // Resolved once per call and shared by all seven properties, so every property is judged
        // by the same inclusion rule.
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
            List<AuthenticationExecutionExportRepresentation> o = _object.getAuthenticationExecutions();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.authenticationExecutions);
                // writePOJO hands the list to the generator's codec, which writes each element
                // with the serializer it finds for it; a null list that passes the check comes out
                // as JSON null.
                jsonGenerator.writePOJO(o);
            }
        }
        {
            // The primitive boolean is boxed for shouldSerialize and can never be null, so whether
            // a false value is written depends only on the inclusion rule.
            boolean o = _object.isBuiltIn();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.builtIn);
                jsonGenerator.writeBoolean(o);
            }
        }
        {
            String o = _object.getDescription();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
                jsonGenerator.writeString(o);
            }
        }
        {
            String o = _object.getId();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
                jsonGenerator.writeString(o);
            }
        }
        {
            String o = _object.getProviderId();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.providerId);
                jsonGenerator.writeString(o);
            }
        }
        {
            boolean o = _object.isTopLevel();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.topLevel);
                jsonGenerator.writeBoolean(o);
            }
        }
        jsonGenerator.writeEndObject();
    }
}
