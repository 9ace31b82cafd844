/*
 * Holds one option of a provider factory: key, label, help text, type, default, list choices, and
 * secret, required and read-only flags. The mapper classes build each option with the
 * five-argument constructor and then add choices with setOptions. The no-argument constructor and
 * the setters let each field be set on its own.
 */
package org.keycloak.provider;

import java.util.List;

/**
 * One configuration option of a provider factory, as the admin console shows it.
 */
public class ProviderConfigProperty {

    /**
     * These are the values the type field takes. LIST_TYPE is used together with options, as the
     * name-format and NameID-format options do.
     */
    public static final String BOOLEAN_TYPE = "boolean";
    public static final String STRING_TYPE = "String";
    public static final String TEXT_TYPE = "Text";
    public static final String LIST_TYPE = "List";
    public static final String MULTIVALUED_LIST_TYPE = "MultivaluedList";
    public static final String MULTIVALUED_STRING_TYPE = "MultivaluedString";
    public static final String PASSWORD = "Password";
    public static final String ROLE_TYPE = "Role";
    public static final String SCRIPT_TYPE = "Script";
    public static final String CLIENT_LIST_TYPE = "ClientList";
    public static final String GROUP_TYPE = "Group";
    public static final String MAP_TYPE = "Map";
    public static final String FILE_TYPE = "File";
    public static final String INTEGER_TYPE = "Integer";

    private String name;
    private String label;
    private String helpText;
    /**
     * STRING_TYPE is kept only through the no-argument constructor; the five-argument constructor
     * overwrites it, even with null.
     */
    private String type = STRING_TYPE;
    /**
     * Typed as Object; the mappers pass booleans as the strings "true" and "false".
     */
    private Object defaultValue;
    /**
     * Stays null unless setOptions is called; it lists the choices of a list-typed option.
     */
    private List<String> options;
    /**
     * These three flags start false, and no constructor sets them.
     */
    private boolean secret;
    private boolean required;
    private boolean readOnly;

    public ProviderConfigProperty() {
    }

    public ProviderConfigProperty(String name, String label, String helpText, String type, Object defaultValue) {
        this.name = name;
        this.label = label;
        this.helpText = helpText;
        this.type = type;
        this.defaultValue = defaultValue;
    }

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

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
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

    /**
     * Keeps the given reference. The mappers pass List.of, which cannot be modified later.
     */
    public void setOptions(List<String> options) {
        this.options = options;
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
