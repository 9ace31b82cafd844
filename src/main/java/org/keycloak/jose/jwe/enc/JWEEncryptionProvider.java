package org.keycloak.jose.jwe.enc;

import org.keycloak.jose.jwe.JWE;

/**
 * The content encryption of a JWE ("enc"): authenticated encryption of the content with the CEK, the encoded header
 * as additional authenticated data.
 */
public interface JWEEncryptionProvider {

    /** Length in bytes of the content encryption key. */
    int getExpectedCEKLength();

    /** Sets the IV, ciphertext and authentication tag of the JWE from its content and CEK. */
    void encodeJwe(JWE jwe) throws Exception;

    /** Checks the authentication tag and sets the content of the JWE from its ciphertext and CEK. */
    void verifyAndDecodeJwe(JWE jwe) throws Exception;
}
