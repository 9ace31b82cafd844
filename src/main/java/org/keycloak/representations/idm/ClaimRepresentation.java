/*
 * Records, as ten independent boolean flags, which claims are switched on. No flag depends on
 * another, and there is no logic besides the accessors.
 */
package org.keycloak.representations.idm;

public class ClaimRepresentation {

    /**
     * Every flag here is a primitive boolean, so a claim that was never set reads false rather
     * than null.
     */
    private boolean name;
    private boolean username;
    private boolean profile;
    private boolean picture;
    private boolean website;
    private boolean email;
    private boolean gender;
    private boolean locale;
    private boolean address;
    private boolean phone;

    /**
     * The getters use the get prefix even though they return boolean. JavaBeans-style tools still
     * pair getName with setName, so the property names stay name, username, profile and so on.
     */
    public boolean getName() {
        return name;
    }

    public void setName(boolean name) {
        this.name = name;
    }

    public boolean getUsername() {
        return username;
    }

    public void setUsername(boolean username) {
        this.username = username;
    }

    public boolean getProfile() {
        return profile;
    }

    public void setProfile(boolean profile) {
        this.profile = profile;
    }

    public boolean getPicture() {
        return picture;
    }

    public void setPicture(boolean picture) {
        this.picture = picture;
    }

    public boolean getWebsite() {
        return website;
    }

    public void setWebsite(boolean website) {
        this.website = website;
    }

    public boolean getEmail() {
        return email;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public boolean getGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public boolean getLocale() {
        return locale;
    }

    public void setLocale(boolean locale) {
        this.locale = locale;
    }

    public boolean getAddress() {
        return address;
    }

    public void setAddress(boolean address) {
        this.address = address;
    }

    public boolean getPhone() {
        return phone;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }
}
