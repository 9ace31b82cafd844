package org.keycloak.services.resources.admin.ext;

import org.keycloak.provider.Provider;

/**
 * Serves /admin/realms/{realm}/{id} of the admin REST API, where id is the id of the factory.
 */
public interface AdminRealmResourceProvider extends Provider {
}
