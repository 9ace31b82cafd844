/*
 * Describes one attribute definition for UPConfig: its name and display name, a validator map,
 * annotations, the nested UPAttributeRequired, UPAttributePermissions and UPAttributeSelector
 * objects, a group reference and a default value. The class carries no Jackson annotations, so
 * each JSON key is the plain Java property name, such as displayName or multivalued.
 */
package org.keycloak.representations.userprofile.config;

import java.util.Map;

public class UPAttribute {

    private String name;
    private String displayName;
    /**
     * Maps a validator name to that validator's own option map. Both levels are stored exactly as
     * given, with no copy and no key check.
     */
    private Map<String, Map<String, Object>> validations;
    private Map<String, Object> annotations;
    private UPAttributeRequired required;
    private UPAttributePermissions permissions;
    private UPAttributeSelector selector;
    /**
     * A group name held as text. Nothing here checks that it matches an entry in UPConfig's group
     * list.
     */
    private String group;
    /**
     * This is a primitive boolean, so it reads false when never set. Every other field here stays
     * null until set.
     */
    private boolean multivalued;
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

    public Map<String, Map<String, Object>> getValidations() {
        return validations;
    }

    public void setValidations(Map<String, Map<String, Object>> validations) {
        this.validations = validations;
    }

    public Map<String, Object> getAnnotations() {
        return annotations;
    }

    public void setAnnotations(Map<String, Object> annotations) {
        this.annotations = annotations;
    }

    public UPAttributeRequired getRequired() {
        return required;
    }

    public void setRequired(UPAttributeRequired required) {
        this.required = required;
    }

    public UPAttributePermissions getPermissions() {
        return permissions;
    }

    public void setPermissions(UPAttributePermissions permissions) {
        this.permissions = permissions;
    }

    public UPAttributeSelector getSelector() {
        return selector;
    }

    public void setSelector(UPAttributeSelector selector) {
        this.selector = selector;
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
