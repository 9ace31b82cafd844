package org.keycloak.services.clientpolicy.executor;

import org.keycloak.provider.Provider;

/**
 * An executor of a client profile: checks or changes a client request or event when a client policy applies.
 */
public interface ClientPolicyExecutorProvider extends Provider {

    String getProviderId();

    @Override
    default void close() {
    }
}
