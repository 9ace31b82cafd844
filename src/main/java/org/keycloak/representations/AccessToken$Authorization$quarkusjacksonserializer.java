/*
 * Writes an AccessToken.Authorization as a JSON object holding at most the permissions field,
 * which goes to writePOJO so the generator's codec serializes it. Whether that field appears is
 * decided by the inclusion policy decoded from the object and the provider; if the policy rejects
 * the value, an empty object is written.
 */
package org.keycloak.representations;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class AccessToken$Authorization$quarkusjacksonserializer extends StdSerializer
{

    public AccessToken$Authorization$quarkusjacksonserializer()
    {
        super(AccessToken.Authorization.class);
    }
    
    @Override
	public void serialize(final Object unsolvedObject, final JsonGenerator generator,
			final SerializerProvider provider) throws IOException
    {
        final AccessToken.Authorization object = (AccessToken.Authorization) unsolvedObject;
        final JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude
				.decode(unsolvedObject, provider);
        generator.writeStartObject();
        {
            final Object valueToInclude = object.getPermissions();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.permissions);
                generator.writePOJO(valueToInclude);
            }
        }
        generator.writeEndObject();
    }
}
