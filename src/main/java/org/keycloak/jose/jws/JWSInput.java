/*
 * Parses a compact JWS once, in the constructor. It splits the text on dots, keeps each encoded
 * part and the signing input as received, and decodes the header, payload and signature. It
 * rejects the token if any step fails or the header has no alg. The getters then return those
 * stored values, while readJsonContent and readContentAsString interpret the payload on each call.
 */
package org.keycloak.jose.jws;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.keycloak.util.JsonSerialization;

/**
 * A JWS in the compact serialization (RFC 7515 section 7.1): BASE64URL(header) '.' BASE64URL(payload) '.'
 * BASE64URL(signature).
 */
public class JWSInput {

    private final String wireString;
    private final String encodedHeader;
    private final String encodedContent;
    private final String encodedSignature;
    private final String encodedSignatureInput;
    private final JWSHeader header;
    private final byte[] content;
    private final byte[] signature;

    public JWSInput(String wire) throws JWSInputException {
        if (wire == null) {
            throw new JWSInputException("No token");
        }
        // The -1 limit keeps trailing empty parts, so "a.b." gives three parts with an empty
        // signature. "a.b" gives two parts, and a five-part compact JWE fails the count.
        String[] parts = wire.split("\\.", -1);
        if (parts.length != 3) {
            throw new JWSInputException("Not a compact JWS: " + parts.length + " parts");
        }
        try {
            this.wireString = wire;
            this.encodedHeader = parts[0];
            this.encodedContent = parts[1];
            this.encodedSignature = parts[2];
            // Kept as received, so signature checks use the exact bytes the signer covered rather
            // than re-encoded ones.
            this.encodedSignatureInput = parts[0] + "." + parts[1];
            this.header = JsonSerialization.readValue(Base64.getUrlDecoder().decode(encodedHeader), JWSHeader.class);
            this.content = Base64.getUrlDecoder().decode(encodedContent);
            this.signature = Base64.getUrlDecoder().decode(encodedSignature);
        } catch (IllegalArgumentException | IOException e) {
            throw new JWSInputException(e);
        }
        // A header of JSON null parses to null, so both a null header and a missing alg are
        // rejected.
        if (header == null || header.getAlgorithm() == null) {
            throw new JWSInputException("No alg in the JWS header");
        }
    }

    public String getWireString() {
        return wireString;
    }

    public String getEncodedHeader() {
        return encodedHeader;
    }

    public String getEncodedContent() {
        return encodedContent;
    }

    public String getEncodedSignature() {
        return encodedSignature;
    }

    public String getEncodedSignatureInput() {
        return encodedSignatureInput;
    }

    public JWSHeader getHeader() {
        return header;
    }

    public byte[] getContent() {
        return content;
    }

    public byte[] getSignature() {
        return signature;
    }

    public <T> T readJsonContent(Class<T> type) throws JWSInputException {
        try {
            return JsonSerialization.readValue(content, type);
        } catch (IOException e) {
            throw new JWSInputException(e);
        }
    }

    public String readContentAsString() {
        return new String(content, StandardCharsets.UTF_8);
    }
}
