package org.keycloak.services.resource;

import org.keycloak.provider.Provider;

/**
 * Gives the JAX-RS resource that serves /realms/{realm}/{id}, where id is the id of the factory.
 */
public interface RealmResourceProvider extends Provider {

    Object getResource();
}
