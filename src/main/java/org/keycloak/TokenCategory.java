package org.keycloak;

/**
 * The kinds of token whose signature algorithm a client chooses.
 */
public enum TokenCategory {
    /**
     * Declaration order fixes ordinal(); append new kinds after ID.
     */
    ACCESS,
    ID
}
