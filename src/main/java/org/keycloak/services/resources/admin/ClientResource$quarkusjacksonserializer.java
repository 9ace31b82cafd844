/*
 * Serializes a ClientResource as a single JSON object. It calls each of its getters in a fixed
 * order: client first, then the rest alphabetically by field name. A name and its value are
 * written only when the inclusion policy accepts that value. Field names come from the constants
 * in SerializedStrings$quarkusjacksonserializer. Values are passed to writePOJO, so the provider
 * picks the serializer for each nested type.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;
import java.util.stream.Stream;

import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.CredentialRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;
import org.keycloak.representations.idm.UserRepresentation;

/**
 * The only state it holds is the handled type given to the superclass, so one instance can serve
 * any number of calls.
 */
public class ClientResource$quarkusjacksonserializer extends StdSerializer<ClientResource>
{
    public ClientResource$quarkusjacksonserializer()
    {
        // Passing the class lets StdSerializer report ClientResource as its handled type.
        super(ClientResource.class);
    }

    @Override
    public void serialize(ClientResource value, JsonGenerator gen, SerializerProvider provider) throws IOException
    {
        // The policy is decoded once from the value and provider, so every getter result below is
        // tested against the same rule.
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(value, provider);
		// This is opened before any field and closed after the last check, so an object whose
		// values all fail the policy still comes out as {}.
		gen.writeStartObject();
        // each getter is read once and the same value is checked and written
        ClientRepresentation client = value.getClient();
        // When shouldSerialize returns false, both the field name and the value are skipped, so a
        // field name is never left without a value.
        if (include.shouldSerialize(client)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.client);
            // writePOJO hands the value to the provider's serializers, so nested representations
            // follow their own mapping, not code in this class.
            gen.writePOJO(client);
        }
        Map applicationSessionCount = value.getApplicationSessionCount();
        if (include.shouldSerialize(applicationSessionCount)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.applicationSessionCount);
            gen.writePOJO(applicationSessionCount);
        }
        CredentialRepresentation clientRotatedSecret = value.getClientRotatedSecret();
        if (include.shouldSerialize(clientRotatedSecret)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientRotatedSecret);
            gen.writePOJO(clientRotatedSecret);
        }
        CredentialRepresentation clientSecret = value.getClientSecret();
        if (include.shouldSerialize(clientSecret)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientSecret);
            gen.writePOJO(clientSecret);
        }
        Stream defaultClientScopes = value.getDefaultClientScopes();
        if (include.shouldSerialize(defaultClientScopes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultClientScopes);
            gen.writePOJO(defaultClientScopes);
        }
        ManagementPermissionReference managementPermissions = value.getManagementPermissions();
        if (include.shouldSerialize(managementPermissions)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.managementPermissions);
            gen.writePOJO(managementPermissions);
        }
        Map offlineSessionCount = value.getOfflineSessionCount();
        if (include.shouldSerialize(offlineSessionCount)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.offlineSessionCount);
            gen.writePOJO(offlineSessionCount);
        }
        Stream optionalClientScopes = value.getOptionalClientScopes();
        if (include.shouldSerialize(optionalClientScopes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.optionalClientScopes);
            gen.writePOJO(optionalClientScopes);
        }
        // Sub-resource objects are written the same way as the plain representations, and their
        // JSON shape depends on the serializer the provider finds for them.
        ProtocolMappersResource protocolMappers = value.getProtocolMappers();
        if (include.shouldSerialize(protocolMappers)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocolMappers);
            gen.writePOJO(protocolMappers);
        }
        RoleContainerResource roleContainerResource = value.getRoleContainerResource();
        if (include.shouldSerialize(roleContainerResource)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.roleContainerResource);
            gen.writePOJO(roleContainerResource);
        }
        ScopeMappedResource scopeMappedResource = value.getScopeMappedResource();
        if (include.shouldSerialize(scopeMappedResource)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.scopeMappedResource);
            gen.writePOJO(scopeMappedResource);
        }
        UserRepresentation serviceAccountUser = value.getServiceAccountUser();
        if (include.shouldSerialize(serviceAccountUser)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.serviceAccountUser);
            gen.writePOJO(serviceAccountUser);
        }
		// This must stay after every field block, because a field written after it would fall
		// outside the object.
		gen.writeEndObject();
    }
}
