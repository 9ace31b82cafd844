/*
 * Writes an OrganizationsResource as a JSON object with at most one field, organizations, which
 * holds the result of getOrganizations. An inclusion rule decoded from the value and provider
 * decides whether that field is written. The field name comes from a shared pre-encoded string, so
 * it is not re-escaped on each call.
 */
package org.keycloak.services.resources.account;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import jakarta.ws.rs.core.Response;

import java.io.IOException;

public class OrganizationsResource$quarkusjacksonserializer extends StdSerializer {
    public OrganizationsResource$quarkusjacksonserializer() {
        super(OrganizationsResource.class);
    }

    public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        OrganizationsResource bean = (OrganizationsResource) value;
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        gen.writeStartObject();
        // getOrganizations runs on every serialization, so any work it does is repeated each time
        // the bean is written.
        Response $value = bean.getOrganizations();
        if (include.shouldSerialize($value)) {
            gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.organizations);
            // writePOJO passes the Response to the provider, which looks up a serializer for its
            // runtime type.
            gen.writePOJO($value);
        }
        gen.writeEndObject();
    }
}
