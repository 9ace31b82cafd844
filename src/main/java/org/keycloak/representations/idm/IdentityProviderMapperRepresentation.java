/*
 * Names a mapper, the provider alias it belongs to and its mapper type, along with string
 * key/value settings; accessors only read or replace fields.
 */
package org.keycloak.representations.idm;

import java.util.HashMap;
import java.util.Map;

public class IdentityProviderMapperRepresentation {

    private String id;
    private String name;
    private String identityProviderAlias;
    private String identityProviderMapper;
    /**
     * Starts as an empty HashMap, so getConfig on a new instance returns a map that can be filled
     * at once; only setConfig(null) makes it null, and setConfig swaps in the caller's map rather
     * than copying it.
     */
    private Map<String, String> config = new HashMap<>();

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

    public String getIdentityProviderAlias() {
        return identityProviderAlias;
    }

    public void setIdentityProviderAlias(String identityProviderAlias) {
        this.identityProviderAlias = identityProviderAlias;
    }

    public String getIdentityProviderMapper() {
        return identityProviderMapper;
    }

    public void setIdentityProviderMapper(String identityProviderMapper) {
        this.identityProviderMapper = identityProviderMapper;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }
}
