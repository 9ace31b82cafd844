/*
 * Writes an ApplicationRepresentation as one flat JSON object, field by field, in a fixed order:
 * claims and name come first, then the properties read through ClientRepresentation, and the
 * Boolean flags from its is-getters come last. Each block reads one getter and asks the
 * SerializationInclude decoded for this call whether the value should be written. Only then does
 * it emit the name from the package's SerializedStrings holder, followed by the value. Strings go
 * through writeString, and Integer and Boolean values through writeNumber and writeBoolean. Lists,
 * maps, arrays and nested representations are passed to Jackson through writePOJO.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.keycloak.representations.idm.authorization.ResourceServerRepresentation;

public class ApplicationRepresentation$quarkusjacksonserializer extends StdSerializer {

    /**
     * Registers ApplicationRepresentation as the type this StdSerializer handles.
     */
    public ApplicationRepresentation$quarkusjacksonserializer() {
        super(ApplicationRepresentation.class);
    }


    @Override
    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        // A value of any other type fails here with a ClassCastException before anything is
        // written, so no partial object is emitted.
        ApplicationRepresentation representation = (ApplicationRepresentation) value;
        // Decoded once and shared by every block below, so all fields are filtered by the same
        // inclusion setting, taken from the value and the provider.
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude
                .decode(value, provider);
        // The output order follows the block order below; reordering the blocks changes the JSON
        // field order but not its content.
        generator.writeStartObject();
        {
            // claims is a nested representation, written by whatever serializer Jackson finds for
            // it through writePOJO.
            ClaimRepresentation claims = representation.getClaims();
            // shouldSerialize is asked before the name is written, so a rejected value never
            // leaves a field name without a value.
            if (include.shouldSerialize(claims)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.claims);
                generator.writePOJO(claims);
            }
        }
        {
            // name is read from ApplicationRepresentation directly, unlike the fields that follow,
            // which need the cast.
            String name = representation.getName();
            // String fields are tested only by include; if include accepts null, writeString(null)
            // emits a JSON null instead of dropping the field.
            if (include.shouldSerialize(name)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
                generator.writeString(name);
            }
        }
        {
            // From here on, every getter is reached by casting to the same-package
            // ClientRepresentation, and the fields from access to webOrigins are written in
            // alphabetical order of their names. The cast succeeds only when the object is also a
            // ClientRepresentation.
            Map access = ((ClientRepresentation) representation).getAccess();
            if (include.shouldSerialize(access)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.access);
                // The map is passed whole to writePOJO, so the formatting of keys and values is
                // left to Jackson's map handling.
                generator.writePOJO(access);
            }
        }
        {
            // Each String block has the same shape: read the value once, test it with include,
            // then write the name and the value.
            String adminUrl = ((ClientRepresentation) representation).getAdminUrl();
            if (include.shouldSerialize(adminUrl)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.adminUrl);
                generator.writeString(adminUrl);
            }
        }
        {
            Map attributes = ((ClientRepresentation) representation).getAttributes();
            if (include.shouldSerialize(attributes)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.attributes);
                generator.writePOJO(attributes);
            }
        }
        {
            Map authenticationFlowBindingOverrides = ((ClientRepresentation) representation)
                    .getAuthenticationFlowBindingOverrides();
            if (include.shouldSerialize(authenticationFlowBindingOverrides)) {
                generator.writeFieldName(
                        SerializedStrings$quarkusjacksonserializer.authenticationFlowBindingOverrides);
                generator.writePOJO(authenticationFlowBindingOverrides);
            }
        }
        {
            // This Boolean comes from a get-getter, so it sits in the alphabetical run rather than
            // with the is-getter flags at the end.
            Boolean authorizationServicesEnabled = ((ClientRepresentation) representation)
                    .getAuthorizationServicesEnabled();
            // Boxed values need the extra null check, because the cast below unboxes and unboxing
            // null throws a NullPointerException. As a result, a null flag is left out even when
            // include would accept null, unlike the String fields.
            if (include.shouldSerialize(authorizationServicesEnabled) && authorizationServicesEnabled != null) {
                generator.writeFieldName(
                        SerializedStrings$quarkusjacksonserializer.authorizationServicesEnabled);
                // Casting through Object to boolean unboxes the Boolean; Boolean.TRUE is written
                // as the JSON literal true.
                generator
                        .writeBoolean(((boolean) ((Object) authorizationServicesEnabled)));
            }
        }
        {
            // The authorization settings are a nested ResourceServerRepresentation and are written
            // by Jackson through writePOJO rather than by this class.
            ResourceServerRepresentation authorizationSettings = ((ClientRepresentation) representation)
                    .getAuthorizationSettings();
            if (include.shouldSerialize(authorizationSettings)) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.authorizationSettings);
                generator.writePOJO(authorizationSettings);
            }
        }
        {
            String baseUrl = ((ClientRepresentation) representation).getBaseUrl();
            if (include.shouldSerialize(baseUrl)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.baseUrl);
                generator.writeString(baseUrl);
            }
        }
        {
            String clientAuthenticatorType = ((ClientRepresentation) representation)
                    .getClientAuthenticatorType();
            if (include.shouldSerialize(clientAuthenticatorType)) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.clientAuthenticatorType);
                generator.writeString(clientAuthenticatorType);
            }
        }
        {
            String clientId = ((ClientRepresentation) representation).getClientId();
            if (include.shouldSerialize(clientId)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientId);
                generator.writeString(clientId);
            }
        }
        {
            String clientTemplate = ((ClientRepresentation) representation).getClientTemplate();
            if (include.shouldSerialize(clientTemplate)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientTemplate);
                generator.writeString(clientTemplate);
            }
        }
        {
            // Raw List types are used throughout, so writePOJO picks element serializers at
            // runtime from each element's class.
            List defaultClientScopes = ((ClientRepresentation) representation)
                    .getDefaultClientScopes();
            if (include.shouldSerialize(defaultClientScopes)) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultClientScopes);
                generator.writePOJO(defaultClientScopes);
            }
        }
        {
            // The String array goes to writePOJO, which Jackson writes as a JSON array of strings.
            String[] defaultRoles = ((ClientRepresentation) representation)
                    .getDefaultRoles();
            if (include.shouldSerialize(defaultRoles)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultRoles);
                generator.writePOJO(defaultRoles);
            }
        }
        {
            String description = ((ClientRepresentation) representation)
                    .getDescription();
            if (include.shouldSerialize(description)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
                generator.writeString(description);
            }
        }
        {
            // id follows the alphabetical run, so it is written after description rather than as
            // the first key.
            String id = ((ClientRepresentation) representation).getId();
            if (include.shouldSerialize(id)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
                generator.writeString(id);
            }
        }
        {
            Integer nodeReRegistrationTimeout = ((ClientRepresentation) representation)
                    .getNodeReRegistrationTimeout();
            // This uses the same boxed-value guard as the Boolean flags: a null timeout is never
            // written, because unboxing it would throw.
            if (include.shouldSerialize(nodeReRegistrationTimeout) && nodeReRegistrationTimeout != null) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.nodeReRegistrationTimeout);
                // The Integer is unboxed and written as a plain JSON number, for example 60 rather
                // than "60".
                generator
                        .writeNumber(((int) ((Object) nodeReRegistrationTimeout)));
            }
        }
        {
            Integer notBefore = ((ClientRepresentation) representation)
                    .getNotBefore();
            // notBefore has the same guard, so null is omitted, while 0 passes the null check and
            // is written as 0 when include accepts it.
            if (include.shouldSerialize(notBefore) && notBefore != null) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.notBefore);
                generator.writeNumber(((int) ((Object) notBefore)));
            }
        }
        {
            List optionalClientScopes = ((ClientRepresentation) representation)
                    .getOptionalClientScopes();
            if (include.shouldSerialize(optionalClientScopes)) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.optionalClientScopes);
                generator.writePOJO(optionalClientScopes);
            }
        }
        {
            String origin = ((ClientRepresentation) representation).getOrigin();
            if (include.shouldSerialize(origin)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.origin);
                generator.writeString(origin);
            }
        }
        {
            String protocol = ((ClientRepresentation) representation).getProtocol();
            if (include.shouldSerialize(protocol)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocol);
                generator.writeString(protocol);
            }
        }
        {
            // The mapper list goes through writePOJO, so each element is serialized by Jackson's
            // own lookup for its runtime type.
            List protocolMappers = ((ClientRepresentation) representation)
                    .getProtocolMappers();
            if (include.shouldSerialize(protocolMappers)) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.protocolMappers);
                generator.writePOJO(protocolMappers);
            }
        }
        {
            List redirectUris = ((ClientRepresentation) representation).getRedirectUris();
            if (include.shouldSerialize(redirectUris)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.redirectUris);
                generator.writePOJO(redirectUris);
            }
        }
        {
            Map registeredNodes = ((ClientRepresentation) representation)
                    .getRegisteredNodes();
            if (include.shouldSerialize(registeredNodes)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.registeredNodes);
                generator.writePOJO(registeredNodes);
            }
        }
        {
            String registrationAccessToken = ((ClientRepresentation) representation)
                    .getRegistrationAccessToken();
            if (include.shouldSerialize(registrationAccessToken)) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.registrationAccessToken);
                generator.writeString(registrationAccessToken);
            }
        }
        {
            String rootUrl = ((ClientRepresentation) representation).getRootUrl();
            if (include.shouldSerialize(rootUrl)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.rootUrl);
                generator.writeString(rootUrl);
            }
        }
        {
            // secret is handled like the other String fields: writeString writes it as is whenever
            // include accepts it.
            String secret = ((ClientRepresentation) representation).getSecret();
            if (include.shouldSerialize(secret)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.secret);
                generator.writeString(secret);
            }
        }
        {
            String type = ((ClientRepresentation) representation).getType();
            if (include.shouldSerialize(type)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.type);
                generator.writeString(type);
            }
        }
        {
            List webOrigins = ((ClientRepresentation) representation).getWebOrigins();
            if (include.shouldSerialize(webOrigins)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.webOrigins);
                generator.writePOJO(webOrigins);
            }
        }
        {
            // The is-getter flags start here, and each uses the same include-then-null check as
            // authorizationServicesEnabled.
            Boolean alwaysDisplayInConsole = ((ClientRepresentation) representation)
                    .isAlwaysDisplayInConsole();
            // For example, with alwaysDisplayInConsole null the condition fails at the null check
            // and no field appears; with Boolean.FALSE and include accepting it, the output holds
            // "alwaysDisplayInConsole":false.
            if (include.shouldSerialize(alwaysDisplayInConsole) && alwaysDisplayInConsole != null) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.alwaysDisplayInConsole);
                generator.writeBoolean(((boolean) ((Object) alwaysDisplayInConsole)));
            }
        }
        {
            Boolean bearerOnly = ((ClientRepresentation) representation).isBearerOnly();
            if (include.shouldSerialize(bearerOnly) && bearerOnly != null) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.bearerOnly);
                generator.writeBoolean(((boolean) ((Object) bearerOnly)));
            }
        }
        {
            Boolean consentRequired = ((ClientRepresentation) representation)
                    .isConsentRequired();
            if (include.shouldSerialize(consentRequired) && consentRequired != null) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.consentRequired);
                generator.writeBoolean(((boolean) ((Object) consentRequired)));
            }
        }
        {
            Boolean directAccessGrantsEnabled = ((ClientRepresentation) representation)
                    .isDirectAccessGrantsEnabled();
            if (include.shouldSerialize(directAccessGrantsEnabled) && directAccessGrantsEnabled != null) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.directAccessGrantsEnabled);
                generator
                        .writeBoolean(((boolean) ((Object) directAccessGrantsEnabled)));
            }
        }
        {
            Boolean directGrantsOnly = ((ClientRepresentation) representation)
                    .isDirectGrantsOnly();
            if (include.shouldSerialize(directGrantsOnly) && directGrantsOnly != null) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.directGrantsOnly);
                generator.writeBoolean(((boolean) ((Object) directGrantsOnly)));
            }
        }
        {
            Boolean enabled = ((ClientRepresentation) representation).isEnabled();
            // enabled is emitted only when it is non-null, so a missing value never turns into an
            // explicit false.
            if (include.shouldSerialize(enabled) && enabled != null) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.enabled);
                generator.writeBoolean(((boolean) ((Object) enabled)));
            }
        }
        {
            Boolean frontchannelLogout = ((ClientRepresentation) representation)
                    .isFrontchannelLogout();
            if (include.shouldSerialize(frontchannelLogout) && frontchannelLogout != null) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.frontchannelLogout);
                generator.writeBoolean(((boolean) ((Object) frontchannelLogout)));
            }
        }
        {
            Boolean fullScopeAllowed = ((ClientRepresentation) representation)
                    .isFullScopeAllowed();
            if (include.shouldSerialize(fullScopeAllowed) && fullScopeAllowed != null) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.fullScopeAllowed);
                generator.writeBoolean(((boolean) ((Object) fullScopeAllowed)));
            }
        }
        {
            Boolean implicitFlowEnabled = ((ClientRepresentation) representation)
                    .isImplicitFlowEnabled();
            if (include.shouldSerialize(implicitFlowEnabled) && implicitFlowEnabled != null) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.implicitFlowEnabled);
                generator
                        .writeBoolean(((boolean) ((Object) implicitFlowEnabled)));
            }
        }
        {
            Boolean publicClient = ((ClientRepresentation) representation)
                    .isPublicClient();
            if (include.shouldSerialize(publicClient) && publicClient != null) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.publicClient);
                generator.writeBoolean(((boolean) ((Object) publicClient)));
            }
        }
        {
            Boolean serviceAccountsEnabled = ((ClientRepresentation) representation)
                    .isServiceAccountsEnabled();
            if (include.shouldSerialize(serviceAccountsEnabled) && serviceAccountsEnabled != null) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.serviceAccountsEnabled);
                generator
                        .writeBoolean(((boolean) ((Object) serviceAccountsEnabled)));
            }
        }
        {
            Boolean standardFlowEnabled = ((ClientRepresentation) representation)
                    .isStandardFlowEnabled();
            if (include.shouldSerialize(standardFlowEnabled) && standardFlowEnabled != null) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.standardFlowEnabled);
                generator
                        .writeBoolean(((boolean) ((Object) standardFlowEnabled)));
            }
        }
        {
            Boolean surrogateAuthRequired = ((ClientRepresentation) representation)
                    .isSurrogateAuthRequired();
            if (include.shouldSerialize(surrogateAuthRequired) && surrogateAuthRequired != null) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.surrogateAuthRequired);
                generator
                        .writeBoolean(((boolean) ((Object) surrogateAuthRequired)));
            }
        }
        {
            // The three useTemplate flags are written as separate fields, and none of them depends
            // on clientTemplate being present.
            Boolean useTemplateConfig = ((ClientRepresentation) representation)
                    .isUseTemplateConfig();
            if (include.shouldSerialize(useTemplateConfig) && useTemplateConfig != null) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.useTemplateConfig);
                generator
                        .writeBoolean(((boolean) ((Object) useTemplateConfig)));
            }
        }
        {
            Boolean useTemplateMappers = ((ClientRepresentation) representation)
                    .isUseTemplateMappers();
            if (include.shouldSerialize(useTemplateMappers) && useTemplateMappers != null) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.useTemplateMappers);
                generator
                        .writeBoolean(((boolean) ((Object) useTemplateMappers)));
            }
        }
        {
            Boolean useTemplateScope = ((ClientRepresentation) representation)
                    .isUseTemplateScope();
            if (include.shouldSerialize(useTemplateScope) && useTemplateScope != null) {
                generator
                        .writeFieldName(SerializedStrings$quarkusjacksonserializer.useTemplateScope);
                generator
                        .writeBoolean(((boolean) ((Object) useTemplateScope)));
            }
        }
        // Closes the object opened before the first block. Each block writes a complete name and
        // value pair, so the object stays balanced however many fields were skipped; if every
        // field was skipped, the output is {}.
        generator.writeEndObject();

    }
}
