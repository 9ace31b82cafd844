/*
 * Public view of a realm: its name, public key PEM text, token and account service URLs, and a
 * not-before value. Jackson maps four of the fields to the JsonProperty names, so their JSON keys
 * differ from the Java names.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PublishedRealmRepresentation {

    private String realm;
    /**
     * Written and read in JSON as public_key, so the Java name publicKeyPem does not appear there;
     * the same holds for the three renamed fields below.
     */
    @JsonProperty("public_key")
    private String publicKeyPem;
    @JsonProperty("token-service")
    private String tokenServiceUrl;
    @JsonProperty("account-service")
    private String accountServiceUrl;
    /**
     * Primitive int under the JSON key tokens-not-before, so an unset value reads 0 rather than
     * null.
     */
    @JsonProperty("tokens-not-before")
    private int notBefore;

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public String getPublicKeyPem() {
        return publicKeyPem;
    }

    public void setPublicKeyPem(String publicKeyPem) {
        this.publicKeyPem = publicKeyPem;
    }

    public String getTokenServiceUrl() {
        return tokenServiceUrl;
    }

    public void setTokenServiceUrl(String tokenServiceUrl) {
        this.tokenServiceUrl = tokenServiceUrl;
    }

    public String getAccountServiceUrl() {
        return accountServiceUrl;
    }

    public void setAccountServiceUrl(String accountServiceUrl) {
        this.accountServiceUrl = accountServiceUrl;
    }

    public int getNotBefore() {
        return notBefore;
    }

    public void setNotBefore(int notBefore) {
        this.notBefore = notBefore;
    }
}
