package org.keycloak.authorization.admin;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * Permissions of a resource server, at .../authz/resource-server/permission.
 */
public class PermissionService extends PolicyService {

    public PermissionService(KeycloakSession session, RealmModel realm, ClientModel client) {
        super(session, realm, client);
    }

    @Override
    protected PolicyTypeService doCreatePolicyTypeResource(String type) {
        return new PolicyTypeService(session, realm, client, type) {
            @Override
            protected boolean isPermission() {
                return true;
            }
        };
    }

    @Override
    protected boolean isPermission() {
        return true;
    }
}
