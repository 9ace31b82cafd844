/*
 * Turns an OrganizationResource into a JSON object with at most one field, get, holding the
 * OrganizationRepresentation returned by get(). The inclusion rule is decoded once per call from
 * the value and the provider. If that rule rejects the representation, only empty braces are
 * written, and otherwise the representation is written through Jackson's own serializers.
 */
package org.keycloak.organization.admin.resource;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

import org.keycloak.representations.idm.OrganizationRepresentation;

public class OrganizationResource$quarkusjacksonserializer extends StdSerializer {

    public OrganizationResource$quarkusjacksonserializer() {
        super(OrganizationResource.class);
    }

    @Override public void serialize(Object value,
                                    JsonGenerator jgen,
                                    SerializerProvider provider) throws IOException {
        final OrganizationResource bean = (OrganizationResource) value;
        final JacksonMapperUtil.SerializationInclude figuredInclusion = JacksonMapperUtil.SerializationInclude.decode(
                value, provider);
        jgen.writeStartObject();
        final OrganizationRepresentation getValue = bean.get();
        if (figuredInclusion.shouldSerialize(getValue)) {
            // The key is the literal text get, taken from the shared constant holder in this
            // package.
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.get);
            jgen.writePOJO(getValue);
        }
        jgen.writeEndObject();
    }
}
