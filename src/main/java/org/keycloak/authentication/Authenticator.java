package org.keycloak.authentication;

import org.keycloak.provider.Provider;

/**
 * One step of an authentication flow.
 */
public interface Authenticator extends Provider {

    /**
     * Whether the flow must have identified the user before this step runs.
     */
    boolean requiresUser();
}
