/*
 * Whether a key serves for signatures (SIG) or for encryption (ENC).
 */
package org.keycloak.crypto;

public enum KeyUse {
    SIG,
    ENC
}
