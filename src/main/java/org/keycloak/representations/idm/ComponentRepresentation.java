/*
 * Describes a configurable component by id, name, provider id and type, parent id, subtype and a
 * config map; getters and setters only read and replace fields.
 */
package org.keycloak.representations.idm;

import org.keycloak.common.util.MultivaluedHashMap;

public class ComponentRepresentation {

    private String id;
    private String name;
    private String providerId;
    private String providerType;
    /**
     * parentId is a plain string; nothing here checks that it names an existing component.
     */
    private String parentId;
    private String subType;
    /**
     * The config type maps one key to several string values; the field starts as null and is
     * stored by reference, so getConfig returns the same map that was passed to setConfig.
     */
    private MultivaluedHashMap<String, String> config;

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

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public MultivaluedHashMap<String, String> getConfig() {
        return config;
    }

    public void setConfig(MultivaluedHashMap<String, String> config) {
        this.config = config;
    }
}
