/*
 * Writes a ComponentResource, which has no properties to serialize, as an empty JSON object and
 * then applies Jackson's rule for empty beans.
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

public class ComponentResource$quarkusjacksonserializer extends StdSerializer {

	public ComponentResource$quarkusjacksonserializer() {
		super(ComponentResource.class);
	}

	@Override
	public void serialize(Object object, JsonGenerator gen, SerializerProvider provider)
			throws IOException {
		ComponentResource value = (ComponentResource) object;
		JacksonMapperUtil.SerializationInclude.decode(object,provider);
		gen.writeStartObject();
		// The object is already closed before the feature is checked, so {} has been written even
		// when the exception below is thrown.
		gen.writeEndObject();
		// No properties to write: behave like Jackson for empty beans
		if (!provider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
			return;
		}
		// With FAIL_ON_EMPTY_BEANS enabled, an InvalidDefinitionException typed to
		// ComponentResource is thrown, carrying the same kind of message Jackson gives for a class
		// with no discovered properties.
		throw InvalidDefinitionException.from(gen,
				"No serializer found for class org.keycloak.services.resources.admin.ComponentResource and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)",
				SimpleType.constructUnsafe(ComponentResource.class));
	}

}
