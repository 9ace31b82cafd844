package org.keycloak.services.resources.account.resources;

import java.util.Set;

import org.keycloak.models.KeycloakSession;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.representations.idm.authorization.ResourceRepresentation;

/**
 * Base of the account resources API (UMA resources the signed-in user owns or that are shared with them), with the
 * representations it answers with.
 */
public abstract class AbstractResourceService {

    protected final KeycloakSession session;

    protected AbstractResourceService(KeycloakSession session) {
        this.session = session;
    }

    /**
     * A resource with the client (resource server) that holds it.
     */
    public static class Resource extends ResourceRepresentation {

        private Client client;

        public Client getClient() {
            return client;
        }
    }

    /**
     * The resource server of a resource.
     */
    public static class Client extends ClientRepresentation {
    }

    /**
     * A user and the scopes of a resource granted to (or requested by) that user.
     */
    public static class Permission extends UserRepresentation {

        private Set<String> scopes;

        public Set<String> getScopes() {
            return scopes;
        }
    }
}
