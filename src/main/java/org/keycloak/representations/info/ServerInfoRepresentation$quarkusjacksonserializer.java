/*
 * Turns a ServerInfoRepresentation into a JSON object of seventeen keys, written in the same fixed
 * order as the getter calls. Every key takes the same three steps: read the getter, ask the
 * inclusion rule decoded once at the start of serialize, then write the field name and pass the
 * value to writePOJO. Because all seventeen values go through writePOJO, nested values such as the
 * CPU, crypto, memory and profile info are serialized by whatever serializer Jackson resolves for
 * their runtime type.
 */
package org.keycloak.representations.info;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ServerInfoRepresentation$quarkusjacksonserializer extends StdSerializer {
    public ServerInfoRepresentation$quarkusjacksonserializer() {
        // Passing the class to StdSerializer records it as the handled type this serializer
        // reports to Jackson.
        super(ServerInfoRepresentation.class);
    }

    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        var v = (ServerInfoRepresentation)value;
        // Decoding once here, instead of per property, gives all seventeen keys one inclusion
        // policy and avoids repeating the lookup.
        var include = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        // writeStartObject and writeEndObject bracket every block. An exception from any getter or
        // nested write propagates out of serialize and leaves the object unclosed.
        generator.writeStartObject();
        {
            var x = v.getBuiltinProtocolMappers();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.builtinProtocolMappers);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getClientImporters();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientImporters);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getClientInstallations();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientInstallations);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getComponentTypes();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.componentTypes);
                generator.writePOJO(x);
            }
        }
        {
            // The CPU info is written through writePOJO rather than inline, so its fields appear
            // as a nested object under the name held in the cpuInfo constant.
            var x = v.getCpuInfo();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.cpuInfo);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getCryptoInfo();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.cryptoInfo);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getEnums();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.enums);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getFeatures();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.features);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getIdentityProviders();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.identityProviders);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getMemoryInfo();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.memoryInfo);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getPasswordPolicies();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.passwordPolicies);
                generator.writePOJO(x);
            }
        }
        {
            // Profile info follows the same nested path. If the inclusion rule rejects it, the
            // whole profile section is absent, with no key and no value written.
            var x = v.getProfileInfo();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.profileInfo);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getProtocolMapperTypes();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.protocolMapperTypes);
                generator.writePOJO(x);
            }
        }
        {
            // Providers come after protocol mapper types. Moving blocks changes the key order in
            // the output, which matters to any consumer that compares JSON text.
            var x = v.getProviders();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.providers);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getSocialProviders();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.socialProviders);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getSystemInfo();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.systemInfo);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getThemes();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.themes);
                generator.writePOJO(x);
            }
        }
        // The closing brace is written unconditionally, so an instance whose every value is
        // rejected still serializes as {}.
        generator.writeEndObject();
    }
}
