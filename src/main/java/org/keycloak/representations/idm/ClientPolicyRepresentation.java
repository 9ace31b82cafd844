/*
 * Describes a named policy as a mutable bean made of a list of condition entries, a list of
 * profile names kept as plain strings, and an enabled flag. Each accessor stores or returns the
 * given reference unchanged.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class ClientPolicyRepresentation {

    private String name;
    private String description;
    /**
     * Boxed, so isEnabled returns null for an unset flag; unboxing that result in a condition
     * throws NullPointerException, so callers must check for null first.
     */
    private Boolean enabled;
    private List<ClientPolicyConditionRepresentation> conditions;
    private List<String> profiles;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public List<ClientPolicyConditionRepresentation> getConditions() {
        return conditions;
    }

    public void setConditions(List<ClientPolicyConditionRepresentation> conditions) {
        this.conditions = conditions;
    }

    public List<String> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<String> profiles) {
        this.profiles = profiles;
    }
}
