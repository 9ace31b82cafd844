/*
 * Holds the user fields as plain state with getters and setters and no checks; subclasses and
 * callers fill and read them.
 */
package org.keycloak.representations.idm;

import java.util.List;
import java.util.Map;

/**
 * The user properties shared by the admin and account representations of a user.
 */
public abstract class AbstractUserRepresentation {

    /**
     * Protected, so subclasses can read and assign these fields directly without going through the
     * setters.
     */
    protected String id;
    protected String username;
    protected String firstName;
    protected String lastName;
    protected String email;
    /**
     * A Boolean that stays null until set. isEmailVerified returns the object itself, so a caller
     * that assigns the result to a boolean gets a NullPointerException when it was never set.
     */
    protected Boolean emailVerified;
    /**
     * Maps each attribute name to its list of values; the map is stored by reference and is null
     * until set.
     */
    protected Map<String, List<String>> attributes;
    /**
     * Unlike the fields above, this one is private, so subclasses must use getUserProfileMetadata
     * and setUserProfileMetadata.
     */
    private UserProfileMetadata userProfileMetadata;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public Map<String, List<String>> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, List<String>> attributes) {
        this.attributes = attributes;
    }

    public UserProfileMetadata getUserProfileMetadata() {
        return userProfileMetadata;
    }

    public void setUserProfileMetadata(UserProfileMetadata userProfileMetadata) {
        this.userProfileMetadata = userProfileMetadata;
    }
}
