/*
 * Reports a set of keys as a string-to-string map under active and a list of per-key entries, each
 * an instance of the nested static class. Each entry carries a provider id and priority, a key id,
 * status, type, algorithm, public key and certificate strings, a KeyUse value and an optional
 * expiry. Every accessor only reads or replaces a field.
 */
package org.keycloak.representations.idm;

import org.keycloak.crypto.KeyUse;

import java.util.List;
import java.util.Map;

public class KeysMetadataRepresentation {

    /**
     * Keys and values are plain strings; nothing here checks that a value matches the kid of any
     * entry in keys.
     */
    private Map<String, String> active;
    private List<KeyMetadataRepresentation> keys;

    public Map<String, String> getActive() {
        return active;
    }

    public void setActive(Map<String, String> active) {
        this.active = active;
    }

    public List<KeyMetadataRepresentation> getKeys() {
        return keys;
    }

    public void setKeys(List<KeyMetadataRepresentation> keys) {
        this.keys = keys;
    }

    /**
     * Static, so an entry can be created without an enclosing object, for example new
     * KeysMetadataRepresentation.KeyMetadataRepresentation().
     */
    public static class KeyMetadataRepresentation {

        private String providerId;
        /**
         * Primitive long, so an entry that never had a priority set reports 0 rather than null.
         */
        private long providerPriority;
        private String kid;
        private String status;
        private String type;
        private String algorithm;
        private String publicKey;
        private String certificate;
        private KeyUse use;
        /**
         * Boxed Long, so null means no value while 0 is a real value; unboxing a null into a long
         * throws NullPointerException.
         */
        private Long validTo;

        public String getProviderId() {
            return providerId;
        }

        public void setProviderId(String providerId) {
            this.providerId = providerId;
        }

        public long getProviderPriority() {
            return providerPriority;
        }

        public void setProviderPriority(long providerPriority) {
            this.providerPriority = providerPriority;
        }

        public String getKid() {
            return kid;
        }

        public void setKid(String kid) {
            this.kid = kid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAlgorithm() {
            return algorithm;
        }

        public void setAlgorithm(String algorithm) {
            this.algorithm = algorithm;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public KeyUse getUse() {
            return use;
        }

        public void setUse(KeyUse use) {
            this.use = use;
        }

        public Long getValidTo() {
            return validTo;
        }

        public void setValidTo(Long validTo) {
            this.validTo = validTo;
        }
    }
}
