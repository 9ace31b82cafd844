/*
 * Turns a CryptoInfoRepresentation into a JSON object with up to four keys in a fixed order: the
 * two client signature algorithm collections, the provider name and the keystore types. One
 * inclusion decision, decoded from the value and the provider at the start of serialize, gates
 * every key. A skipped property leaves no key at all, and if every property is skipped the output
 * is {}.
 */
package org.keycloak.representations.info;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class CryptoInfoRepresentation$quarkusjacksonserializer extends StdSerializer {
    public CryptoInfoRepresentation$quarkusjacksonserializer() {
        super(CryptoInfoRepresentation.class);
    }

    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        // The cast throws ClassCastException if Jackson passes any type other than the one given
        // to the constructor.
        var v = (CryptoInfoRepresentation)value;
        var include = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        generator.writeStartObject();
        {
            var x = v.getClientSignatureAsymmetricAlgorithms();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientSignatureAsymmetricAlgorithms);
                // Collections go through writePOJO, so Jackson picks the serializer for their
                // runtime type. Only the provider name is written directly as a string.
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getClientSignatureSymmetricAlgorithms();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.clientSignatureSymmetricAlgorithms);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getCryptoProvider();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.cryptoProvider);
                generator.writeString(x);
            }
        }
        {
            var x = v.getSupportedKeystoreTypes();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.supportedKeystoreTypes);
                generator.writePOJO(x);
            }
        }
        generator.writeEndObject();
    }
}
