/*
 * Writes a ProviderRepresentation as a JSON object with two keys, the operational info first and
 * the order number second. Both keys are gated by one inclusion rule decoded from the value and
 * the provider. The operational info goes to writePOJO, so Jackson serializes it by its runtime
 * type, while the order is written directly as a number.
 */
package org.keycloak.representations.info;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ProviderRepresentation$quarkusjacksonserializer extends StdSerializer {
    public ProviderRepresentation$quarkusjacksonserializer() {
        super(ProviderRepresentation.class);
    }

    public void serialize(Object value, JsonGenerator generator,
            SerializerProvider provider) throws IOException {
        // Any value not of this type fails here with ClassCastException before anything is
        // written.
        var v = (ProviderRepresentation)value;
        var include = JacksonMapperUtil.SerializationInclude.decode(value, provider);
        generator.writeStartObject();
        {
            var x = v.getOperationalInfo();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.operationalInfo);
                generator.writePOJO(x);
            }
        }
        {
            var x = v.getOrder();
            if (include.shouldSerialize(x)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.order);
                generator.writeNumber(x);
            }
        }
        generator.writeEndObject();
    }
}
