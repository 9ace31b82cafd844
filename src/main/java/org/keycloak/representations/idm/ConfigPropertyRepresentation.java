/*
 * Describes one configurable property: its name, label, type string, default value, allowed
 * options, help text and three flags. No field is validated, so nothing ties options or
 * defaultValue to the type string.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class ConfigPropertyRepresentation {

    private String name;
    private String label;
    private String type;
    /**
     * Typed as Object, so any value can be stored here; callers must check its runtime type before
     * casting it.
     */
    private Object defaultValue;
    private List<String> options;
    private String helpText;
    /**
     * The three flags are primitive booleans, so a new instance reports false for secret, required
     * and readOnly until a setter changes them.
     */
    private boolean secret;
    private boolean required;
    private boolean readOnly;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public boolean isSecret() {
        return secret;
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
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
}
