/*
 * Writes a ClientTypesResource to JSON as an object with at most one field, holding the value of
 * getClientTypes. The field name is a shared constant from
 * SerializedStrings$quarkusjacksonserializer, and the inclusion rules decoded from the provider
 * decide whether the value is written.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

import org.keycloak.representations.idm.ClientTypesRepresentation;

public class ClientTypesResource$quarkusjacksonserializer extends StdSerializer {

	public ClientTypesResource$quarkusjacksonserializer() {
		super(ClientTypesResource.class);
	}

	@Override
	public void serialize(Object object, JsonGenerator gen, SerializerProvider provider)
			throws IOException {
		ClientTypesResource value = (ClientTypesResource) object;
		JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(object,provider);
		gen.writeStartObject();
		ClientTypesRepresentation clientTypes = value.getClientTypes();
		// When the inclusion rule rejects the value, the output is just the empty object {}.
		if (include.shouldSerialize(clientTypes)) {
			gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.clientTypes);
			gen.writePOJO(clientTypes);
		}
		gen.writeEndObject();
	}

}
