/*
 * Serializes a WorkflowResource, which has no properties to write, as the empty JSON object {}. It
 * then applies Jackson's empty-bean rule.
 */
package org.keycloak.workflow.admin.resource;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.fasterxml.jackson.databind.type.SimpleType;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil.SerializationInclude;

import java.io.IOException;

public class WorkflowResource$quarkusjacksonserializer extends StdSerializer {

    public WorkflowResource$quarkusjacksonserializer () {
        super(WorkflowResource.class);
    }

    @Override
    public void serialize(Object target, JsonGenerator generator, SerializerProvider provider) throws IOException {
        var _result = (WorkflowResource) target;
        var propertyInclude = SerializationInclude.decode(target, provider);
        // Start and end are written back to back because no field blocks lie between them.
        generator.writeStartObject();
        generator.writeEndObject();

        // With FAIL_ON_EMPTY_BEANS enabled, the call fails with InvalidDefinitionException after
        // {} has already gone to the generator. With the feature disabled, {} is the whole output.
        if (provider.isEnabled(SerializationFeature.FAIL_ON_EMPTY_BEANS)) {
            throw InvalidDefinitionException.from(generator,
                    "No serializer found for class org.keycloak.workflow.admin.resource.WorkflowResource and no properties discovered to create BeanSerializer (to avoid exception, disable SerializationFeature.FAIL_ON_EMPTY_BEANS)", SimpleType.constructUnsafe(WorkflowResource.class));
        }
    }
}
