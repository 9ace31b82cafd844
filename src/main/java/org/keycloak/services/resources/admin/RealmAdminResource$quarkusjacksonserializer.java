/*
 * Writes a RealmAdminResource as a single JSON object by reading its getters one after another and
 * emitting a field only when an inclusion rule accepts the value. That rule is decoded once per
 * call from the bean and the serializer provider, and every field check below uses it. Field names
 * come from constants in SerializedStrings$quarkusjacksonserializer. Each value goes back to
 * Jackson through writePOJO, so the provider's own serializers decide how nested resources,
 * representations and streams are laid out. The object is opened before the first field and closed
 * after the last, and every field write must stay between those two calls.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.stream.Stream;

import org.keycloak.representations.idm.ManagementPermissionReference;
import org.keycloak.representations.idm.RealmEventsConfigRepresentation;
import org.keycloak.representations.idm.RealmRepresentation;

/**
 * Has no fields, so a single instance can serve any number of serialize calls, including
 * concurrent ones.
 */
public class RealmAdminResource$quarkusjacksonserializer extends StdSerializer<RealmAdminResource> {

    /**
     * Passes the handled class to StdSerializer so that Jackson knows which type this serializer
     * covers.
     */
    public RealmAdminResource$quarkusjacksonserializer() {
        super(RealmAdminResource.class);
    }

    /**
     * Fields are written in the order of the checks below, from realm first to userMgmtPermissions
     * last. A value that the rule rejects drops both its name and its value. For example, if the
     * rule rejects nulls and getRealm returns null, the object starts directly with
     * attackDetection. Each getter is still called once, even when its value is then left out.
     */
    @Override
    public void serialize(RealmAdminResource bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // Decoded a single time so that all of the checks below share one rule; changing the
        // provider's inclusion configuration changes which fields appear.
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(bean, provider);
        // Must come before any writeFieldName, because JsonGenerator throws when a field name is
        // written outside an open object.
        gen.writeStartObject();
        RealmRepresentation realm = bean.getRealm();
        if (include.shouldSerialize(realm)) {
            // The name and the value are written as a pair inside the same check. Writing the name
            // without the value would leave the generator waiting for a value, and the next
            // writeFieldName would then fail.
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.realm);
            // writePOJO hands RealmRepresentation to whatever serializer the provider has for that
            // type, so its shape is not decided in this method.
            gen.writePOJO(realm);
        }
        AttackDetectionResource attackDetection = bean.getAttackDetection();
        if (include.shouldSerialize(attackDetection)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.attackDetection);
            gen.writePOJO(attackDetection);
        }
        ClientInitialAccessResource clientInitialAccess = bean.getClientInitialAccess();
        if (include.shouldSerialize(clientInitialAccess)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientInitialAccess);
            gen.writePOJO(clientInitialAccess);
        }
        ClientPoliciesResource clientPoliciesResource = bean.getClientPoliciesResource();
        if (include.shouldSerialize(clientPoliciesResource)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientPoliciesResource);
            gen.writePOJO(clientPoliciesResource);
        }
        ClientProfilesResource clientProfilesResource = bean.getClientProfilesResource();
        if (include.shouldSerialize(clientProfilesResource)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientProfilesResource);
            gen.writePOJO(clientProfilesResource);
        }
        ClientRegistrationPolicyResource clientRegistrationPolicy = bean.getClientRegistrationPolicy();
        if (include.shouldSerialize(clientRegistrationPolicy)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientRegistrationPolicy);
            gen.writePOJO(clientRegistrationPolicy);
        }
        ClientScopesResource clientScopes = bean.getClientScopes();
        if (include.shouldSerialize(clientScopes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientScopes);
            gen.writePOJO(clientScopes);
        }
        // Declared as a raw Stream, so the element type is not known here and element
        // serialization is left entirely to the provider.
        Stream clientSessionStats = bean.getClientSessionStats();
        if (include.shouldSerialize(clientSessionStats)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientSessionStats);
            gen.writePOJO(clientSessionStats);
        }
        // getClientTemplates returns the same type as getClientScopes, so two fields with
        // different names can carry values of the same shape.
        ClientScopesResource clientTemplates = bean.getClientTemplates();
        if (include.shouldSerialize(clientTemplates)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientTemplates);
            gen.writePOJO(clientTemplates);
        }
        ClientTypesResource clientTypesResource = bean.getClientTypesResource();
        if (include.shouldSerialize(clientTypesResource)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientTypesResource);
            gen.writePOJO(clientTypesResource);
        }
        ClientsResource clients = bean.getClients();
        if (include.shouldSerialize(clients)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clients);
            gen.writePOJO(clients);
        }
        ComponentResource components = bean.getComponents();
        if (include.shouldSerialize(components)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.components);
            gen.writePOJO(components);
        }
        // Another raw Stream; like clientSessionStats, it is written through writePOJO with no
        // element type given.
        Stream credentialRegistrators = bean.getCredentialRegistrators();
        if (include.shouldSerialize(credentialRegistrators)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.credentialRegistrators);
            gen.writePOJO(credentialRegistrators);
        }
        Stream defaultDefaultClientScopes = bean.getDefaultDefaultClientScopes();
        if (include.shouldSerialize(defaultDefaultClientScopes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultDefaultClientScopes);
            gen.writePOJO(defaultDefaultClientScopes);
        }
        Stream defaultGroups = bean.getDefaultGroups();
        if (include.shouldSerialize(defaultGroups)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultGroups);
            gen.writePOJO(defaultGroups);
        }
        Stream defaultOptionalClientScopes = bean.getDefaultOptionalClientScopes();
        if (include.shouldSerialize(defaultOptionalClientScopes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultOptionalClientScopes);
            gen.writePOJO(defaultOptionalClientScopes);
        }
        GroupsResource groups = bean.getGroups();
        if (include.shouldSerialize(groups)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.groups);
            gen.writePOJO(groups);
        }
        IdentityProvidersResource identityProviderResource = bean.getIdentityProviderResource();
        if (include.shouldSerialize(identityProviderResource)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.identityProviderResource);
            gen.writePOJO(identityProviderResource);
        }
        RealmLocalizationResource localization = bean.getLocalization();
        if (include.shouldSerialize(localization)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.localization);
            gen.writePOJO(localization);
        }
        // Unlike most neighbouring values, this one is a representation type rather than a
        // resource, but it passes through the same inclusion check and the same writePOJO path.
        RealmEventsConfigRepresentation realmEventsConfig = bean.getRealmEventsConfig();
        if (include.shouldSerialize(realmEventsConfig)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.realmEventsConfig);
            gen.writePOJO(realmEventsConfig);
        }
        RoleContainerResource roleContainerResource = bean.getRoleContainerResource();
        if (include.shouldSerialize(roleContainerResource)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.roleContainerResource);
            gen.writePOJO(roleContainerResource);
        }
        ManagementPermissionReference userMgmtPermissions = bean.getUserMgmtPermissions();
        if (include.shouldSerialize(userMgmtPermissions)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.userMgmtPermissions);
            gen.writePOJO(userMgmtPermissions);
        }
        // Closes the object opened at the start. It must run after the last field, or the output
        // is left unterminated.
        gen.writeEndObject();
    }
}
