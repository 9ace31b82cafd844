/*
 * Describes one required action provider through its alias, name, provider id, enabled and default
 * flags, priority and a string config map. Every field is plain mutable state, and its setter
 * stores the argument with no validation.
 */
package org.keycloak.representations.idm;

import java.util.HashMap;
import java.util.Map;

public class RequiredActionProviderRepresentation {

    private String alias;
    private String name;
    private String providerId;
    /**
     * Both flags are primitives that default to false, so an instance that was never configured
     * reads as disabled and as not a default action.
     */
    private boolean enabled;
    private boolean defaultAction;
    /**
     * Priority is a primitive, so an unset priority reads as 0; no range is enforced, and negative
     * values are kept as given.
     */
    private int priority;
    /**
     * The map starts as an empty HashMap, so getConfig returns a usable map for a new instance;
     * after setConfig(null), getConfig returns null.
     */
    private Map<String, String> config = new HashMap<>();

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDefaultAction() {
        return defaultAction;
    }

    public void setDefaultAction(boolean defaultAction) {
        this.defaultAction = defaultAction;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }
}
