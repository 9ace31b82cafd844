package org.keycloak.models;

import java.util.stream.Stream;

/**
 * What holds roles: a realm (realm roles) or a client (client roles).
 */
public interface RoleContainerModel {

    String getId();

    RoleModel getRole(String name);

    RoleModel addRole(String name);

    RoleModel addRole(String id, String name);

    boolean removeRole(RoleModel role);

    Stream<RoleModel> getRolesStream();

    Stream<RoleModel> getRolesStream(Integer firstResult, Integer maxResults);

    Stream<RoleModel> searchForRolesStream(String search, Integer first, Integer max);
}
