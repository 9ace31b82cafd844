/*
 * Describes one kind of password policy: its id, display name, config type, a default value kept
 * as a string, and whether it may be used more than once.
 */
package org.keycloak.representations.idm;

public class PasswordPolicyTypeRepresentation {

    private String id;
    private String displayName;
    private String configType;
    private String defaultValue;
    /**
     * Primitive, so it reads false until set; the class itself does not stop a policy from being
     * added twice.
     */
    private boolean multipleSupported;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isMultipleSupported() {
        return multipleSupported;
    }

    public void setMultipleSupported(boolean multipleSupported) {
        this.multipleSupported = multipleSupported;
    }
}
