/*
 * Holds the JOSE header members of a JWE, each bound by Jackson to its short JSON name. When read,
 * unknown members are dropped. When written, null members are left out. Values come either from
 * the five-argument constructor or from Jackson filling the annotated fields, and after that only
 * getters are exposed.
 */
package org.keycloak.jose.jwe;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The JOSE header of a JWE (RFC 7516 section 4).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JWEHeader {

    @JsonProperty("alg")
    private String algorithm;

    @JsonProperty("enc")
    private String encryptionAlgorithm;

    @JsonProperty("typ")
    private String type;

    @JsonProperty("cty")
    private String contentType;

    @JsonProperty("kid")
    private String keyId;

    /**
     * Jackson needs this to read a header. It then sets the private fields directly through their
     * JsonProperty annotations.
     */
    public JWEHeader() {
    }

    /**
     * Any argument may be null and is then left out of the JSON. DefaultTokenManager passes a null
     * type, so its headers carry no typ.
     */
    public JWEHeader(String algorithm, String encryptionAlgorithm, String type, String contentType, String keyId) {
        this.algorithm = algorithm;
        this.encryptionAlgorithm = encryptionAlgorithm;
        this.type = type;
        this.contentType = contentType;
        this.keyId = keyId;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getEncryptionAlgorithm() {
        return encryptionAlgorithm;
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
