/*
 * Writes a GroupResource as one JSON object with group, managementPermissions and roleMappings, in
 * that order, each taken from the bean's getter. Whether a field appears is decided by the
 * inclusion setting decoded from the bean and the serializer provider; a value it rejects leaves
 * out its field name as well. Field names come from SerializedStrings$quarkusjacksonserializer,
 * and values are handed to Jackson's writePOJO.
 */
package org.keycloak.services.resources.admin;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import io.quarkus.resteasy.reactive.jackson.runtime.mappers.JacksonMapperUtil;

import java.io.IOException;

import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.representations.idm.ManagementPermissionReference;

public class GroupResource$quarkusjacksonserializer extends StdSerializer<GroupResource> {

    public GroupResource$quarkusjacksonserializer() {
        super(GroupResource.class);
    }

    @Override
    public void serialize(GroupResource bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // The setting is decoded once, before the object starts, so the same inclusion rule
        // applies to all three fields.
        JacksonMapperUtil.SerializationInclude include = JacksonMapperUtil.SerializationInclude.decode(bean, provider);
        gen.writeStartObject();
        GroupRepresentation group = bean.getGroup();
        if (include.shouldSerialize(group)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.group);
            gen.writePOJO(group);
        }
        ManagementPermissionReference managementPermissions = bean.getManagementPermissions();
        if (include.shouldSerialize(managementPermissions)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.managementPermissions);
            gen.writePOJO(managementPermissions);
        }
        RoleMapperResource roleMappings = bean.getRoleMappings();
        if (include.shouldSerialize(roleMappings)) {
            gen.writeFieldName(SerializedStrings$quarkusjacksonserializer.roleMappings);
            gen.writePOJO(roleMappings);
        }
        gen.writeEndObject();
    }
}
