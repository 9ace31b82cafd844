/*
 * Reads JSON into a new ResourceRepresentation by loading the value as a tree and walking its
 * members. No key is matched, so the instance returned carries only what its no-argument
 * constructor set, whatever the input contains.
 */
package org.keycloak.representations.idm.authorization;

public class ResourceRepresentation$quarkusjacksondeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer
{

    public ResourceRepresentation$quarkusjacksondeserializer() {super(org.keycloak.representations.idm.authorization.ResourceRepresentation.class);
    }

    public java.lang.Object deserialize(com.fasterxml.jackson.core.JsonParser p, com.fasterxml.jackson.databind.DeserializationContext ctxt)
            throws java.io.IOException, com.fasterxml.jackson.core.JacksonException {
        // readTree consumes the full value, so the parser ends past it even though no member is
        // used.
        com.fasterxml.jackson.databind.JsonNode t = p.getCodec().readTree(p);
        org.keycloak.representations.idm.authorization.ResourceRepresentation representation = new org.keycloak.representations.idm.authorization.ResourceRepresentation();
        for (java.util.Iterator<java.util.Map.Entry<java.lang.String,com.fasterxml.jackson.databind.JsonNode>> it = t.fields(); it.hasNext(); ) {
            java.util.Map.Entry<java.lang.String,com.fasterxml.jackson.databind.JsonNode> tree = it.next();
            com.fasterxml.jackson.databind.JsonNode node = (com.fasterxml.jackson.databind.JsonNode) tree.getValue();
            // JSON null members are passed over before their names are read.
            if (node.isNull()) {
            continue;
            }
            String key = (String)tree.getKey();
            // With no cases, every name reaches default and is ignored.
            switch (key.hashCode()) {
            default:
            break;
            }
        }
        return representation;
    }

}
