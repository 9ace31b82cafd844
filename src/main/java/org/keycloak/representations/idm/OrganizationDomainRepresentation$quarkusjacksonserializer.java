/*
 * Writes an OrganizationDomainRepresentation as a JSON object with name followed by verified. Each
 * value is checked against the inclusion policy that is decoded once for the object and the
 * provider.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class OrganizationDomainRepresentation$quarkusjacksonserializer extends StdSerializer {

    public OrganizationDomainRepresentation$quarkusjacksonserializer() {
        super(OrganizationDomainRepresentation.class);
    }

    @Override
    public void serialize(Object o, JsonGenerator gen, SerializerProvider provider)
            throws IOException {
        OrganizationDomainRepresentation value = (OrganizationDomainRepresentation) o;
        JacksonMapperUtil.SerializationInclude classInclude = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        gen.writeStartObject();
        String name = value.getName();
        if (classInclude.shouldSerialize(name)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            // If the policy admits a null name, writeString(null) emits JSON null rather than
            // leaving the key out.
            gen.writeString(name);
        }
        // verified is a primitive, so it can never be null and needs no inner guard. It is boxed
        // only to be passed to shouldSerialize, and false is written whenever the policy admits
        // it.
        boolean verified = value.isVerified();
        if (classInclude.shouldSerialize(verified)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.verified);
            gen.writeBoolean(verified);
        }
        gen.writeEndObject();
    }

}
