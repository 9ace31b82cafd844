/*
 * Mutable bean describing one user profile attribute: its name and label, required, read-only and
 * multivalued flags, annotations, validator settings, a group name and a default value. The maps
 * are stored and returned as given, not copied.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class UserProfileAttributeMetadata {

    private String name;
    private String displayName;
    /**
     * The primitive flags start false, so an attribute reads as not required, not read-only and
     * not multivalued until set.
     */
    private boolean required;
    private boolean readOnly;
    private Map<String, Object> annotations;
    /**
     * Nested map in which each outer key owns its own settings map, so equal inner keys under
     * different outer keys stay separate.
     */
    private Map<String, Map<String, Object>> validators;
    /**
     * Held as a plain string; nothing here checks it against the groups listed in
     * UserProfileMetadata.
     */
    private String group;
    private boolean multivalued;
    /**
     * A single string, even when multivalued is true.
     */
    private String defaultValue;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public Map<String, Object> getAnnotations() {
        return annotations;
    }

    public void setAnnotations(Map<String, Object> annotations) {
        this.annotations = annotations;
    }

    public Map<String, Map<String, Object>> getValidators() {
        return validators;
    }

    public void setValidators(Map<String, Map<String, Object>> validators) {
        this.validators = validators;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isMultivalued() {
        return multivalued;
    }

    public void setMultivalued(boolean multivalued) {
        this.multivalued = multivalued;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
