/*
 * Holds the conflicting account that a brokered identity ran into as three strings, and turns it
 * into JSON and back so it can be carried as text between requests. serialize and deserialize are
 * the two directions of JsonSerialization, which works through the getters and setters. Each
 * property name is therefore a JSON key, and renaming one changes the stored form.
 */
package org.keycloak.authentication.authenticators.broker.util;

import java.io.IOException;

import org.keycloak.util.JsonSerialization;

/**
 * The existing user a brokered identity conflicts with: his id and the attribute (email or username) and value that
 * are the same.
 */
public class ExistingUserInfo {

    private String existingUserId;
    private String duplicateAttributeName;
    private String duplicateAttributeValue;

    /**
     * Empty constructor for deserialize, which creates the object first and then fills it through
     * the setters.
     */
    public ExistingUserInfo() {
    }

    public ExistingUserInfo(String existingUserId, String duplicateAttributeName, String duplicateAttributeValue) {
        this.existingUserId = existingUserId;
        this.duplicateAttributeName = duplicateAttributeName;
        this.duplicateAttributeValue = duplicateAttributeValue;
    }

    public String getExistingUserId() {
        return existingUserId;
    }

    public void setExistingUserId(String existingUserId) {
        this.existingUserId = existingUserId;
    }

    public String getDuplicateAttributeName() {
        return duplicateAttributeName;
    }

    public void setDuplicateAttributeName(String duplicateAttributeName) {
        this.duplicateAttributeName = duplicateAttributeName;
    }

    public String getDuplicateAttributeValue() {
        return duplicateAttributeValue;
    }

    public void setDuplicateAttributeValue(String duplicateAttributeValue) {
        this.duplicateAttributeValue = duplicateAttributeValue;
    }

    /**
     * IOException is rethrown as the unchecked IllegalStateException, so callers need no try
     * block.
     */
    public String serialize() {
        try {
            return JsonSerialization.writeValueAsString(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ExistingUserInfo deserialize(String serialized) {
        try {
            // Input that cannot be read as this class surfaces as IllegalStateException, not
            // IOException.
            return JsonSerialization.readValue(serialized, ExistingUserInfo.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
