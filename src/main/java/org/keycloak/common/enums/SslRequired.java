package org.keycloak.common.enums;

/**
 * Which requests of a realm must use HTTPS: all, external ones (not from localhost or private addresses), or none.
 */
public enum SslRequired {

    ALL,
    EXTERNAL,
    NONE
}
