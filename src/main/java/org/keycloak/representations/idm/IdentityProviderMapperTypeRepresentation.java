/*
 * Describes one identity provider mapper type: id, display name, category, help text and the list
 * of its configurable properties, each through plain accessors.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class IdentityProviderMapperTypeRepresentation {

    private String id;
    private String name;
    private String category;
    private String helpText;
    /**
     * Uses the same ConfigPropertyRepresentation element type as ComponentTypeRepresentation, so
     * one property descriptor form serves both; the list stays null until set.
     */
    private List<ConfigPropertyRepresentation> properties;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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
