/*
 * Serializes an AuthorizationSchema for Jackson as a JSON object with no members, so every
 * instance is written as {} whatever it holds.
 */
package org.keycloak.representations.idm.authorization;

public class AuthorizationSchema$quarkusjacksonserializer extends com.fasterxml.jackson.databind.ser.std.StdSerializer
{


    /**
     * StdSerializer keeps AuthorizationSchema as the handled type, which is how Jackson matches
     * this serializer to values of that class.
     */
    public AuthorizationSchema$quarkusjacksonserializer() {super(org.keycloak.representations.idm.authorization.AuthorizationSchema.class);
    }

    public void serialize(Object v, com.fasterxml.jackson.core.JsonGenerator gen,
            com.fasterxml.jackson.databind.SerializerProvider ctxt)
            throws java.io.IOException {
        // The cast throws ClassCastException if any other type is passed in.
        org.keycloak.representations.idm.authorization.AuthorizationSchema schema = (org.keycloak.representations.idm.authorization.AuthorizationSchema) v;
        io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude.decode(v,ctxt);
        gen.writeStartObject();
        gen.writeEndObject();
    }

}
