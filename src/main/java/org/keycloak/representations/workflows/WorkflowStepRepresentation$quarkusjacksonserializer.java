/*
 * Writes a WorkflowStepRepresentation as a JSON object with at most two fields, scheduled-at and
 * uses. An inclusion rule taken from the serializer provider decides whether each value appears.
 */
package org.keycloak.representations.workflows;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;

public class WorkflowStepRepresentation$quarkusjacksonserializer extends StdSerializer {
    public WorkflowStepRepresentation$quarkusjacksonserializer() {
        super(WorkflowStepRepresentation.class);
    }

    @Override
    public void serialize(Object object, JsonGenerator gen, SerializerProvider serializerProvider) throws IOException {
        WorkflowStepRepresentation value = (WorkflowStepRepresentation) object;
        // The inclusion rule is resolved once, so both properties are filtered the same way.
        SerializationInclude include = SerializationInclude.decode(object, serializerProvider);
        gen.writeStartObject();
        Long scheduledAt = value.getScheduledAt();
        // The extra null check drops scheduled-at whenever it is null, even if the rule allows
        // nulls, because longValue() would otherwise throw.
        if (include.shouldSerialize(scheduledAt) && scheduledAt != null) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.scheduled_at);
            gen.writeNumber(scheduledAt.longValue());
        }

        String uses = value.getUses();
        // Unlike scheduled-at, uses depends only on the inclusion rule, so a null value may be
        // written as a JSON null.
        if (include.shouldSerialize(uses)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.uses);
            gen.writeString(uses);
        }

        gen.writeEndObject();
    }
}
