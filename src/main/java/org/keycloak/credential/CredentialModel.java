/*
 * Plain mutable holder with a getter and setter for each field and no checks, so any field may be
 * null, including the boxed created date. PASSWORD and OTP are type values; OTPCredentialProvider,
 * for example, sets type OTP and a created date from System.currentTimeMillis, and writes its
 * secret and its policy as JSON strings.
 */
package org.keycloak.credential;

/**
 * A stored credential of a user: its type, label, and the type-specific secret and metadata as JSON.
 */
public class CredentialModel {

    public static final String PASSWORD = "password";
    public static final String OTP = "otp";

    private String id;
    private String type;
    private String userLabel;
    private Long createdDate;
    private String secretData;
    private String credentialData;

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
}
