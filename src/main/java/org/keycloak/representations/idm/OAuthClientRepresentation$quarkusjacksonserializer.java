/*
 * Writes an OAuthClientRepresentation to JSON as one object, reading each property once through
 * its getter and writing it under a key taken from SerializedStrings$quarkusjacksonserializer. An
 * inclusion policy is decoded once per call from the object and the provider, and each property is
 * checked against it before its key and value are written. Strings go through writeString. Nested
 * representations, maps, lists and arrays go through writePOJO. Boxed Boolean and Integer values
 * are written with writeBoolean or writeNumber, but only when they are non-null. Keys appear in
 * the order of the statements below, so reordering them changes the output text but not its
 * meaning.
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

/**
 * Holds no fields, so the instance carries no state between calls and each serialize call depends
 * only on its arguments.
 */
public class OAuthClientRepresentation$quarkusjacksonserializer extends StdSerializer {

    /**
     * Passes the handled class to StdSerializer, which reports it through handledType() when
     * Jackson asks which type this serializer covers.
     */
    public OAuthClientRepresentation$quarkusjacksonserializer() {
        super(OAuthClientRepresentation.class);
    }

    /**
     * Expects o to be an OAuthClientRepresentation; any other type fails the cast with
     * ClassCastException. If a getter or a write throws partway through, the exception propagates
     * and the object is not closed in the generator.
     */
    @Override
    public void serialize(Object o, JsonGenerator gen, SerializerProvider provider)
            throws IOException {
        OAuthClientRepresentation value = (OAuthClientRepresentation) o;
        // Resolved once and reused for every property, so all fields are judged by the same
        // policy; shouldSerialize receives the raw value, null included.
        JacksonMapperUtil.SerializationInclude classInclude = JacksonMapperUtil.SerializationInclude.decode(o, provider);
        // Opens the JSON object that every field write below goes into; writeEndObject at the end
        // must stay paired with it.
        gen.writeStartObject();
        ClaimRepresentation claims = value.getClaims();
        // claims and name come first, ahead of the other get-style properties, purely because of
        // the statement order here.
        if (classInclude.shouldSerialize(claims)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.claims);
            // writePOJO hands the nested object to the generator's codec, so its JSON layout comes
            // from whatever serializer that codec uses for ClaimRepresentation, not from this
            // class.
            gen.writePOJO(claims);
        }
        String name = value.getName();
        if (classInclude.shouldSerialize(name)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.name);
            // If the policy lets a null name through, Jackson's writeString(null) emits a JSON
            // null, giving "name": null; the boxed Boolean and Integer properties further down are
            // handled differently.
            gen.writeString(name);
        }
        // Raw Map and List types reach writePOJO as plain objects, so the codec discovers their
        // key and element types at runtime from the actual contents.
        Map access = value.getAccess();
        if (classInclude.shouldSerialize(access)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.access);
            gen.writePOJO(access);
        }
        String adminUrl = value.getAdminUrl();
        if (classInclude.shouldSerialize(adminUrl)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.adminUrl);
            gen.writeString(adminUrl);
        }
        Map attributes = value.getAttributes();
        if (classInclude.shouldSerialize(attributes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.attributes);
            gen.writePOJO(attributes);
        }
        Map authenticationFlowBindingOverrides = value.getAuthenticationFlowBindingOverrides();
        if (classInclude.shouldSerialize(authenticationFlowBindingOverrides)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.authenticationFlowBindingOverrides);
            gen.writePOJO(authenticationFlowBindingOverrides);
        }
        Boolean authorizationServicesEnabled = value.getAuthorizationServicesEnabled();
        if (classInclude.shouldSerialize(authorizationServicesEnabled)) {
            // Second null check is needed because writeBoolean takes a primitive, and unboxing a
            // null Boolean would throw NullPointerException. As a result, under a policy that
            // admits nulls, a null value here omits the key entirely instead of writing
            // "authorizationServicesEnabled": null.
            if (authorizationServicesEnabled != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.authorizationServicesEnabled);
                gen.writeBoolean(authorizationServicesEnabled);
            }
        }
        ResourceServerRepresentation authorizationSettings = value.getAuthorizationSettings();
        // The nested authorization settings are passed whole to the codec, so any serializer
        // registered for ResourceServerRepresentation decides their shape.
        if (classInclude.shouldSerialize(authorizationSettings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.authorizationSettings);
            gen.writePOJO(authorizationSettings);
        }
        String baseUrl = value.getBaseUrl();
        if (classInclude.shouldSerialize(baseUrl)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.baseUrl);
            gen.writeString(baseUrl);
        }
        String clientAuthenticatorType = value.getClientAuthenticatorType();
        if (classInclude.shouldSerialize(clientAuthenticatorType)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientAuthenticatorType);
            gen.writeString(clientAuthenticatorType);
        }
        String clientId = value.getClientId();
        if (classInclude.shouldSerialize(clientId)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientId);
            gen.writeString(clientId);
        }
        String clientTemplate = value.getClientTemplate();
        if (classInclude.shouldSerialize(clientTemplate)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientTemplate);
            gen.writeString(clientTemplate);
        }
        List defaultClientScopes = value.getDefaultClientScopes();
        // Lists are written in their iteration order by the codec, e.g. a list holding "profile"
        // and "email" becomes ["profile","email"].
        if (classInclude.shouldSerialize(defaultClientScopes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultClientScopes);
            gen.writePOJO(defaultClientScopes);
        }
        String[] defaultRoles = value.getDefaultRoles();
        // An array goes through writePOJO rather than being written element by element, so the
        // codec turns it into a JSON array, e.g. {"user","admin"} becomes ["user","admin"].
        if (classInclude.shouldSerialize(defaultRoles)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.defaultRoles);
            gen.writePOJO(defaultRoles);
        }
        String description = value.getDescription();
        if (classInclude.shouldSerialize(description)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.description);
            gen.writeString(description);
        }
        String id = value.getId();
        if (classInclude.shouldSerialize(id)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.id);
            gen.writeString(id);
        }
        Integer nodeReRegistrationTimeout = value.getNodeReRegistrationTimeout();
        if (classInclude.shouldSerialize(nodeReRegistrationTimeout)) {
            // Same unboxing guard as for the Booleans, because intValue() on null would throw.
            // Example: a timeout of 30 is written as "nodeReRegistrationTimeout": 30, and a null
            // timeout leaves the key out.
            if (nodeReRegistrationTimeout != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.nodeReRegistrationTimeout);
                gen.writeNumber(nodeReRegistrationTimeout.intValue());
            }
        }
        Integer notBefore = value.getNotBefore();
        if (classInclude.shouldSerialize(notBefore)) {
            // notBefore follows the same rule: a value such as 0 is written as a plain JSON
            // integer, while null omits the key even if the policy would include nulls.
            if (notBefore != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.notBefore);
                gen.writeNumber(notBefore.intValue());
            }
        }
        List optionalClientScopes = value.getOptionalClientScopes();
        if (classInclude.shouldSerialize(optionalClientScopes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.optionalClientScopes);
            gen.writePOJO(optionalClientScopes);
        }
        String origin = value.getOrigin();
        if (classInclude.shouldSerialize(origin)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.origin);
            gen.writeString(origin);
        }
        String protocol = value.getProtocol();
        if (classInclude.shouldSerialize(protocol)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocol);
            gen.writeString(protocol);
        }
        List protocolMappers = value.getProtocolMappers();
        // Each protocol mapper element is serialized by the codec as a nested object inside the
        // array.
        if (classInclude.shouldSerialize(protocolMappers)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocolMappers);
            gen.writePOJO(protocolMappers);
        }
        List redirectUris = value.getRedirectUris();
        if (classInclude.shouldSerialize(redirectUris)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.redirectUris);
            gen.writePOJO(redirectUris);
        }
        Map registeredNodes = value.getRegisteredNodes();
        // The registeredNodes map is written as a JSON object whose keys and values the codec
        // renders from the map's contents.
        if (classInclude.shouldSerialize(registeredNodes)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.registeredNodes);
            gen.writePOJO(registeredNodes);
        }
        String registrationAccessToken = value.getRegistrationAccessToken();
        if (classInclude.shouldSerialize(registrationAccessToken)) {
            // Written verbatim like any other string; whether this key appears depends only on the
            // inclusion policy and on what the getter returns.
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.registrationAccessToken);
            gen.writeString(registrationAccessToken);
        }
        String rootUrl = value.getRootUrl();
        if (classInclude.shouldSerialize(rootUrl)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.rootUrl);
            gen.writeString(rootUrl);
        }
        String secret = value.getSecret();
        if (classInclude.shouldSerialize(secret)) {
            // Same as the token above: the value is copied into the output as-is whenever the
            // policy admits it.
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.secret);
            gen.writeString(secret);
        }
        String type = value.getType();
        if (classInclude.shouldSerialize(type)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.type);
            gen.writeString(type);
        }
        List webOrigins = value.getWebOrigins();
        if (classInclude.shouldSerialize(webOrigins)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.webOrigins);
            gen.writePOJO(webOrigins);
        }
        // Properties read through is-style getters come after all get-style ones, in alphabetical
        // order. Each of them is a boxed Boolean with the same inner null guard.
        Boolean alwaysDisplayInConsole = value.isAlwaysDisplayInConsole();
        if (classInclude.shouldSerialize(alwaysDisplayInConsole)) {
            if (alwaysDisplayInConsole != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.alwaysDisplayInConsole);
                gen.writeBoolean(alwaysDisplayInConsole);
            }
        }
        Boolean bearerOnly = value.isBearerOnly();
        if (classInclude.shouldSerialize(bearerOnly)) {
            if (bearerOnly != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.bearerOnly);
                gen.writeBoolean(bearerOnly);
            }
        }
        Boolean consentRequired = value.isConsentRequired();
        if (classInclude.shouldSerialize(consentRequired)) {
            if (consentRequired != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.consentRequired);
                gen.writeBoolean(consentRequired);
            }
        }
        Boolean directAccessGrantsEnabled = value.isDirectAccessGrantsEnabled();
        if (classInclude.shouldSerialize(directAccessGrantsEnabled)) {
            if (directAccessGrantsEnabled != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.directAccessGrantsEnabled);
                gen.writeBoolean(directAccessGrantsEnabled);
            }
        }
        Boolean directGrantsOnly = value.isDirectGrantsOnly();
        if (classInclude.shouldSerialize(directGrantsOnly)) {
            if (directGrantsOnly != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.directGrantsOnly);
                gen.writeBoolean(directGrantsOnly);
            }
        }
        Boolean enabled = value.isEnabled();
        // Example: Boolean.FALSE reaches writeBoolean and appears as "enabled": false if the
        // policy admits it; only a null Boolean is dropped by the inner check.
        if (classInclude.shouldSerialize(enabled)) {
            if (enabled != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.enabled);
                gen.writeBoolean(enabled);
            }
        }
        Boolean frontchannelLogout = value.isFrontchannelLogout();
        if (classInclude.shouldSerialize(frontchannelLogout)) {
            if (frontchannelLogout != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.frontchannelLogout);
                gen.writeBoolean(frontchannelLogout);
            }
        }
        Boolean fullScopeAllowed = value.isFullScopeAllowed();
        if (classInclude.shouldSerialize(fullScopeAllowed)) {
            if (fullScopeAllowed != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.fullScopeAllowed);
                gen.writeBoolean(fullScopeAllowed);
            }
        }
        Boolean implicitFlowEnabled = value.isImplicitFlowEnabled();
        if (classInclude.shouldSerialize(implicitFlowEnabled)) {
            if (implicitFlowEnabled != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.implicitFlowEnabled);
                gen.writeBoolean(implicitFlowEnabled);
            }
        }
        Boolean publicClient = value.isPublicClient();
        if (classInclude.shouldSerialize(publicClient)) {
            if (publicClient != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.publicClient);
                gen.writeBoolean(publicClient);
            }
        }
        Boolean serviceAccountsEnabled = value.isServiceAccountsEnabled();
        if (classInclude.shouldSerialize(serviceAccountsEnabled)) {
            if (serviceAccountsEnabled != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.serviceAccountsEnabled);
                gen.writeBoolean(serviceAccountsEnabled);
            }
        }
        Boolean standardFlowEnabled = value.isStandardFlowEnabled();
        if (classInclude.shouldSerialize(standardFlowEnabled)) {
            if (standardFlowEnabled != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.standardFlowEnabled);
                gen.writeBoolean(standardFlowEnabled);
            }
        }
        Boolean surrogateAuthRequired = value.isSurrogateAuthRequired();
        if (classInclude.shouldSerialize(surrogateAuthRequired)) {
            if (surrogateAuthRequired != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.surrogateAuthRequired);
                gen.writeBoolean(surrogateAuthRequired);
            }
        }
        Boolean useTemplateConfig = value.isUseTemplateConfig();
        // The three useTemplate flags follow the identical pattern, so adding a new boxed flag
        // means copying both checks, not just the outer one.
        if (classInclude.shouldSerialize(useTemplateConfig)) {
            if (useTemplateConfig != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.useTemplateConfig);
                gen.writeBoolean(useTemplateConfig);
            }
        }
        Boolean useTemplateMappers = value.isUseTemplateMappers();
        if (classInclude.shouldSerialize(useTemplateMappers)) {
            if (useTemplateMappers != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.useTemplateMappers);
                gen.writeBoolean(useTemplateMappers);
            }
        }
        Boolean useTemplateScope = value.isUseTemplateScope();
        if (classInclude.shouldSerialize(useTemplateScope)) {
            if (useTemplateScope != null) {
                gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.useTemplateScope);
                gen.writeBoolean(useTemplateScope);
            }
        }
        // Closes the object opened at the start. Without it, the generator would still expect more
        // fields and the JSON would be left unterminated.
        gen.writeEndObject();
    }

}
