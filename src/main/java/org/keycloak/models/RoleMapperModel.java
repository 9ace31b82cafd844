package org.keycloak.models;

import java.util.stream.Stream;

/**
 * What roles are granted to: users and groups.
 */
public interface RoleMapperModel {

    Stream<RoleModel> getRealmRoleMappingsStream();

    Stream<RoleModel> getClientRoleMappingsStream(ClientModel app);

    /**
     * Whether the role is granted directly, through a composite or through a group.
     */
    boolean hasRole(RoleModel role);

    void grantRole(RoleModel role);

    Stream<RoleModel> getRoleMappingsStream();

    void deleteRoleMapping(RoleModel role);
}
