package org.keycloak.authorization.policy.evaluation;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.keycloak.models.ClientModel;
import org.keycloak.models.RoleModel;
import org.keycloak.models.UserModel;

/**
 * Who asks and in which context: the user (the service account for a client), the client the request comes
 * from, the scopes of its token, its claims and the attributes of the request.
 */
public class EvaluationContext {

    private final UserModel user;
    private final ClientModel client;
    private final Set<String> scopes;
    private final Map<String, Object> claims;
    private final Map<String, ? extends Collection<String>> attributes;
    private final Set<String> extraRoles;

    public EvaluationContext(UserModel user, ClientModel client, Set<String> scopes, Map<String, Object> claims,
            Map<String, ? extends Collection<String>> attributes, Set<String> extraRoles) {
        this.user = user;
        this.client = client;
        this.scopes = scopes == null ? Set.of() : scopes;
        this.claims = claims == null ? Map.of() : claims;
        this.attributes = attributes == null ? Map.of() : attributes;
        this.extraRoles = extraRoles == null ? Set.of() : extraRoles;
    }

    public UserModel getUser() {
        return user;
    }

    public ClientModel getClient() {
        return client;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    public Map<String, Object> getClaims() {
        return claims;
    }

    public Map<String, ? extends Collection<String>> getAttributes() {
        return attributes;
    }

    /**
     * Whether the identity has the role, directly, through a composite or a group, or as one of the roles the
     * evaluation request adds.
     */
    public boolean hasRole(RoleModel role) {
        return extraRoles.contains(role.getId()) || extraRoles.contains(role.getName())
                || user != null && user.hasRole(role);
    }
}
