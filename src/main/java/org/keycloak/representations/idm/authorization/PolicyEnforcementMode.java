package org.keycloak.representations.idm.authorization;

/**
 * Three modes held by a resource server, read and written by constant name.
 */
public enum PolicyEnforcementMode {
    ENFORCING,
    PERMISSIVE,
    DISABLED
}
