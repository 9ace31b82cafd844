/*
 * Writes a MemberRepresentation as a JSON object. Each property is checked against an inclusion
 * policy, decoded once from the bean and the provider, and only the properties it accepts are
 * written. membershipType comes first, then the rest in alphabetical order from access to
 * socialLinks. Strings go out through writeString, and the two boxed numbers through writeNumber
 * after a null check. Every list, set, map and the enum go through writePOJO, so the provider's
 * serializers write their contents. The eighteen properties written here are the same eighteen
 * that the MemberRepresentation deserializer sets.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class MemberRepresentation$quarkusjacksonserializer extends StdSerializer {
	public MemberRepresentation$quarkusjacksonserializer() {
		super(MemberRepresentation.class);
	}

	public void serialize(Object v, com.fasterxml.jackson.core.JsonGenerator gen, SerializerProvider provider) throws IOException {
		MemberRepresentation bean = (MemberRepresentation) v;
		// This single decoded policy governs every property below, so all members of one object
		// follow the same inclusion setting.
		JacksonMapperUtil.SerializationInclude _inclusion = JacksonMapperUtil.SerializationInclude.decode(v, provider);
		gen.writeStartObject();
		// membershipType is an enum, so writePOJO leaves its JSON form to the serializer the
		// provider holds for MembershipType.
		MembershipType value_membershipType = bean.getMembershipType();
		if (_inclusion.shouldSerialize(value_membershipType)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.membershipType);
			gen.writePOJO(value_membershipType);
		}
		// access and the other maps are raw types, so the provider picks serializers for their
		// keys and values from the runtime objects.
		java.util.Map value_access = bean.getAccess();
		if (_inclusion.shouldSerialize(value_access)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.access);
			gen.writePOJO(value_access);
		}
		java.util.Map value_applicationRoles = bean.getApplicationRoles();
		if (_inclusion.shouldSerialize(value_applicationRoles)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.applicationRoles);
			gen.writePOJO(value_applicationRoles);
		}
		java.util.List value_clientConsents = bean.getClientConsents();
		if (_inclusion.shouldSerialize(value_clientConsents)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientConsents);
			gen.writePOJO(value_clientConsents);
		}
		java.util.Map value_clientRoles = bean.getClientRoles();
		if (_inclusion.shouldSerialize(value_clientRoles)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientRoles);
			gen.writePOJO(value_clientRoles);
		}
		java.lang.Long value_createdTimestamp = bean.getCreatedTimestamp();
		// A null createdTimestamp is skipped whatever the policy says, which keeps longValue()
		// from throwing. A set value such as 1234L is written as the plain number 1234.
		if (_inclusion.shouldSerialize(value_createdTimestamp) && value_createdTimestamp != null) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.createdTimestamp);
			// Returned non null value has type: long
			gen.writeNumber(value_createdTimestamp.longValue());
		}
		java.util.List value_credentials = bean.getCredentials();
		if (_inclusion.shouldSerialize(value_credentials)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.credentials);
			gen.writePOJO(value_credentials);
		}
		// The set is written in its own iteration order, which for a HashSet need not be the order
		// of the array it was read from.
		java.util.Set value_disableableCredentialTypes = bean.getDisableableCredentialTypes();
		if (_inclusion.shouldSerialize(value_disableableCredentialTypes)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.disableableCredentialTypes);
			gen.writePOJO(value_disableableCredentialTypes);
		}
		java.util.List value_federatedIdentities = bean.getFederatedIdentities();
		if (_inclusion.shouldSerialize(value_federatedIdentities)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.federatedIdentities);
			gen.writePOJO(value_federatedIdentities);
		}
		java.lang.String value_federationLink = bean.getFederationLink();
		// String properties have no extra null test, so if the policy admits a null, writeString
		// emits a JSON null for it.
		if (_inclusion.shouldSerialize(value_federationLink)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.federationLink);
			gen.writeString(value_federationLink);
		}
		java.util.List value_groups = bean.getGroups();
		if (_inclusion.shouldSerialize(value_groups)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.groups);
			gen.writePOJO(value_groups);
		}
		java.lang.Integer value_notBefore = bean.getNotBefore();
		// notBefore follows the same guard as createdTimestamp, but unboxes to int, so 60 is
		// written as the number 60.
		if (_inclusion.shouldSerialize(value_notBefore) && value_notBefore != null) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.notBefore);
			// Returned non null value has type: int
			gen.writeNumber(value_notBefore.intValue());
		}
		java.lang.String value_origin = bean.getOrigin();
		if (_inclusion.shouldSerialize(value_origin)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.origin);
			gen.writeString(value_origin);
		}
		java.util.List value_realmRoles = bean.getRealmRoles();
		if (_inclusion.shouldSerialize(value_realmRoles)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.realmRoles);
			gen.writePOJO(value_realmRoles);
		}
		java.util.List value_requiredActions = bean.getRequiredActions();
		if (_inclusion.shouldSerialize(value_requiredActions)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.requiredActions);
			gen.writePOJO(value_requiredActions);
		}
		java.lang.String value_self = bean.getSelf();
		if (_inclusion.shouldSerialize(value_self)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.self);
			gen.writeString(value_self);
		}
		java.lang.String value_serviceAccountClientId = bean.getServiceAccountClientId();
		if (_inclusion.shouldSerialize(value_serviceAccountClientId)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.serviceAccountClientId);
			gen.writeString(value_serviceAccountClientId);
		}
		// socialLinks is the last member written. Its elements are SocialLinkRepresentation
		// objects, which the provider serializes.
		java.util.List value_socialLinks = bean.getSocialLinks();
		if (_inclusion.shouldSerialize(value_socialLinks)) {
			gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.socialLinks);
			gen.writePOJO(value_socialLinks);
		}
		// Closes the object. If every property was excluded, the output is still {}.
		gen.writeEndObject();
	}

}
