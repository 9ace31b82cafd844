package org.keycloak.services.resource;

import org.keycloak.provider.Provider;

/**
 * Gives the JAX-RS resource that serves the account console at /realms/{realm}/account.
 */
public interface AccountResourceProvider extends Provider {

    Object getResource();
}
