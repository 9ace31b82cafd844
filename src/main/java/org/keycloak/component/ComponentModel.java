/*
 * A mutable holder of a component's id, name, provider id and type, parent and sub-type, plus a
 * multivalued config map. get and put treat the config as single-valued: get reads the first value
 * and put replaces all values.
 */
package org.keycloak.component;

import org.keycloak.common.util.MultivaluedHashMap;

/**
 * A configured instance of a provider inside a realm (a key provider, a user storage, a mapper...).
 */
public class ComponentModel {

    private String id;
    private String name;
    private String providerId;
    private String providerType;
    private String parentId;
    private String subType;
    /**
     * Starts as an empty map, so get and put work on a new model. setConfig replaces the
     * reference, and a null argument would make get and put fail.
     */
    private MultivaluedHashMap<String, String> config = new MultivaluedHashMap<>();

    public ComponentModel() {
    }

    public ComponentModel(ComponentModel copy) {
        this.id = copy.id;
        this.name = copy.name;
        this.providerId = copy.providerId;
        this.providerType = copy.providerType;
        this.parentId = copy.parentId;
        this.subType = copy.subType;
        // putAll copies the entries but not the value lists, so a value added with add through one
        // model's config also shows in the copy. put replaces the list, so values set that way
        // stay separate.
        this.config.putAll(copy.config);
    }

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

    public String get(String key) {
        return config.getFirst(key);
    }

    public void put(String key, String value) {
        config.putSingle(key, value);
    }
}
