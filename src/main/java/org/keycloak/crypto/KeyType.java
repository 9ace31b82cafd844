package org.keycloak.crypto;

/**
 * The JWK key types (the "kty" parameter).
 */
public interface KeyType {

    String EC = "EC";
    String RSA = "RSA";
    String OCT = "OCT";
    String OKP = "OKP";
}
