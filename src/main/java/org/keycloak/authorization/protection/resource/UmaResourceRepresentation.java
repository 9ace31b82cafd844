package org.keycloak.authorization.protection.resource;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.keycloak.representations.idm.authorization.ResourceRepresentation;
import org.keycloak.representations.idm.authorization.ScopeRepresentation;

/**
 * A resource as the UMA resource registration endpoint reads and writes it: the scopes are names in
 * {@code resource_scopes}.
 */
public class UmaResourceRepresentation extends ResourceRepresentation {

    /**
     * Null when there are no scopes. Being a Set, it drops duplicate names and keeps no order.
     */
    @JsonProperty("resource_scopes")
    public Set<String> getScopeNames() {
        return getScopes() == null ? null : getScopes().stream().map(ScopeRepresentation::getName).collect(Collectors.toSet());
    }

    /**
     * Hidden from JSON, so scopes appear only as the names in resource_scopes.
     */
    @Override
    @JsonIgnore
    public List<ScopeRepresentation> getScopes() {
        return super.getScopes();
    }
}
