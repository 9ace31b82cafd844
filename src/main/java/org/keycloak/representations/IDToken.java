/*
 * Models the claims of an OpenID Connect ID token as a Jackson bean on top of the registered JSON
 * Web Token claims. It adds authentication facts (nonce, auth_time, session id, acr), hashes that
 * bind the token to the access token, the code and the state, and the standard profile claims.
 * Getters whose Java name differs from the claim name carry @JsonProperty. The rest are serialized
 * under bean property names that already equal the claim names, such as email, locale and acr.
 */
package org.keycloak.representations;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IDToken extends JsonWebToken {

    private String nonce;
    /**
     * The underscore lets the accessors getAuth_time and setAuth_time produce the JSON name
     * auth_time without an annotation. It is a Long so that an absent claim stays null.
     */
    private Long auth_time;
    /**
     * Serialized as sid through the getter annotation.
     */
    private String sessionId;
    /**
     * The at_hash, c_hash and s_hash values are only carried as strings; nothing in this class
     * computes or checks them.
     */
    private String accessTokenHash;
    private String codeHash;
    private String name;
    private String givenName;
    private String familyName;
    private String middleName;
    private String nickName;
    private String preferredUsername;
    private String profile;
    private String picture;
    private String website;
    private String email;
    /**
     * Boolean wrappers are used for both verified flags, so a missing claim stays null rather than
     * reading as false.
     */
    private Boolean emailVerified;
    private String gender;
    /**
     * The birthdate is kept as the raw string and is never parsed into a date type.
     */
    private String birthdate;
    private String zoneinfo;
    private String locale;
    private String phoneNumber;
    private Boolean phoneNumberVerified;
    /**
     * A Long, so updated_at stays null when absent instead of becoming 0.
     */
    private Long updatedAt;
    /**
     * claims_locales is held as one string, not split into a list.
     */
    private String claimsLocales;
    private String acr;
    private String stateHash;

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    /**
     * The unusual accessor name is what yields the auth_time property; renaming it to getAuthTime
     * would change the JSON name.
     */
    public Long getAuth_time() {
        return auth_time;
    }

    public void setAuth_time(Long auth_time) {
        this.auth_time = auth_time;
    }

    @JsonProperty("sid")
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @JsonProperty("at_hash")
    public String getAccessTokenHash() {
        return accessTokenHash;
    }

    public void setAccessTokenHash(String accessTokenHash) {
        this.accessTokenHash = accessTokenHash;
    }

    @JsonProperty("c_hash")
    public String getCodeHash() {
        return codeHash;
    }

    public void setCodeHash(String codeHash) {
        this.codeHash = codeHash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("given_name")
    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    @JsonProperty("family_name")
    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    @JsonProperty("middle_name")
    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * The camel-case field nickName maps to the all-lower-case claim nickname.
     */
    @JsonProperty("nickname")
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Written as preferred_username, the name most user-facing code reads.
     */
    @JsonProperty("preferred_username")
    public String getPreferredUsername() {
        return preferredUsername;
    }

    public void setPreferredUsername(String preferredUsername) {
        this.preferredUsername = preferredUsername;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("email_verified")
    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getZoneinfo() {
        return zoneinfo;
    }

    public void setZoneinfo(String zoneinfo) {
        this.zoneinfo = zoneinfo;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @JsonProperty("phone_number")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @JsonProperty("phone_number_verified")
    public Boolean getPhoneNumberVerified() {
        return phoneNumberVerified;
    }

    public void setPhoneNumberVerified(Boolean phoneNumberVerified) {
        this.phoneNumberVerified = phoneNumberVerified;
    }

    @JsonProperty("updated_at")
    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @JsonProperty("claims_locales")
    public String getClaimsLocales() {
        return claimsLocales;
    }

    public void setClaimsLocales(String claimsLocales) {
        this.claimsLocales = claimsLocales;
    }

    public String getAcr() {
        return acr;
    }

    public void setAcr(String acr) {
        this.acr = acr;
    }

    @JsonProperty("s_hash")
    public String getStateHash() {
        return stateHash;
    }

    public void setStateHash(String stateHash) {
        this.stateHash = stateHash;
    }
}
