/*
 * Describes a user federation mapper by id, name, the display name of its provider, its mapper
 * type and a string config map. Every field is a nullable reference that is stored and returned
 * unchanged. The setter keeps the caller's map reference instead of copying it.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class UserFederationMapperRepresentation {

    private String id;
    private String name;
    private String federationProviderDisplayName;
    private String federationMapperType;
    /**
     * Null until setConfig runs, unlike the pre-filled map in
     * RequiredActionProviderRepresentation.
     */
    private Map<String, String> config;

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

    public String getFederationProviderDisplayName() {
        return federationProviderDisplayName;
    }

    public void setFederationProviderDisplayName(String federationProviderDisplayName) {
        this.federationProviderDisplayName = federationProviderDisplayName;
    }

    public String getFederationMapperType() {
        return federationMapperType;
    }

    public void setFederationMapperType(String federationMapperType) {
        this.federationMapperType = federationMapperType;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }
}
