/*
 * Plain data holder describing one feature by name, label, type, an on/off flag and a set of other
 * feature names; each setter stores the given value and each getter returns it unchanged, so the
 * dependencies set is shared with whoever passed it in.
 */
package org.keycloak.representations.info;

import java.util.Set;

public class FeatureRepresentation {

    private String name;
    private String label;
    private String type;
    /**
     * A primitive, so a feature that was never set reads as disabled rather than null.
     */
    private boolean isEnabled;
    private Set<String> dependencies;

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

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Set<String> getDependencies() {
        return dependencies;
    }

    public void setDependencies(Set<String> dependencies) {
        this.dependencies = dependencies;
    }
}
