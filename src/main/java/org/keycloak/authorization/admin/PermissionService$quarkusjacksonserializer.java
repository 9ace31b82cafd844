/*
 * Writes a PermissionService as a JSON object with at most one field, the policy evaluation
 * resource, written as a POJO. The inclusion setting decoded from the bean and provider decides
 * whether that field appears; when it does not, an empty object is written.
 */
package org.keycloak.authorization.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class PermissionService$quarkusjacksonserializer extends StdSerializer<PermissionService> {

    public PermissionService$quarkusjacksonserializer() {
        super(PermissionService.class);
    }

    @Override
    public void serialize(PermissionService bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // Decided once per call, before any field is written, from the bean and the provider's
        // configuration.
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(bean, provider);
        gen.writeStartObject();
        PolicyEvaluationService policyEvaluateResource = bean.getPolicyEvaluateResource();
        if (include.shouldSerialize(policyEvaluateResource)) {
            // The field name comes from a shared constant, not from a literal in this class.
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.policyEvaluateResource);
            gen.writePOJO(policyEvaluateResource);
        }
        gen.writeEndObject();
    }
}
