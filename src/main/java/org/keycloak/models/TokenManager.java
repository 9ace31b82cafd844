package org.keycloak.models;

/**
 * Signs, encrypts and decodes the tokens of the server.
 */
public interface TokenManager {
}
