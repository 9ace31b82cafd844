/*
 * Writes a SynchronizationResult as one flat JSON object with up to six fields: added, failed,
 * ignored, removed, updated and status. Each getter is read once and checked against the inclusion
 * rule decoded from the target and provider. Only a value that passes is written, under its name
 * from the shared SerializedStrings constants. Output order follows the blocks below, not the
 * class's declaration order.
 */
package org.keycloak.storage.user;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;

public class SynchronizationResult$quarkusjacksonserializer extends StdSerializer {

    public SynchronizationResult$quarkusjacksonserializer () {
        super(SynchronizationResult.class);
    }

    public void serialize(Object target, JsonGenerator generator, SerializerProvider provider) throws IOException {
        var result = (SynchronizationResult) target;
        // Decoded once per call, so every field below uses the same inclusion rule. A field that
        // fails shouldSerialize is left out entirely, name included.
        var propertyInclude = SerializationInclude.decode(target, provider);

        generator.writeStartObject();
        {
            var added = result.getAdded();
            if (propertyInclude.shouldSerialize(added)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.added);
                generator.writeNumber(added);
            }
        }
        {
            var failed = result.getFailed();
            if (propertyInclude.shouldSerialize(failed)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.failed);
                generator.writeNumber(failed);
            }
        }
        {
            var ignored = result.ignored();
            if (propertyInclude.shouldSerialize(ignored)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.ignored);
                // The ignored value is written with writePOJO rather than writeNumber, so the
                // generator's codec decides its JSON form at write time.
                generator.writePOJO(ignored);
            }
        }
        {
            var removed = result.getRemoved();
            if (propertyInclude.shouldSerialize(removed)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.removed);
                generator.writeNumber(removed);
            }
        }
        {
            var updated = result.getUpdated();
            if (propertyInclude.shouldSerialize(updated)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.updated);
                generator.writeNumber(updated);
            }
        }
        {
            var status = result.getStatus();
            if (propertyInclude.shouldSerialize(status)) {
                generator.writeFieldName(SerializedStrings$quarkusjacksonserializer.status);
                // Status is the only field written as a JSON string; the other counts go out as
                // numbers.
                generator.writeString(status);
            }
        }
        generator.writeEndObject();
    }
}
