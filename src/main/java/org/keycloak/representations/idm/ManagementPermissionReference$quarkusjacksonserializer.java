/*
 * Writes a ManagementPermissionReference as a JSON object with enabled, resource and
 * scopePermissions, in that order. Each member is written only when an inclusion policy, decoded
 * once from the bean and the provider, accepts its value.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ManagementPermissionReference$quarkusjacksonserializer extends StdSerializer {
	public ManagementPermissionReference$quarkusjacksonserializer() {
		super(ManagementPermissionReference.class);
	}

	public void serialize(Object v, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider provider) throws IOException {
		ManagementPermissionReference bean = (ManagementPermissionReference) v;
		JacksonMapperUtil.SerializationInclude _inclusion = JacksonMapperUtil.SerializationInclude.decode(v, provider);
		gen.writeStartObject();
		// enabled is a primitive boolean and is never null. A false value is still offered to the
		// policy, which alone decides whether it is dropped.
		boolean value_enabled = bean.isEnabled();
		if (_inclusion.shouldSerialize(value_enabled)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.enabled);
			gen.writeBoolean(value_enabled);
		}
		java.lang.String value_resource = bean.getResource();
		if (_inclusion.shouldSerialize(value_resource)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.resource);
			gen.writeString(value_resource);
		}
		// scopePermissions is a raw Map handed to writePOJO, so its keys and values are written by
		// the provider's serializers for their runtime types.
		java.util.Map value_scopePermissions = bean.getScopePermissions();
		if (_inclusion.shouldSerialize(value_scopePermissions)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.scopePermissions);
			gen.writePOJO(value_scopePermissions);
		}
		gen.writeEndObject();
	}

}
