/*
 * Writes an IdentityProviderResource to JSON as one object with up to four fields, taken from
 * getIdentityProvider, getManagementPermissions, getMapperTypes and getMappers in that order. Each
 * getter is called once, and its value is written only if the inclusion rules decoded from the
 * provider accept it; a rejected value leaves its field out. Field names are shared constants from
 * SerializedStrings$quarkusjacksonserializer.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;

public class IdentityProviderResource$quarkusjacksonserializer extends StdSerializer {

	public IdentityProviderResource$quarkusjacksonserializer() {
		super(IdentityProviderResource.class);
	}

	@Override
	public void serialize(Object object, JsonGenerator gen, SerializerProvider provider)
			throws IOException {
		IdentityProviderResource value = (IdentityProviderResource) object;
		JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(object,provider);
		gen.writeStartObject();
		IdentityProviderRepresentation identityProvider = value.getIdentityProvider();
		if (include.shouldSerialize(identityProvider)) {
			gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.identityProvider);
			gen.writePOJO(identityProvider);
		}
		// Every getter runs even when its value is then skipped, so any work a getter does happens
		// on each serialization.
		ManagementPermissionReference managementPermissions = value.getManagementPermissions();
		if (include.shouldSerialize(managementPermissions)) {
			gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.managementPermissions);
			gen.writePOJO(managementPermissions);
		}
		Map mapperTypes = value.getMapperTypes();
		if (include.shouldSerialize(mapperTypes)) {
			gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.mapperTypes);
			gen.writePOJO(mapperTypes);
		}
		// The Stream is handed to writePOJO as it is; how it is rendered depends on the serializer
		// the provider finds for it, and a Stream can be consumed only once.
		Stream mappers = value.getMappers();
		if (include.shouldSerialize(mappers)) {
			gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.mappers);
			gen.writePOJO(mappers);
		}
		gen.writeEndObject();
	}

}
