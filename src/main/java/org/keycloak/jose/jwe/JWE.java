/*
 * Holds the parts of one JWE and converts them to and from the compact form. To send, set the
 * header and content; encodeJwe then creates a random CEK, wraps it with the algorithm provider,
 * and has the encryption provider produce the IV, ciphertext and tag before the five parts are
 * joined. To receive, wire parses the five parts, and decodeJwe then unwraps the CEK and has the
 * encryption provider verify the tag and set the content. Both directions keep their working state
 * in this instance's fields.
 */
package org.keycloak.jose.jwe;

import java.security.Key;
import java.security.SecureRandom;
import java.util.Base64;

import org.keycloak.jose.jwe.alg.JWEAlgorithmProvider;
import org.keycloak.jose.jwe.enc.JWEEncryptionProvider;
import org.keycloak.util.JsonSerialization;

/**
 * A JWE in compact serialization (RFC 7516 7.1): header, encrypted CEK, IV, ciphertext and authentication tag.
 */
public class JWE {

    private JWEHeader header;
    /**
     * This caches the base64url header and is cleared when the header changes, so it is serialized
     * again. After wire it holds the received text as is, rather than a re-serialization of the
     * parsed header that could differ byte for byte.
     */
    private String base64Header;
    private byte[] content;
    private byte[] cek;
    private byte[] encryptedCek;
    private byte[] initializationVector;
    private byte[] ciphertext;
    private byte[] authenticationTag;

    public JWE header(JWEHeader header) {
        this.header = header;
        this.base64Header = null;
        return this;
    }

    public JWE content(byte[] content) {
        this.content = content;
        return this;
    }

    public JWEHeader getHeader() {
        return header;
    }

    public String getBase64Header() {
        if (base64Header == null && header != null) {
            try {
                base64Header = encode(JsonSerialization.writeValueAsBytes(header));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return base64Header;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public byte[] getCek() {
        return cek;
    }

    public byte[] getInitializationVector() {
        return initializationVector;
    }

    public byte[] getCiphertext() {
        return ciphertext;
    }

    public byte[] getAuthenticationTag() {
        return authenticationTag;
    }

    public void setEncrypted(byte[] initializationVector, byte[] ciphertext, byte[] authenticationTag) {
        this.initializationVector = initializationVector;
        this.ciphertext = ciphertext;
        this.authenticationTag = authenticationTag;
    }

    /**
     * Encrypts the content with a new random CEK, itself encrypted with the key, and answers the compact form.
     */
    public String encodeJwe(JWEAlgorithmProvider algorithm, JWEEncryptionProvider encryption, Key encryptionKey) throws JWEException {
        try {
            // The CEK is sized by the content-encryption provider and is freshly random on every
            // call.
            cek = new byte[encryption.getExpectedCEKLength()];
            new SecureRandom().nextBytes(cek);
            encryptedCek = algorithm.encodeCek(cek, encryptionKey);
            // After this call the IV, ciphertext and tag fields must be set, because they are
            // encoded on the next line.
            encryption.encodeJwe(this);
            // The header is needed here, because getBase64Header returns null without one.
            return getBase64Header() + "." + encode(encryptedCek) + "." + encode(initializationVector) + "."
                    + encode(ciphertext) + "." + encode(authenticationTag);
        } catch (Exception e) {
            throw new JWEException(e);
        }
    }

    /**
     * Reads the compact form; the header can then choose the providers and key of {@link #decodeJwe}.
     */
    public JWE wire(String compact) throws JWEException {
        // Limit -1 keeps trailing empty parts, so "a.b.c.d." counts as five parts with an empty
        // tag instead of four.
        String[] parts = compact.split("\\.", -1);
        if (parts.length != 5) {
            throw new JWEException("Not a JWE in compact serialization");
        }
        try {
            Base64.Decoder decoder = Base64.getUrlDecoder();
            // Bad base64 or header JSON is wrapped into JWEException below.
            header = JsonSerialization.readValue(decoder.decode(parts[0]), JWEHeader.class);
            base64Header = parts[0];
            encryptedCek = decoder.decode(parts[1]);
            initializationVector = decoder.decode(parts[2]);
            ciphertext = decoder.decode(parts[3]);
            authenticationTag = decoder.decode(parts[4]);
            return this;
        } catch (Exception e) {
            throw new JWEException(e);
        }
    }

    /**
     * Decrypts the CEK with the key, checks the authentication tag and decrypts the content.
     */
    public byte[] decodeJwe(JWEAlgorithmProvider algorithm, JWEEncryptionProvider encryption, Key decryptionKey) throws JWEException {
        try {
            try {
                // A failed unwrap is not raised at this step; it is handled like a CEK of the
                // wrong length just below.
                cek = algorithm.decodeCek(encryptedCek, decryptionKey);
            } catch (Exception e) {
                cek = null;
            }
            if (cek == null || cek.length != encryption.getExpectedCEKLength()) {
                // RFC 7516 11.5: continue with a random CEK so the failure surfaces only at the tag check
                cek = new byte[encryption.getExpectedCEKLength()];
                new SecureRandom().nextBytes(cek);
            }
            encryption.verifyAndDecodeJwe(this);
            return content;
        } catch (JWEException e) {
            throw e;
        } catch (Exception e) {
            throw new JWEException(e);
        }
    }

    private static String encode(byte[] bytes) {
        // Base64url without padding; the URL decoder used in wire accepts such input because
        // padding is optional there.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
