/*
 * Two membership kinds, UNMANAGED and MANAGED, with ordinals 0 and 1.
 */
package org.keycloak.representations.idm;

public enum MembershipType {
    UNMANAGED,
    MANAGED
}
