/*
 * Carries one user credential as a bean: id and type, label, creation time, secret and credential
 * payloads as strings, priority, a temporary switch, a further group of string and number fields
 * from device to period, a config map and a federation link. Every field is a reference type with
 * no initializer, so each starts as null, and null marks a value that was never set.
 */
package org.keycloak.representations.idm;

import org.keycloak.common.util.MultivaluedHashMap;

public class CredentialRepresentation {

    private String id;
    private String type;
    private String userLabel;
    /**
     * Stored as a boxed Long, so long t = getCreatedDate() throws NullPointerException while the
     * field is still null.
     */
    private Long createdDate;
    private String secretData;
    private String credentialData;
    private Integer priority;
    /**
     * value, secretData and credentialData are three separate strings; this class does no hashing
     * or encoding of any of them and copies none into another.
     */
    private String value;
    private Boolean temporary;
    private String device;
    private String hashedSaltedValue;
    private String salt;
    private Integer hashIterations;
    private Integer counter;
    private String algorithm;
    private Integer digits;
    private Integer period;
    private MultivaluedHashMap<String, String> config;
    private String federationLink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public String getSecretData() {
        return secretData;
    }

    public void setSecretData(String secretData) {
        this.secretData = secretData;
    }

    public String getCredentialData() {
        return credentialData;
    }

    public void setCredentialData(String credentialData) {
        this.credentialData = credentialData;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns the boxed value as stored, so if (rep.isTemporary()) throws NullPointerException
     * when it is null; Boolean.TRUE.equals(rep.isTemporary()) treats null as false.
     */
    public Boolean isTemporary() {
        return temporary;
    }

    public void setTemporary(Boolean temporary) {
        this.temporary = temporary;
    }

    public String getDevice() {
        return device;
    }

    public String getHashedSaltedValue() {
        return hashedSaltedValue;
    }

    public String getSalt() {
        return salt;
    }

    public Integer getHashIterations() {
        return hashIterations;
    }

    public Integer getCounter() {
        return counter;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public Integer getDigits() {
        return digits;
    }

    public Integer getPeriod() {
        return period;
    }

    /**
     * Returns the stored map itself rather than a copy, so changes made through the result show up
     * in this representation.
     */
    public MultivaluedHashMap<String, String> getConfig() {
        return config;
    }

    public String getFederationLink() {
        return federationLink;
    }

    public void setFederationLink(String federationLink) {
        this.federationLink = federationLink;
    }
}
