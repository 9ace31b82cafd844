/*
 * Writes a RoleMapperResource to JSON with Jackson as an object that can hold three fields, in
 * this order: availableRealmRoleMappings, realmRoleMappings and roleMappings. Each getter is
 * called in turn, and one inclusion setting, decoded once from the provider, is checked separately
 * for each value. Any subset of the three fields may be written, from all of them down to an empty
 * object.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.stream.Stream;

import org.keycloak.representations.idm.MappingsRepresentation;

public class RoleMapperResource$quarkusjacksonserializer extends StdSerializer {

	public RoleMapperResource$quarkusjacksonserializer() {
		super(RoleMapperResource.class);
	}

	@Override
	public void serialize(Object bean, JsonGenerator gen, SerializerProvider prov) throws IOException {
		RoleMapperResource o = (RoleMapperResource) bean;
		// This decoded setting is reused for all three fields, so they follow the same inclusion
		// rule.
		JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(bean, prov);
		gen.writeStartObject();
		// The getters run in sequence while the object is open. If one throws, the fields written
		// before it stay in the output and the object is never closed.
		Stream getAvailableRealmRoleMappingsValue = o.getAvailableRealmRoleMappings();
		if (include.shouldSerialize(getAvailableRealmRoleMappingsValue)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.availableRealmRoleMappings);
			gen.writePOJO(getAvailableRealmRoleMappingsValue);
		}
		Stream getRealmRoleMappingsValue = o.getRealmRoleMappings();
		if (include.shouldSerialize(getRealmRoleMappingsValue)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.realmRoleMappings);
			gen.writePOJO(getRealmRoleMappingsValue);
		}
		// Unlike the two Stream values above, this is a MappingsRepresentation, and writePOJO
		// passes it to the provider's serializer.
		MappingsRepresentation getRoleMappingsValue = o.getRoleMappings();
		if (include.shouldSerialize(getRoleMappingsValue)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.roleMappings);
			gen.writePOJO(getRoleMappingsValue);
		}
		gen.writeEndObject();
	}
}
