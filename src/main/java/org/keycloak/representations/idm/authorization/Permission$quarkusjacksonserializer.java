/*
 * Serializes a Permission for Jackson as a JSON object with no members, so every instance is
 * written as {}.
 */
package org.keycloak.representations.idm.authorization;

public class Permission$quarkusjacksonserializer extends com.fasterxml.jackson.databind.ser.std.StdSerializer
{


    /**
     * AuthorizationSchema is replaced here by Permission as the handled type that StdSerializer
     * reports to Jackson.
     */
    public Permission$quarkusjacksonserializer() {super(org.keycloak.representations.idm.authorization.Permission.class);
    }

    public void serialize(Object v, com.fasterxml.jackson.core.JsonGenerator gen,
            com.fasterxml.jackson.databind.SerializerProvider ctxt)
            throws java.io.IOException {
        org.keycloak.representations.idm.authorization.Permission permission = (org.keycloak.representations.idm.authorization.Permission) v;
        io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude.decode(v,ctxt);
        // The object is opened and closed back to back, so no member is written between the
        // braces.
        gen.writeStartObject();
        gen.writeEndObject();
    }

}
