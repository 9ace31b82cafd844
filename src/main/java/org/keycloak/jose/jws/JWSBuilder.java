/*
 * Builds a compact JWS in two stages. The header setters store values on the builder. jsonContent
 * or content then stores the payload and returns an EncodingBuilder, whose sign call reads those
 * builder fields, builds the header, signs, and joins the three parts.
 */
package org.keycloak.jose.jws;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.keycloak.crypto.SignatureSignerContext;
import org.keycloak.util.JsonSerialization;

/**
 * Builds a JWS in the compact serialization (RFC 7515 section 3.1).
 */
public class JWSBuilder {

    private String type;
    private String kid;
    private String contentType;
    private byte[] contentBytes;

    public JWSBuilder type(String type) {
        this.type = type;
        return this;
    }

    public JWSBuilder kid(String kid) {
        this.kid = kid;
        return this;
    }

    public JWSBuilder contentType(String type) {
        this.contentType = type;
        return this;
    }

    /**
     * Serializes the object to JSON bytes immediately; an IOException becomes a RuntimeException.
     */
    public EncodingBuilder jsonContent(Object object) {
        try {
            this.contentBytes = JsonSerialization.writeValueAsBytes(object);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new EncodingBuilder();
    }

    public EncodingBuilder content(byte[] bytes) {
        this.contentBytes = bytes;
        return new EncodingBuilder();
    }

    public class EncodingBuilder {

        public String sign(SignatureSignerContext signer) {
            // An explicit kid wins; without one, the signer's key id is used. The algorithm always
            // comes from the signer.
            JWSHeader header = new JWSHeader(signer.getAlgorithm(), type, contentType, kid != null ? kid : signer.getKid());
            String encodedHeader;
            try {
                encodedHeader = encode(JsonSerialization.writeValueAsBytes(header));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // The signature covers the ASCII text header.payload, both parts base64url without
            // padding, exactly as they will be sent.
            String signatureInput = encodedHeader + "." + encode(contentBytes);
            byte[] signature = signer.sign(signatureInput.getBytes(StandardCharsets.US_ASCII));
            return signatureInput + "." + encode(signature);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
