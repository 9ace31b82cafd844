/*
 * Writes an AccessToken.Confirmation as a JSON object with the certificate thumbprint under
 * x5t_S256 and then the key thumbprint under jkt. One inclusion policy, decoded from the value and
 * the provider, is applied to each thumbprint before it is written. Names come from the shared
 * SerializedStrings$quarkusjacksonserializer constants.
 */
package org.keycloak.representations;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class AccessToken$Confirmation$quarkusjacksonserializer extends StdSerializer
{

    public AccessToken$Confirmation$quarkusjacksonserializer()
    {
        super(AccessToken.Confirmation.class);
    }
    
    @Override
	public void serialize(final Object unsolvedObject, final JsonGenerator generator,
			final SerializerProvider provider) throws IOException
    {
        final AccessToken.Confirmation object = (AccessToken.Confirmation) unsolvedObject;
        // The policy is built once per call and reused for both fields, so both follow the same
        // inclusion rules.
        final JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude
				.decode(unsolvedObject, provider);
        generator.writeStartObject();
        {
            final Object valueToInclude = object.getCertThumbprint();
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.x5t_S256);
                // There is no separate null check here: a null the policy lets through goes to
                // writeString unchanged.
                generator.writeString((String) valueToInclude);
            }
        }
        {
            final Object valueToInclude = object.getKeyThumbprint();
            // Each thumbprint is checked on its own, so the object can contain both fields, one of
            // them, or none.
            if (include.shouldSerialize(valueToInclude))
            {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.jkt);
                generator.writeString((String) valueToInclude);
            }
        }
        generator.writeEndObject();
    }
}
