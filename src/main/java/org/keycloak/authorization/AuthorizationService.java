/*
 * Realm authorization root whose only route hands the /protection subpath to a new
 * ProtectionService sharing the same session.
 */
package org.keycloak.authorization;

import jakarta.ws.rs.Path;

import org.keycloak.authorization.protection.ProtectionService;
import org.keycloak.models.KeycloakSession;

/**
 * The authorization services of a realm at /realms/{realm}/authz.
 */
public class AuthorizationService {

    private final KeycloakSession session;

    public AuthorizationService(KeycloakSession session) {
        this.session = session;
    }

    @Path("/protection")
    public Object getProtectionService() {
        return new ProtectionService(session);
    }
}
