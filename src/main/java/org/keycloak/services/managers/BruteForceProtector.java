package org.keycloak.services.managers;

import org.keycloak.provider.Provider;

/**
 * Counts failed logins and locks users out temporarily or permanently, as the realm brute force detection says.
 */
public interface BruteForceProtector extends Provider {
}
