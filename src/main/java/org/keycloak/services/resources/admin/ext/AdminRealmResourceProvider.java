package org.keycloak.services.resources.admin.ext;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.RealmModel;
import org.keycloak.provider.Provider;
import org.keycloak.services.resources.admin.permissions.AdminPermissionEvaluator;

/**
 * Serves /admin/realms/{realm}/{id} of the admin REST API, where id is the id of the factory.
 */
public interface AdminRealmResourceProvider extends Provider {

    /**
     * The JAX-RS resource that serves /admin/realms/{realm}/{id} for the given realm.
     */
    Object getResource(KeycloakSession session, RealmModel realm);

    /**
     * The resource for a caller whose admin rights are given, for resources that check them.
     */
    default Object getResource(KeycloakSession session, RealmModel realm, AdminPermissionEvaluator auth) {
        return getResource(session, realm);
    }
}
