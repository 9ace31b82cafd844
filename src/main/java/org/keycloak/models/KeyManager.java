package org.keycloak.models;

/**
 * Gives the keys of a realm, from its key providers.
 */
public interface KeyManager {
}
