/*
 * Writes a KeysMetadataRepresentation.KeyMetadataRepresentation as one JSON object, property by
 * property. serialize reads each property through its getter and asks an inclusion policy whether
 * to write it. The policy is decoded once per call from the bean and the provider. For each
 * property the policy accepts, it writes the name constant from
 * SerializedStrings$quarkusjacksonserializer and then the value. Properties always come out in the
 * same alphabetical order, from algorithm to validTo.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class KeysMetadataRepresentation$KeyMetadataRepresentation$quarkusjacksonserializer extends StdSerializer {
	public KeysMetadataRepresentation$KeyMetadataRepresentation$quarkusjacksonserializer() {
		// Passing the bean class to StdSerializer records it as the handled type, which Jackson
		// reports through handledType().
		super(KeysMetadataRepresentation.KeyMetadataRepresentation.class);
	}

	public void serialize(Object v, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider provider) throws IOException {
		KeysMetadataRepresentation.KeyMetadataRepresentation bean = (KeysMetadataRepresentation.KeyMetadataRepresentation) v;
		// Every property below is checked against this one decoded policy, so all members of the
		// object follow the same inclusion setting.
		JacksonMapperUtil.SerializationInclude _inclusion = JacksonMapperUtil.SerializationInclude.decode(v, provider);
		gen.writeStartObject();
		java.lang.String value_algorithm = bean.getAlgorithm();
		if (_inclusion.shouldSerialize(value_algorithm)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.algorithm);
			gen.writeString(value_algorithm);
		}
		java.lang.String value_certificate = bean.getCertificate();
		if (_inclusion.shouldSerialize(value_certificate)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.certificate);
			gen.writeString(value_certificate);
		}
		java.lang.String value_kid = bean.getKid();
		if (_inclusion.shouldSerialize(value_kid)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.kid);
			gen.writeString(value_kid);
		}
		java.lang.String value_providerId = bean.getProviderId();
		if (_inclusion.shouldSerialize(value_providerId)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.providerId);
			gen.writeString(value_providerId);
		}
		// providerPriority is a primitive long and can never be null, so whether it is written
		// depends only on the policy.
		long value_providerPriority = bean.getProviderPriority();
		if (_inclusion.shouldSerialize(value_providerPriority)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.providerPriority);
			gen.writeNumber(value_providerPriority);
		}
		java.lang.String value_publicKey = bean.getPublicKey();
		if (_inclusion.shouldSerialize(value_publicKey)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.publicKey);
			gen.writeString(value_publicKey);
		}
		java.lang.String value_status = bean.getStatus();
		if (_inclusion.shouldSerialize(value_status)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.status);
			gen.writeString(value_status);
		}
		java.lang.String value_type = bean.getType();
		if (_inclusion.shouldSerialize(value_type)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.type);
			gen.writeString(value_type);
		}
		// use is a KeyUse rather than a string, so writePOJO hands it to whatever serializer the
		// provider holds for that type.
		org.keycloak.crypto.KeyUse value_use = bean.getUse();
		if (_inclusion.shouldSerialize(value_use)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.use);
			gen.writePOJO(value_use);
		}
		java.lang.Long value_validTo = bean.getValidTo();
		// The extra null test skips a null validTo even when the policy admits nulls, which keeps
		// longValue() below from throwing.
		if (_inclusion.shouldSerialize(value_validTo) && value_validTo != null) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.validTo);
			// Returned non null value has type: long
			gen.writeNumber(value_validTo.longValue());
		}
		// Closes the object opened by writeStartObject. If every property was excluded, the output
		// is still an empty object.
		gen.writeEndObject();
	}

}
