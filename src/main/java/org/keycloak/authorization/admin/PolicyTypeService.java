package org.keycloak.authorization.admin;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.Path;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Policies of one type (provider id), at .../policy/{type}.
 */
public class PolicyTypeService extends PolicyService {

    private final String type;

    public PolicyTypeService(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, ClientModel client, String type) {
        super(session, realm, auth, client);
        this.type = type;
    }

    @Override
    protected String type() {
        return type;
    }

    // none of the policy providers of this build has an admin resource of its own
    @Path("/provider")
    public Object getPolicyAdminResourceProvider() {
        throw new NotFoundException("Policy provider has no admin resource");
    }
}
