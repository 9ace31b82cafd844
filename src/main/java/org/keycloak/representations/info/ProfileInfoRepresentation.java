/*
 * Holds a profile name and three lists of feature names, one list per category. The lists are
 * stored and returned by reference with no copying or filtering, and nothing checks that a name
 * appears in only one of them. Each list stays null until its setter runs.
 */
package org.keycloak.representations.info;

import java.util.List;

public class ProfileInfoRepresentation {

    private String name;
    private List<String> disabledFeatures;
    private List<String> previewFeatures;
    private List<String> experimentalFeatures;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getDisabledFeatures() {
        return disabledFeatures;
    }

    public void setDisabledFeatures(List<String> disabledFeatures) {
        this.disabledFeatures = disabledFeatures;
    }

    public List<String> getPreviewFeatures() {
        return previewFeatures;
    }

    public void setPreviewFeatures(List<String> previewFeatures) {
        this.previewFeatures = previewFeatures;
    }

    public List<String> getExperimentalFeatures() {
        return experimentalFeatures;
    }

    public void setExperimentalFeatures(List<String> experimentalFeatures) {
        this.experimentalFeatures = experimentalFeatures;
    }
}
