/*
 * Writes an IdentityProviderRepresentation as a JSON object. The strings, the enabled flag, config
 * and types come first in alphabetical order of name, followed by the six Boolean wrapper flags,
 * again in alphabetical order. A single inclusion policy, decoded from the value and provider, is
 * consulted for every property before its name is written. Map and list values are handed back to
 * the provider through writePOJO, while strings and flags go straight to the generator. The
 * wrapper flags also carry a null test, so a flag that was never set is omitted whatever the
 * policy does with nulls.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class IdentityProviderRepresentation$quarkusjacksonserializer extends StdSerializer {

    public IdentityProviderRepresentation$quarkusjacksonserializer() {
        super(IdentityProviderRepresentation.class);
    }

    @Override
    public void serialize(Object value2, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        IdentityProviderRepresentation value = (IdentityProviderRepresentation) value2;
        // Every shouldSerialize call below depends on this policy, so it must be decoded before
        // the first property.
        JacksonMapperUtil.SerializationInclude serInclude = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        jgen.writeStartObject();
        String alias = value.getAlias();
        if (serInclude.shouldSerialize(alias)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.alias);
            jgen.writeString(alias);
        }
        Map config = value.getConfig();
        if (serInclude.shouldSerialize(config)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.config);
            // The provider's map serializer writes the entries, so keys and values follow the
            // provider's usual settings.
            jgen.writePOJO(config);
        }
        String displayName = value.getDisplayName();
        if (serInclude.shouldSerialize(displayName)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.displayName);
            jgen.writeString(displayName);
        }
        // enabled is a primitive, so it is boxed only for the policy check and is never null;
        // unlike the wrapper flags further down, it needs no separate null test.
        boolean enabled = value.isEnabled();
        if (serInclude.shouldSerialize(enabled)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.enabled);
            jgen.writeBoolean(enabled);
        }
        String firstBrokerLoginFlowAlias = value.getFirstBrokerLoginFlowAlias();
        if (serInclude.shouldSerialize(firstBrokerLoginFlowAlias)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.firstBrokerLoginFlowAlias);
            jgen.writeString(firstBrokerLoginFlowAlias);
        }
        String internalId = value.getInternalId();
        if (serInclude.shouldSerialize(internalId)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.internalId);
            jgen.writeString(internalId);
        }
        String organizationId = value.getOrganizationId();
        if (serInclude.shouldSerialize(organizationId)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.organizationId);
            jgen.writeString(organizationId);
        }
        String postBrokerLoginFlowAlias = value.getPostBrokerLoginFlowAlias();
        if (serInclude.shouldSerialize(postBrokerLoginFlowAlias)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.postBrokerLoginFlowAlias);
            jgen.writeString(postBrokerLoginFlowAlias);
        }
        String providerId = value.getProviderId();
        if (serInclude.shouldSerialize(providerId)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.providerId);
            jgen.writeString(providerId);
        }
        List types = value.getTypes();
        if (serInclude.shouldSerialize(types)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.types);
            // Like config, types goes through writePOJO, so each entry is written by whatever
            // serializer the provider picks for its runtime type.
            jgen.writePOJO(types);
        }
        String updateProfileFirstLoginMode = value.getUpdateProfileFirstLoginMode();
        if (serInclude.shouldSerialize(updateProfileFirstLoginMode)) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.updateProfileFirstLoginMode);
            jgen.writeString(updateProfileFirstLoginMode);
        }
        Boolean addReadTokenRoleOnCreate = value.isAddReadTokenRoleOnCreate();
        // writeBoolean takes a primitive, so a null Boolean would be unboxed and throw
        // NullPointerException. The null test therefore drops an unset flag even under a policy
        // that includes nulls: for example, a null storeToken with an always-include policy writes
        // no storeToken key.
        if (serInclude.shouldSerialize(addReadTokenRoleOnCreate) && addReadTokenRoleOnCreate != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.addReadTokenRoleOnCreate);
            jgen.writeBoolean(addReadTokenRoleOnCreate);
        }
        Boolean authenticateByDefault = value.isAuthenticateByDefault();
        if (serInclude.shouldSerialize(authenticateByDefault) && authenticateByDefault != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.authenticateByDefault);
            jgen.writeBoolean(authenticateByDefault);
        }
        Boolean hideOnLogin = value.isHideOnLogin();
        if (serInclude.shouldSerialize(hideOnLogin) && hideOnLogin != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.hideOnLogin);
            jgen.writeBoolean(hideOnLogin);
        }
        Boolean linkOnly = value.isLinkOnly();
        if (serInclude.shouldSerialize(linkOnly) && linkOnly != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.linkOnly);
            jgen.writeBoolean(linkOnly);
        }
        Boolean storeToken = value.isStoreToken();
        if (serInclude.shouldSerialize(storeToken) && storeToken != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.storeToken);
            jgen.writeBoolean(storeToken);
        }
        Boolean trustEmail = value.isTrustEmail();
        if (serInclude.shouldSerialize(trustEmail) && trustEmail != null) {
            jgen.writeFieldName(SerializedStrings$quarkusjacksonserializer.trustEmail);
            jgen.writeBoolean(trustEmail);
        }
        // An exception thrown by any write above propagates before this call, leaving the
        // generator in the middle of the object.
        jgen.writeEndObject();
    }
}
