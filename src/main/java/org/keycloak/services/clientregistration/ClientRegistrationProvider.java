package org.keycloak.services.clientregistration;

import org.keycloak.provider.Provider;

/**
 * A JAX-RS resource of the client registration service at /realms/{realm}/clients-registrations/{id}, where id is the id of the factory.
 */
public interface ClientRegistrationProvider extends Provider {
}
