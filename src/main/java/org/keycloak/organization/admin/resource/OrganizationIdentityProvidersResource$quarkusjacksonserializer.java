/*
 * Turns an OrganizationIdentityProvidersResource into a JSON object whose only possible field is
 * identityProviders, holding what getIdentityProviders returns. The inclusion rule is decoded once
 * per call from the value and the provider. That rule alone decides whether the field is written,
 * so the output is either that one field or empty braces.
 */
package org.keycloak.organization.admin.resource;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.stream.Stream;

public class OrganizationIdentityProvidersResource$quarkusjacksonserializer extends StdSerializer {

    public OrganizationIdentityProvidersResource$quarkusjacksonserializer(){
        super(OrganizationIdentityProvidersResource.class);
    }

    @Override public void serialize(Object value,
                                    JsonGenerator jgen,
                                    SerializerProvider provider) throws IOException {
        final OrganizationIdentityProvidersResource bean = (OrganizationIdentityProvidersResource) value;
        // Decoded before the object is opened so that the check below follows the provider's
        // settings for this value.
        final JacksonMapperUtil.SerializationInclude figuredInclusion = JacksonMapperUtil.SerializationInclude.decode(
                value, provider);
        jgen.writeStartObject();
        final Stream identityProvidersValue = bean.getIdentityProviders();
        if (figuredInclusion.shouldSerialize(identityProvidersValue)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.identityProviders);
            // writePOJO passes the Stream to Jackson's own serializers, so the element format is
            // decided there rather than here.
            jgen.writePOJO(identityProvidersValue);
        }

        jgen.writeEndObject();
    }
}
