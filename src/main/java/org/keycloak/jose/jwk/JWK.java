/*
 * Maps a JSON Web Key to and from JSON with Jackson. The annotated getters give the common members
 * their short JWK names. Every other member lands in otherClaims through the any-setter and is
 * written back flat, at the top level, through the any-getter. NON_NULL leaves unset members out.
 * JWKBuilder fills keys this way, using the constants below as otherClaims names.
 */
package org.keycloak.jose.jwk;

import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A JSON Web Key (RFC 7517 section 4); the parameters of the key type (RFC 7518 section 6: "n", "e", "crv", "x",
 * "y") are kept as other claims.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JWK {

    /**
     * These are otherClaims keys: an RSA key carries MODULUS and PUBLIC_EXPONENT, and an EC key
     * carries CURVE, X and Y.
     */
    public static final String MODULUS = "n";
    public static final String PUBLIC_EXPONENT = "e";
    public static final String CURVE = "crv";
    public static final String X = "x";
    public static final String Y = "y";

    private String keyId;
    private String keyType;
    private String algorithm;
    private String publicKeyUse;
    private String[] x509CertificateChain;
    private String sha1x509Thumbprint;
    private String sha256x509Thumbprint;
    /**
     * A LinkedHashMap keeps claims in insertion order, so an RSA key is written with n before e.
     * The map is never null, so the any-getter always has something to serialize.
     */
    private final Map<String, Object> otherClaims = new LinkedHashMap<>();

    /**
     * Naming the getter renames the whole property, so "kid" is also the name the unannotated
     * setter reads from JSON.
     */
    @JsonProperty("kid")
    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    @JsonProperty("kty")
    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    @JsonProperty("alg")
    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    @JsonProperty("use")
    public String getPublicKeyUse() {
        return publicKeyUse;
    }

    public void setPublicKeyUse(String publicKeyUse) {
        this.publicKeyUse = publicKeyUse;
    }

    @JsonProperty("x5c")
    public String[] getX509CertificateChain() {
        return x509CertificateChain;
    }

    public void setX509CertificateChain(String[] x509CertificateChain) {
        this.x509CertificateChain = x509CertificateChain;
    }

    @JsonProperty("x5t")
    public String getSha1x509Thumbprint() {
        return sha1x509Thumbprint;
    }

    public void setSha1x509Thumbprint(String sha1x509Thumbprint) {
        this.sha1x509Thumbprint = sha1x509Thumbprint;
    }

    @JsonProperty("x5t#S256")
    public String getSha256x509Thumbprint() {
        return sha256x509Thumbprint;
    }

    public void setSha256x509Thumbprint(String sha256x509Thumbprint) {
        this.sha256x509Thumbprint = sha256x509Thumbprint;
    }

    @JsonAnyGetter
    public Map<String, Object> getOtherClaims() {
        return otherClaims;
    }

    @JsonAnySetter
    public void setOtherClaims(String name, Object value) {
        otherClaims.put(name, value);
    }
}
