/*
 * Carries a name, a provider id, help text and a list of property descriptors as a mutable bean
 * whose accessors only read or replace fields. All four fields start as null, and properties is
 * kept by reference, so the list returned is the one last passed to setProperties.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class AuthenticatorConfigInfoRepresentation {

    private String name;
    private String providerId;
    private String helpText;
    private List<ConfigPropertyRepresentation> properties;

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

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public List<ConfigPropertyRepresentation> getProperties() {
        return properties;
    }

    public void setProperties(List<ConfigPropertyRepresentation> properties) {
        this.properties = properties;
    }
}
