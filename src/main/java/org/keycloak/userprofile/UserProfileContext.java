package org.keycloak.userprofile;

/**
 * Where a user profile is read or written; it decides the role ("user" or "admin") whose permissions and required
 * settings of the profile configuration apply.
 */
public enum UserProfileContext {

    UPDATE_PROFILE,
    USER_API,
    ACCOUNT,
    IDP_REVIEW,
    REGISTRATION,
    UPDATE_EMAIL;

    public String getRole() {
        return this == USER_API ? "admin" : "user";
    }
}
