/*
 * Writes a ProtocolMappersResource to JSON with Jackson, as an object whose only possible field
 * holds the value that getMappers() returns. The inclusion setting decoded from the provider
 * decides whether that field is written, so the output is either that one field or an empty
 * object.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.stream.Stream;

public class ProtocolMappersResource$quarkusjacksonserializer extends StdSerializer {

	public ProtocolMappersResource$quarkusjacksonserializer() {
		super(ProtocolMappersResource.class);
	}

	@Override
	public void serialize(Object bean, JsonGenerator gen, SerializerProvider prov)
			throws IOException {
		// A bean of any other type fails here with ClassCastException, before any output is
		// written.
		ProtocolMappersResource o = (ProtocolMappersResource) bean;
		JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(bean, prov);
		gen.writeStartObject();
		Stream getMappersValue = o.getMappers();
		// getMappers() has already run by this point, so its work happens even when the field is
		// then left out.
		if (include.shouldSerialize(getMappersValue)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.mappers);
			gen.writePOJO(getMappersValue);
		}
		gen.writeEndObject();
	}
}
