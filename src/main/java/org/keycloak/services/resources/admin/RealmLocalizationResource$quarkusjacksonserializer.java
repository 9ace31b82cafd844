/*
 * Writes a RealmLocalizationResource to JSON with Jackson, as an object whose only possible field
 * holds the value of getRealmLocalizationLocales(). The inclusion setting decoded from the
 * provider decides whether that field is written, so the result is either that one field or an
 * empty object.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.stream.Stream;

public class RealmLocalizationResource$quarkusjacksonserializer extends StdSerializer {

	public RealmLocalizationResource$quarkusjacksonserializer() {
		super(RealmLocalizationResource.class);
	}

	@Override
	public void serialize(Object bean, JsonGenerator gen, SerializerProvider prov)
			throws IOException {
		RealmLocalizationResource o = (RealmLocalizationResource) bean;
		JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(bean, prov);
		gen.writeStartObject();
		// The getter runs before the inclusion check, so it is called even when the field is then
		// skipped.
		Stream getRealmLocalizationLocalesValue = o.getRealmLocalizationLocales();
		if (include.shouldSerialize(getRealmLocalizationLocalesValue)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.realmLocalizationLocales);
			// writePOJO hands the Stream to the provider's serializers instead of writing its
			// elements here.
			gen.writePOJO(getRealmLocalizationLocalesValue);
		}
		gen.writeEndObject();
	}
}
