/*
 * Writes a ClaimRepresentation as a JSON object of ten boolean flags, address through website, in
 * alphabetical order. serialize casts the value and resolves the inclusion setting once from it
 * and the SerializerProvider. For each flag it then calls the getter, asks INCLUDE.shouldSerialize
 * whether to keep the value, and writes the name and a writeBoolean value. Every getter yields a
 * primitive boolean, so no property can be null, and the output holds from zero to ten true or
 * false members.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ClaimRepresentation$quarkusjacksonserializer
    extends StdSerializer
{
    public ClaimRepresentation$quarkusjacksonserializer() {
        super(ClaimRepresentation.class);
    }

    @Override
    public void serialize(Object object, JsonGenerator jsonGenerator,
            SerializerProvider serializerProvider)
        throws IOException {
        ClaimRepresentation _object = (ClaimRepresentation) object;
        // The same rule applies to all ten flags, and since none can be null, each flag is kept or
        // dropped on its true or false value alone.
        JacksonMapperUtil.SerializationInclude INCLUDE = JacksonMapperUtil.SerializationInclude.decode(object, serializerProvider);
        jsonGenerator.writeStartObject();
        {
            // The getters use the get prefix but return primitive booleans; boxing for
            // shouldSerialize always gives Boolean.TRUE or Boolean.FALSE.
            boolean o = _object.getAddress();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.address);
                jsonGenerator.writeBoolean(o);
            }
        }
        {
            boolean o = _object.getEmail();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.email);
                jsonGenerator.writeBoolean(o);
            }
        }
        {
            boolean o = _object.getGender();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.gender);
                jsonGenerator.writeBoolean(o);
            }
        }
        {
            boolean o = _object.getLocale();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.locale);
                jsonGenerator.writeBoolean(o);
            }
        }
        {
            // The name constant in SerializedStrings$quarkusjacksonserializer is also used by
            // serializers that write a string under it; here the same key carries a boolean.
            boolean o = _object.getName();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
                jsonGenerator.writeBoolean(o);
            }
        }
        {
            boolean o = _object.getPhone();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.phone);
                jsonGenerator.writeBoolean(o);
            }
        }
        {
            boolean o = _object.getPicture();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.picture);
                jsonGenerator.writeBoolean(o);
            }
        }
        {
            boolean o = _object.getProfile();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.profile);
                jsonGenerator.writeBoolean(o);
            }
        }
        {
            boolean o = _object.getUsername();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.username);
                jsonGenerator.writeBoolean(o);
            }
        }
        {
            boolean o = _object.getWebsite();
            if(INCLUDE.shouldSerialize(o)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.website);
                jsonGenerator.writeBoolean(o);
            }
        }
        // Closing the object is unconditional, so even when every flag is rejected the output is a
        // valid empty {}.
        jsonGenerator.writeEndObject();
    }
}
