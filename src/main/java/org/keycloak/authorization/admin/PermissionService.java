/*
 * Serves the same endpoints as PolicyService, but both this service and each per-type service it
 * creates answer true to isPermission. Whatever PolicyService decides from that flag therefore
 * treats these entries as permissions.
 */
package org.keycloak.authorization.admin;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Permissions of a resource server, at .../authz/resource-server/permission.
 */
public class PermissionService extends PolicyService {

    public PermissionService(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth, ClientModel client) {
        super(session, realm, auth, client);
    }

    @Override
    protected PolicyTypeService doCreatePolicyTypeResource(String type) {
        // Anonymous subclass, because the per-type service asks its own isPermission, which must
        // also answer true here.
        return new PolicyTypeService(session, realm, auth, client, type) {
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
