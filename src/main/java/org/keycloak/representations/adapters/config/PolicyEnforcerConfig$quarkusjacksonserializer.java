/*
 * Writes a PolicyEnforcerConfig as a JSON object that holds at most the single auth-server-url
 * field; no other property of the config is read. The field is skipped when the decoded
 * SerializationInclude rejects the URL value, which leaves an empty object {}.
 */
package org.keycloak.representations.adapters.config;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class PolicyEnforcerConfig$quarkusjacksonserializer extends StdSerializer {

    public PolicyEnforcerConfig$quarkusjacksonserializer() {
        super(PolicyEnforcerConfig.class);
    }


    @Override
    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        PolicyEnforcerConfig config = (PolicyEnforcerConfig) value;
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude
                .decode(value, provider);
        generator.writeStartObject();
        {
            String authServerUrl = config.getAuthServerUrl();
            if (include.shouldSerialize(authServerUrl)) {
                // The JSON name is hyphenated, so it differs from the getter name; it is taken
                // from the package's name holder.
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.auth_server_url);
                generator.writeString(authServerUrl);
            }
        }
        generator.writeEndObject();

    }
}
