package org.keycloak.authorization.admin;

import org.keycloak.models.ClientModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;

/**
 * One policy of a typed policy resource.
 */
public class PolicyTypeResourceService extends PolicyResourceService {

    public PolicyTypeResourceService(KeycloakSession session, RealmModel realm, ClientModel client) {
        super(session, realm, client);
    }
}
