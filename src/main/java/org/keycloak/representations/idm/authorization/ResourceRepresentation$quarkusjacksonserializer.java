/*
 * Serializes a ResourceRepresentation for Jackson as a JSON object with no members, so every
 * instance is written as {} whatever it holds.
 */
package org.keycloak.representations.idm.authorization;

public class ResourceRepresentation$quarkusjacksonserializer extends com.fasterxml.jackson.databind.ser.std.StdSerializer
{


    /**
     * ResourceRepresentation is the handled type StdSerializer reports, letting Jackson match this
     * serializer to that class.
     */
    public ResourceRepresentation$quarkusjacksonserializer() {super(org.keycloak.representations.idm.authorization.ResourceRepresentation.class);
    }

    public void serialize(Object v, com.fasterxml.jackson.core.JsonGenerator gen,
            com.fasterxml.jackson.databind.SerializerProvider ctxt)
            throws java.io.IOException {
        // The cast throws ClassCastException for any other type.
        org.keycloak.representations.idm.authorization.ResourceRepresentation representation = (org.keycloak.representations.idm.authorization.ResourceRepresentation) v;
        io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude.decode(v,ctxt);
        gen.writeStartObject();
        gen.writeEndObject();
    }

}
