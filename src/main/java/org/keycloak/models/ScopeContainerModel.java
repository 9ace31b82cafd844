package org.keycloak.models;

import java.util.stream.Stream;

/**
 * The roles a client or client scope may put into tokens (its scope mappings).
 */
public interface ScopeContainerModel {

    Stream<RoleModel> getScopeMappingsStream();

    Stream<RoleModel> getRealmScopeMappingsStream();

    void addScopeMapping(RoleModel role);

    void deleteScopeMapping(RoleModel role);

    boolean hasScope(RoleModel role);
}
