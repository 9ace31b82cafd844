package org.keycloak.services.clientpolicy;

import org.keycloak.provider.Provider;

/**
 * Applies the client policies of a realm.
 */
public interface ClientPolicyManager extends Provider {
}
