package org.keycloak.jose.jwk;

import com.fasterxml.jackson.annotation.JsonProperty;

public class JWK {

    private String keyId;
    private String keyType;
    private String algorithm;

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
}
