/*
 * Carries the settings for building a key store: whether to use the realm certificate, the store
 * and key passwords, the key and realm aliases, the format, the key size and the validity. Every
 * field is a wrapper type, so each one stays null until set. The class only holds these values and
 * checks none of them.
 */
package org.keycloak.representations;

public class KeyStoreConfig {

    /**
     * A Boolean rather than a boolean, so unset differs from false.
     */
    private Boolean realmCertificate;
    private String storePassword;
    private String keyPassword;
    private String keyAlias;
    private String realmAlias;
    private String format;
    /**
     * No unit or range is enforced here for the key size or the validity; callers interpret them.
     */
    private Integer keySize;
    private Integer validity;

    public Boolean getRealmCertificate() {
        return realmCertificate;
    }

    public void setRealmCertificate(Boolean realmCertificate) {
        this.realmCertificate = realmCertificate;
    }

    public String getStorePassword() {
        return storePassword;
    }

    public void setStorePassword(String storePassword) {
        this.storePassword = storePassword;
    }

    public String getKeyPassword() {
        return keyPassword;
    }

    public void setKeyPassword(String keyPassword) {
        this.keyPassword = keyPassword;
    }

    public String getKeyAlias() {
        return keyAlias;
    }

    public void setKeyAlias(String keyAlias) {
        this.keyAlias = keyAlias;
    }

    public String getRealmAlias() {
        return realmAlias;
    }

    public void setRealmAlias(String realmAlias) {
        this.realmAlias = realmAlias;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Integer getKeySize() {
        return keySize;
    }

    public void setKeySize(Integer keySize) {
        this.keySize = keySize;
    }

    public Integer getValidity() {
        return validity;
    }

    public void setValidity(Integer validity) {
        this.validity = validity;
    }
}
