/*
 * Writes a RealmsAdminResource to JSON with Jackson as an empty object, since no fields are
 * written. After that the provider's FAIL_ON_EMPTY_BEANS setting decides the outcome: when it is
 * off the call returns normally, and when it is on an InvalidDefinitionException is thrown.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.SimpleType;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class RealmsAdminResource$quarkusjacksonserializer extends StdSerializer {

	public RealmsAdminResource$quarkusjacksonserializer() {
		super(RealmsAdminResource.class);
	}

	@Override
	public void serialize(Object bean, JsonGenerator gen, SerializerProvider prov) throws IOException {
		RealmsAdminResource o = (RealmsAdminResource) bean;
		// The decoded inclusion setting is thrown away, because no field here depends on it.
		JacksonMapperUtil.SerializationInclude.decode(bean, prov);
		gen.writeStartObject();
		// The object is closed before the feature check, so {} has already reached the generator
		// in both outcomes.
		gen.writeEndObject();
		// No properties: behave like Jackson's empty-bean handling
		if (!prov.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
			return;
		}
		// This runs only when FAIL_ON_EMPTY_BEANS is enabled. The error is raised after the empty
		// object was written, so output may already hold {} when it is thrown.
		throw InvalidDefinitionException.from(gen,
				"No serializer found for class org.keycloak.services.resources.admin.RealmsAdminResource and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)",
				SimpleType.constructUnsafe(RealmsAdminResource.class));
	}
}
