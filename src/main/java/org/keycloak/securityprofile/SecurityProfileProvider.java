package org.keycloak.securityprofile;

import org.keycloak.provider.Provider;

/**
 * The security profile the server runs with (its default client policies and profiles).
 */
public interface SecurityProfileProvider extends Provider {

    /**
     * Name of the configured profile, or null when none is configured.
     */
    String getName();
}
