package org.keycloak.services.clientpolicy.condition;

import org.keycloak.provider.Provider;

/**
 * A condition of a client policy: decides whether the policy applies to a client request or event.
 */
public interface ClientPolicyConditionProvider extends Provider {

    String getProviderId();

    @Override
    default void close() {
    }
}
