package org.keycloak.services.clientregistration.policy;

import org.keycloak.provider.Provider;

/**
 * A policy of the client registration service: checks a client registration or update, configured per realm as a component.
 */
public interface ClientRegistrationPolicy extends Provider {
}
