/*
 * Writes a RequiredActionProviderRepresentation as a JSON object whose keys come out in
 * alphabetical order: alias, config, defaultAction, enabled, name, priority, providerId. One
 * inclusion policy, resolved at the start of serialize from the value and provider, is checked
 * separately for each property, so any subset of keys may be left out. Strings, booleans and the
 * priority number are written directly; only the config map goes through writePOJO and the codec's
 * own serializers.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;
import java.util.Map;

public class RequiredActionProviderRepresentation$quarkusjacksonserializer extends StdSerializer {

    public RequiredActionProviderRepresentation$quarkusjacksonserializer() {
        super(RequiredActionProviderRepresentation.class);
    }

    public void serialize(Object __o, JsonGenerator __gen, SerializerProvider __prov) throws IOException {
        RequiredActionProviderRepresentation __cast = (RequiredActionProviderRepresentation) __o;
        SerializationInclude __include = SerializationInclude.decode(__o, __prov);

        __gen.writeStartObject();

        // Serialize property 'alias'
        String __alias = __cast.getAlias();
        if (__include.shouldSerialize(__alias)) {
            // Field names are pre-encoded SerializableString constants shared through
            // SerializedStrings$quarkusjacksonserializer, so the key text need not be escaped
            // again on each write.
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.alias);
            __gen.writeString(__alias);
        }

        // Serialize property 'config'
        Map __config = __cast.getConfig();
        if (__include.shouldSerialize(__config)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.config);
            __gen.writePOJO(__config);
        }

        // Serialize property 'defaultAction'
        boolean __defaultAction = __cast.isDefaultAction();
        // defaultAction is a primitive, so it is boxed for the policy check and can never be null;
        // whether a false value is dropped depends only on the policy.
        if (__include.shouldSerialize(__defaultAction)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.defaultAction);
            __gen.writeBoolean(__defaultAction);
        }

        // Serialize property 'enabled'
        boolean __enabled = __cast.isEnabled();
        if (__include.shouldSerialize(__enabled)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.enabled);
            __gen.writeBoolean(__enabled);
        }

        // Serialize property 'name'
        String __name = __cast.getName();
        if (__include.shouldSerialize(__name)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.name);
            __gen.writeString(__name);
        }

        // Serialize property 'priority'
        int __priority = __cast.getPriority();
        // priority is an int written as a JSON number, so 20 becomes "priority":20; it too is
        // boxed for the policy check.
        if (__include.shouldSerialize(__priority)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.priority);
            __gen.writeNumber(__priority);
        }

        // Serialize property 'providerId'
        String __providerId = __cast.getProviderId();
        if (__include.shouldSerialize(__providerId)) {
            __gen.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.providerId);
            __gen.writeString(__providerId);
        }

        __gen.writeEndObject();
    }
}
