/*
 * Tree of components in which every node has an id, name, providerId, subType, a multi-valued
 * string config and child components of the same type grouped under string keys, nesting to any
 * depth.
 */
package org.keycloak.representations.idm;

import org.keycloak.common.util.MultivaluedHashMap;

/**
 * A component as a realm file holds it: its children by provider type in {@code subComponents}, its own provider type
 * and parent given by where it stands.
 */
public class ComponentExportRepresentation {

    private String id;
    private String name;
    private String providerId;
    private String subType;
    /**
     * Both maps start empty, so a component with no children or config still returns non-null maps
     * unless a setter installs null.
     */
    private MultivaluedHashMap<String, ComponentExportRepresentation> subComponents = new MultivaluedHashMap<>();
    private MultivaluedHashMap<String, String> config = new MultivaluedHashMap<>();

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

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    /**
     * The getter returns the stored map itself, so children added through it belong to this
     * object. setSubComponents replaces the whole map.
     */
    public MultivaluedHashMap<String, ComponentExportRepresentation> getSubComponents() {
        return subComponents;
    }

    public void setSubComponents(MultivaluedHashMap<String, ComponentExportRepresentation> subComponents) {
        this.subComponents = subComponents;
    }

    public MultivaluedHashMap<String, String> getConfig() {
        return config;
    }

    public void setConfig(MultivaluedHashMap<String, String> config) {
        this.config = config;
    }
}
