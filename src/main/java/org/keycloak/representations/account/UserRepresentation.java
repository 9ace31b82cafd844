/*
 * Plain bean for a user in the account API, holding identity and name fields, an email with a
 * verified flag, a map of attribute lists and the profile metadata. It does not extend
 * AbstractUserRepresentation, so a change to the fields of one class does not carry over to the
 * other.
 */
package org.keycloak.representations.account;

import java.util.List;
import java.util.Map;

import org.keycloak.representations.idm.UserProfileMetadata;

public class UserRepresentation {

    private String id;
    private String username;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * A primitive boolean, so an unset value reads as false, whereas AbstractUserRepresentation
     * uses a nullable Boolean.
     */
    private boolean emailVerified;
    /**
     * Maps each attribute name to a list of values, so one name can carry several values; the map
     * is null until set.
     */
    private Map<String, List<String>> attributes;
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

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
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
