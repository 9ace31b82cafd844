/*
 * Carries a list of config property descriptions. The list is stored and returned as the same
 * reference, and it stays null until setProperties is called.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class RequiredActionConfigInfoRepresentation {

    private List<ConfigPropertyRepresentation> properties;

    public List<ConfigPropertyRepresentation> getProperties() {
        return properties;
    }

    public void setProperties(List<ConfigPropertyRepresentation> properties) {
        this.properties = properties;
    }
}
