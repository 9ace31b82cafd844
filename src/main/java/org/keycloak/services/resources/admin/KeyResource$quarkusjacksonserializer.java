/*
 * Writes a KeyResource to JSON as an object with at most one field, holding the value of
 * getKeyMetadata. The field name is a shared constant from
 * SerializedStrings$quarkusjacksonserializer.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

import org.keycloak.representations.idm.KeysMetadataRepresentation;

public class KeyResource$quarkusjacksonserializer extends StdSerializer {

	public KeyResource$quarkusjacksonserializer() {
		super(KeyResource.class);
	}

	@Override
	public void serialize(Object object, JsonGenerator gen, SerializerProvider provider)
			throws IOException {
		KeyResource value = (KeyResource) object;
		JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(object,provider);
		gen.writeStartObject();
		KeysMetadataRepresentation keyMetadata = value.getKeyMetadata();
		// The inclusion rules decoded from the provider decide whether the metadata is written; if
		// they reject it, the output is the empty object {}.
		if (include.shouldSerialize(keyMetadata)) {
			gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.keyMetadata);
			gen.writePOJO(keyMetadata);
		}
		gen.writeEndObject();
	}

}
