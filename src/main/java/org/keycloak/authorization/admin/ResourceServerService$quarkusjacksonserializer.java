/*
 * Writes a ResourceServerService as a JSON object built from four of its getters. serialize reads
 * each getter, checks it against one inclusion rule decoded per call, and writes a pre-encoded
 * field name and then the value. Jackson serializes each value in turn. The keys come from the
 * shared SerializedStrings constants.
 */
package org.keycloak.authorization.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

public class ResourceServerService$quarkusjacksonserializer extends StdSerializer {

    public ResourceServerService$quarkusjacksonserializer() {
        super(ResourceServerService.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator generator, SerializerProvider serializers)
            throws IOException {

        // Throws ClassCastException if value is not a ResourceServerService.
        ResourceServerService obj = (ResourceServerService) value;

        // Decoded once from the value and provider settings, then reused so all four fields follow
        // the same inclusion rule.
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(value, serializers);

        generator.writeStartObject();

        // The order of these blocks fixes the key order: permissionTypeResource, policyResource,
        // resourceSetResource, scopeResource.
        PermissionService PermissionService_permissionTypeResource = obj.getPermissionTypeResource(); // permissionTypeResource
        if (include.shouldSerialize(PermissionService_permissionTypeResource)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.permissionTypeResource); // permissionTypeResource
            // writePOJO passes the nested object back to Jackson, so its JSON shape depends on the
            // serializer Jackson finds for PermissionService.
            generator.writePOJO(PermissionService_permissionTypeResource);
        }

        PolicyService PolicyService_policyResource = obj.getPolicyResource(); // policyResource
        if (include.shouldSerialize(PolicyService_policyResource)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.policyResource); // policyResource
            generator.writePOJO(PolicyService_policyResource);
        }

        ResourceSetService ResourceSetService_resourceSetResource = obj.getResourceSetResource(); // resourceSetResource
        if (include.shouldSerialize(ResourceSetService_resourceSetResource)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.resourceSetResource); // resourceSetResource
            generator.writePOJO(ResourceSetService_resourceSetResource);
        }

        ScopeService ScopeService_scopeResource = obj.getScopeResource(); // scopeResource
        if (include.shouldSerialize(ScopeService_scopeResource)) {
            generator.writeFieldName((SerializableString) SerializedStrings$quarkusjacksonserializer.scopeResource); // scopeResource
            generator.writePOJO(ScopeService_scopeResource);
        }

        // Runs even if every field was skipped, which yields an empty object {}.
        generator.writeEndObject();
    }

}
