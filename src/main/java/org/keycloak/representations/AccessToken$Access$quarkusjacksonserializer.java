/*
 * Writes an AccessToken.Access as a JSON object with a roles field and a verify_caller field, in
 * that order. The inclusion policy is read once from the value and the provider, then checked for
 * each field before its name and value are written. Field names come from the shared
 * SerializedStrings$quarkusjacksonserializer constants.
 */
package org.keycloak.representations;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class AccessToken$Access$quarkusjacksonserializer extends StdSerializer
{

    public AccessToken$Access$quarkusjacksonserializer()
    {
        super(AccessToken.Access.class);
    }
    
    @Override
	public void serialize(final Object unsolvedObject, final JsonGenerator generator,
			final SerializerProvider provider) throws IOException
    {
        final AccessToken.Access object = (AccessToken.Access) unsolvedObject;
        // One policy object decides, for every field below, whether a given value (for example
        // null or empty) is left out.
        final JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude
				.decode(unsolvedObject, provider);
        generator.writeStartObject();
        {
            final Object valueToInclude = object.getRoles();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.roles);
                // The roles value goes to writePOJO, so Jackson serializes it according to its
                // runtime type.
                generator.writePOJO(valueToInclude);
            }
        }
        {
            final Object valueToInclude = object.getVerifyCaller();
            // The extra null check matters because the cast below unboxes to boolean, which would
            // throw on a null getVerifyCaller result.
            if (include.shouldSerialize(valueToInclude) && valueToInclude != null)
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.verify_caller);
                generator.writeBoolean((boolean) valueToInclude);
            }
        }
        generator.writeEndObject();
    }
}
