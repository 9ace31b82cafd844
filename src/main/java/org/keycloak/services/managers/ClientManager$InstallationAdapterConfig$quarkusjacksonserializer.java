/*
 * Writes a ClientManager.InstallationAdapterConfig as a JSON object by calling its getters
 * directly. Each property is read, tested against the inclusion rule decoded from the bean and
 * provider, and written under a name taken from the shared SerializedString constants. Most
 * properties appear twice, first under hyphenated names and later under camelCase names.
 * credentials, resource and realm appear once, and useResourceRoleMappings appears only in
 * camelCase. Boxed Boolean values are also skipped when null, and the nested config and the
 * credentials map go through writePOJO, which leaves their layout to Jackson.
 */
package org.keycloak.services.managers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;
import java.util.Map;

import org.keycloak.representations.adapters.config.BaseRealmConfig;
import org.keycloak.representations.adapters.config.PolicyEnforcerConfig;

public class ClientManager$InstallationAdapterConfig$quarkusjacksonserializer extends StdSerializer {

    public ClientManager$InstallationAdapterConfig$quarkusjacksonserializer() {
        // Registers InstallationAdapterConfig as the handled type, which StdSerializer reports
        // through handledType.
        super(ClientManager.InstallationAdapterConfig.class);
    }

    @Override
    public void serialize(Object bean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {

        // Any other bean type fails here with ClassCastException before anything is written.
        ClientManager.InstallationAdapterConfig adapterConfig = (ClientManager.InstallationAdapterConfig) bean;
        // This is decoded once per call and consulted for every value, so the inclusion setting in
        // effect for this bean applies to all fields alike.
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(bean, serializerProvider);

        jsonGenerator.writeStartObject();

        {
            Boolean bearerOnly;
            bearerOnly = adapterConfig.getBearerOnly();
            // The null check is separate from shouldSerialize because writeBoolean takes a
            // primitive. If the inclusion rule let a null through, unboxing would throw
            // NullPointerException; with the check, a null field is simply left out.
            if (include.shouldSerialize((Object) bearerOnly) && bearerOnly != null) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.bearer_only);
                jsonGenerator.writeBoolean(bearerOnly);
            }

            Map<String, Object> credentials;
            credentials = adapterConfig.getCredentials();
            if (include.shouldSerialize((Object) credentials)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.credentials);
                // The map is written as a nested value with no null test of its own, so whether it
                // appears depends only on the inclusion rule.
                jsonGenerator.writePOJO(credentials);
            }

            PolicyEnforcerConfig enforcerConfig;
            enforcerConfig = adapterConfig.getEnforcerConfig();
            if (include.shouldSerialize((Object) enforcerConfig)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.policy_enforcer);
                jsonGenerator.writePOJO(enforcerConfig);
            }

            Boolean publicClient;
            publicClient = adapterConfig.getPublicClient();
            // For example, when getPublicClient returns TRUE this writes "public-client": true,
            // and the camelCase block below writes "publicClient": true again.
            if (include.shouldSerialize(publicClient) && publicClient != null) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.public_client);
                jsonGenerator.writeBoolean((boolean) publicClient);
            }

            String resource;
            resource = adapterConfig.getResource();
            if (include.shouldSerialize(resource)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.resource);
                jsonGenerator.writeString(resource);
            }

            Boolean verifyTokenAudience;
            verifyTokenAudience = adapterConfig.getVerifyTokenAudience();
            if (include.shouldSerialize(verifyTokenAudience) && verifyTokenAudience != null) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.verify_token_audience);
                jsonGenerator.writeBoolean((boolean) verifyTokenAudience);
            }

            String authServerUrl;
            // From here on, the realm settings are read through a BaseRealmConfig reference to the
            // same object.
            authServerUrl = ((BaseRealmConfig) adapterConfig).getAuthServerUrl();
            if (include.shouldSerialize(authServerUrl)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.auth_server_url);
                jsonGenerator.writeString(authServerUrl);
            }

            int confidentialPort;
            confidentialPort = ((BaseRealmConfig) adapterConfig).getConfidentialPort();
            // The port is a primitive int, so it is never null and needs no extra check. It is
            // boxed for shouldSerialize and written as a JSON number when kept.
            if (include.shouldSerialize(confidentialPort)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.confidential_port);
                jsonGenerator.writeNumber(confidentialPort);
            }

            String realm;
            realm = ((BaseRealmConfig) adapterConfig).getRealm();
            if (include.shouldSerialize(realm)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.realm);
                jsonGenerator.writeString(realm);
            }

            String realmKey;
            realmKey = ((BaseRealmConfig) adapterConfig).getRealmKey();
            if (include.shouldSerialize(realmKey)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.realm_public_key);
                // The value from getRealmKey goes out under realm-public-key here and under
                // realmKey in the second pass.
                jsonGenerator.writeString(realmKey);
            }

            String sslRequired;
            sslRequired = ((BaseRealmConfig) adapterConfig).getSslRequired();
            if (include.shouldSerialize(sslRequired)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.ssl_required);
                jsonGenerator.writeString(sslRequired);
            }

            // The camelCase pass calls each getter again instead of reusing the values above. Both
            // names therefore carry the same value only while the getters return the same result
            // on repeated calls.
            Boolean bearerOnlyCamel;
            bearerOnlyCamel = adapterConfig.getBearerOnly();
            if (include.shouldSerialize(bearerOnlyCamel) && bearerOnlyCamel != null) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.bearerOnly);
                jsonGenerator.writeBoolean((boolean) bearerOnlyCamel);
            }

            PolicyEnforcerConfig enforcerConfigCamel;
            enforcerConfigCamel = adapterConfig.getEnforcerConfig();
            if (include.shouldSerialize((Object) enforcerConfigCamel)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.enforcerConfig);
                jsonGenerator.writePOJO(enforcerConfigCamel);
            }

            Boolean publicClientCamel;
            publicClientCamel = adapterConfig.getPublicClient();
            if (include.shouldSerialize(publicClientCamel) && publicClientCamel != null) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.publicClient);
                jsonGenerator.writeBoolean((boolean) publicClientCamel);
            }

            Boolean verifyTokenAudienceCamel;
            verifyTokenAudienceCamel = adapterConfig.getVerifyTokenAudience();
            if (include.shouldSerialize(verifyTokenAudienceCamel) && verifyTokenAudienceCamel != null) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.verifyTokenAudience);
                jsonGenerator.writeBoolean((boolean) verifyTokenAudienceCamel);
            }

            Boolean useResourceRoleMappings;
            // Unlike the others, useResourceRoleMappings is written only under its camelCase name
            // and has no hyphenated twin.
            useResourceRoleMappings = adapterConfig.isUseResourceRoleMappings();
            if (include.shouldSerialize(useResourceRoleMappings) && useResourceRoleMappings != null) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.useResourceRoleMappings);
                jsonGenerator.writeBoolean((boolean) useResourceRoleMappings);
            }

            String authServerUrlCamel;
            authServerUrlCamel = ((BaseRealmConfig) adapterConfig).getAuthServerUrl();
            if (include.shouldSerialize(authServerUrlCamel)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.authServerUrl);
                jsonGenerator.writeString(authServerUrlCamel);
            }

            int confidentialPortCamel;
            confidentialPortCamel = ((BaseRealmConfig) adapterConfig).getConfidentialPort();
            if (include.shouldSerialize(confidentialPortCamel)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.confidentialPort);
                jsonGenerator.writeNumber(confidentialPortCamel);
            }

            String realmKeyCamel;
            realmKeyCamel = ((BaseRealmConfig) adapterConfig).getRealmKey();
            if (include.shouldSerialize(realmKeyCamel)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.realmKey);
                jsonGenerator.writeString(realmKeyCamel);
            }

            String sslRequiredCamel;
            sslRequiredCamel = ((BaseRealmConfig) adapterConfig).getSslRequired();
            if (include.shouldSerialize(sslRequiredCamel)) {
                jsonGenerator.writeFieldName(SerializedStrings$quarkusjacksonserializer.sslRequired);
                jsonGenerator.writeString(sslRequiredCamel);
            }

        }

        // Each field name written above is followed by exactly one value, so closing here yields a
        // complete object. A field skipped by the inclusion rule writes neither name nor value.
        jsonGenerator.writeEndObject();
    }
}
