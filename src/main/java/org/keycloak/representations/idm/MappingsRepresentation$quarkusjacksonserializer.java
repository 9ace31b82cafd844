/*
 * Writes a MappingsRepresentation as a JSON object with clientMappings and then realmMappings,
 * each only when an inclusion policy decoded from the bean and the provider accepts it. Both are
 * raw collections passed to writePOJO, so the provider chooses serializers for their contents at
 * runtime.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class MappingsRepresentation$quarkusjacksonserializer extends StdSerializer {
	public MappingsRepresentation$quarkusjacksonserializer() {
		super(MappingsRepresentation.class);
	}

	public void serialize(Object v, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider provider) throws IOException {
		MappingsRepresentation bean = (MappingsRepresentation) v;
		JacksonMapperUtil.SerializationInclude _inclusion = JacksonMapperUtil.SerializationInclude.decode(v, provider);
		// Start and end are written whatever the policy says, so a bean whose two fields are both
		// excluded still yields {}.
		gen.writeStartObject();
		java.util.Map value_clientMappings = bean.getClientMappings();
		if (_inclusion.shouldSerialize(value_clientMappings)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientMappings);
			gen.writePOJO(value_clientMappings);
		}
		java.util.List value_realmMappings = bean.getRealmMappings();
		if (_inclusion.shouldSerialize(value_realmMappings)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.realmMappings);
			gen.writePOJO(value_realmMappings);
		}
		gen.writeEndObject();
	}

}
