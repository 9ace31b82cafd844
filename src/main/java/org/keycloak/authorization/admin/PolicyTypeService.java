package org.keycloak.authorization.admin;

import jakarta.ws.rs.Path;
import jakarta.ws.rs.ServerErrorException;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Policies of one type (provider id), at .../policy/{type}.
 */
public class PolicyTypeService extends PolicyService {

    private final String type;

    public PolicyTypeService(KeycloakSession session, RealmModel realm, ClientModel client, String type) {
        super(session, realm, client);
        this.type = type;
    }

    @Path("/provider")
    public Object getPolicyAdminResourceProvider() {
        throw new ServerErrorException(Response.Status.NOT_IMPLEMENTED);
    }
}
