/*
 * Writes a KeysMetadataRepresentation as a JSON object with up to two members, active and then
 * keys, each gated by an inclusion policy decoded from the bean and the provider. Both values go
 * through writePOJO, so the map's entries and the list's elements are written by the serializers
 * the provider finds for their runtime types.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class KeysMetadataRepresentation$quarkusjacksonserializer extends StdSerializer {
	public KeysMetadataRepresentation$quarkusjacksonserializer() {
		super(KeysMetadataRepresentation.class);
	}

	public void serialize(Object v, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider provider) throws IOException {
		KeysMetadataRepresentation bean = (KeysMetadataRepresentation) v;
		JacksonMapperUtil.SerializationInclude _inclusion = JacksonMapperUtil.SerializationInclude.decode(v, provider);
		// Start and end are written unconditionally, so {} results when both members are excluded.
		gen.writeStartObject();
		java.util.Map value_active = bean.getActive();
		if (_inclusion.shouldSerialize(value_active)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.active);
			gen.writePOJO(value_active);
		}
		java.util.List value_keys = bean.getKeys();
		if (_inclusion.shouldSerialize(value_keys)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.keys);
			gen.writePOJO(value_keys);
		}
		gen.writeEndObject();
	}

}
