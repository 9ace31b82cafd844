package org.keycloak.representations.idm.authorization;

/**
 * Two constants held by a policy's logic field, serialized by name.
 */
public enum Logic {
    POSITIVE,
    NEGATIVE
}
