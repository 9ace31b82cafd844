/*
 * Writes a PolicyRepresentation as a JSON object with up to ten members in a fixed order: config,
 * decisionStrategy, description, id, logic, name, owner, policies, resourceType, resources. Each
 * getter's value is passed to the include settings decoded at the start, and a member is written
 * only when they accept it. Text members go out through writeString; maps, sets and enums go
 * through writePOJO so Jackson picks their serializers. Member names come from constants on
 * SerializedStrings$quarkusjacksonserializer.
 */
package org.keycloak.representations.idm.authorization;

public class PolicyRepresentation$quarkusjacksonserializer extends com.fasterxml.jackson.databind.ser.std.StdSerializer
{


    public PolicyRepresentation$quarkusjacksonserializer() {super(org.keycloak.representations.idm.authorization.PolicyRepresentation.class);
    }

    public void serialize(Object v, com.fasterxml.jackson.core.JsonGenerator gen,
            com.fasterxml.jackson.databind.SerializerProvider ctxt)
            throws java.io.IOException {
        org.keycloak.representations.idm.authorization.PolicyRepresentation representation = (org.keycloak.representations.idm.authorization.PolicyRepresentation) v;
        // The include object decoded here is asked once per member below, so one inclusion rule
        // governs every field.
        io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude include = io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude.decode(v,ctxt);
        gen.writeStartObject();
        {
			// v is borrowed to hold the member value and put back at the end of the block, so each
			// following block finds v as the whole representation again.
			java.lang.Object previous = v;
		v = representation.getConfig();
			// When shouldSerialize returns false, neither the name nor the value is written, so
			// the member is left out entirely rather than emitted as null.
			boolean shouldSerialize = include.shouldSerialize(v);
			if (shouldSerialize) {
                gen.writeFieldName(org.keycloak.representations.idm.authorization.SerializedStrings$quarkusjacksonserializer.config);
                // writePOJO hands the map to the generator's codec, which serializes it by its
                // runtime type as a nested object.
                gen.writePOJO(v);
            }
		v = previous;
		}
		{
			java.lang.Object previous = v;
		v = representation.getDecisionStrategy();
			boolean shouldSerialize = include.shouldSerialize(v);
			if (shouldSerialize) {
                gen.writeFieldName(org.keycloak.representations.idm.authorization.SerializedStrings$quarkusjacksonserializer.decisionStrategy);
                // The strategy enum goes through writePOJO, so Jackson's enum serializer decides
                // its JSON form.
                gen.writePOJO(v);
            }
		v = previous;
		}
		{
			java.lang.Object previous = v;
		v = representation.getDescription();
			boolean shouldSerialize = include.shouldSerialize(v);
			if (shouldSerialize) {
                gen.writeFieldName(org.keycloak.representations.idm.authorization.SerializedStrings$quarkusjacksonserializer.description);
                // The cast expects getDescription to return a String; writeString then quotes and
                // escapes it.
                gen.writeString((String)v);
            }
		v = previous;
		}
		{
			java.lang.Object previous = v;
		v = representation.getId();
			boolean shouldSerialize = include.shouldSerialize(v);
			if (shouldSerialize) {
                gen.writeFieldName(org.keycloak.representations.idm.authorization.SerializedStrings$quarkusjacksonserializer.id);
                gen.writeString((String)v);
            }
		v = previous;
		}
		{
			java.lang.Object previous = v;
		v = representation.getLogic();
			boolean shouldSerialize = include.shouldSerialize(v);
			if (shouldSerialize) {
                gen.writeFieldName(org.keycloak.representations.idm.authorization.SerializedStrings$quarkusjacksonserializer.logic);
                // Logic is written like decisionStrategy, leaving its JSON form to Jackson.
                gen.writePOJO(v);
            }
		v = previous;
		}
		{
			java.lang.Object previous = v;
		v = representation.getName();
			boolean shouldSerialize = include.shouldSerialize(v);
			if (shouldSerialize) {
                gen.writeFieldName(org.keycloak.representations.idm.authorization.SerializedStrings$quarkusjacksonserializer.name);
                gen.writeString((String)v);
            }
		v = previous;
		}
		{
			java.lang.Object previous = v;
		v = representation.getOwner();
			boolean shouldSerialize = include.shouldSerialize(v);
			if (shouldSerialize) {
                gen.writeFieldName(org.keycloak.representations.idm.authorization.SerializedStrings$quarkusjacksonserializer.owner);
                gen.writeString((String)v);
            }
		v = previous;
		}
		{
			java.lang.Object previous = v;
		v = representation.getPolicies();
			boolean shouldSerialize = include.shouldSerialize(v);
			if (shouldSerialize) {
                gen.writeFieldName(org.keycloak.representations.idm.authorization.SerializedStrings$quarkusjacksonserializer.policies);
                // The policy collection is written through the codec, so its element order is
                // whatever the collection's iterator gives.
                gen.writePOJO(v);
            }
		v = previous;
		}
		{
			java.lang.Object previous = v;
		v = representation.getResourceType();
			boolean shouldSerialize = include.shouldSerialize(v);
			if (shouldSerialize) {
                gen.writeFieldName(org.keycloak.representations.idm.authorization.SerializedStrings$quarkusjacksonserializer.resourceType);
                gen.writeString((String)v);
            }
		v = previous;
		}
		{
			java.lang.Object previous = v;
		v = representation.getResources();
			boolean shouldSerialize = include.shouldSerialize(v);
			if (shouldSerialize) {
                gen.writeFieldName(org.keycloak.representations.idm.authorization.SerializedStrings$quarkusjacksonserializer.resources);
                // resources is written the same way as policies, as one member holding the whole
                // collection.
                gen.writePOJO(v);
            }
		v = previous;
		}
        // The object is closed even if no member passed the include check, which gives {}.
        gen.writeEndObject();
    }

}
