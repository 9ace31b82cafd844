/*
 * Holds the description of one component type as a mutable bean: an id, help text, a list of
 * property descriptors and an open metadata map, each read and written through a plain getter and
 * setter pair.
 */
package org.keycloak.representations.idm;

import java.util.List;
import java.util.Map;

public class ComponentTypeRepresentation {

    private String id;
    private String helpText;
    private List<ConfigPropertyRepresentation> properties;
    /**
     * Values are typed as Object, so a reader must cast, for example (Integer)
     * getMetadata().get(key), and gets null for an absent key or when the map itself is unset.
     */
    private Map<String, Object> metadata;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public void setMetadata(Map<String, Object> metadata) {
        this.metadata = metadata;
    }
}
