/*
 * Serves a single policy as PolicyResourceService does, but always renders it in the typed
 * representation. PolicyService.getResource creates it for policy ids reached under a typed path
 * such as .../policy/{type}/{id}.
 */
package org.keycloak.authorization.admin;

import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * One policy of a typed policy resource: given with the properties of its type.
 */
public class PolicyTypeResourceService extends PolicyResourceService {

    public PolicyTypeResourceService(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth,
            ClientModel client, PolicyEntity policy) {
        super(session, realm, auth, client, policy);
    }

    @Override
    protected Object represent(PolicyEntity policy) {
        return ModelToRepresentation.toTypedRepresentation(policy);
    }
}
