/*
 * Holds the alg, typ, cty and kid header members for Jackson to read and write.
 */
package org.keycloak.jose.jws;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The JOSE header of a JWS (RFC 7515 section 4).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JWSHeader {

    /**
     * Jackson reads and writes the private fields through these annotations. Unknown header
     * members are skipped on read, and null ones are left out on write.
     */
    @JsonProperty("alg")
    private String algorithm;

    @JsonProperty("typ")
    private String type;

    @JsonProperty("cty")
    private String contentType;

    @JsonProperty("kid")
    private String keyId;

    /**
     * The no-argument constructor that Jackson uses when parsing a header.
     */
    public JWSHeader() {
    }

    public JWSHeader(String algorithm, String type, String contentType, String keyId) {
        this.algorithm = algorithm;
        this.type = type;
        this.contentType = contentType;
        this.keyId = keyId;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getType() {
        return type;
    }

    public String getContentType() {
        return contentType;
    }

    public String getKeyId() {
        return keyId;
    }
}
