/*
 * Describes one mapper of an identity provider as a mutable bean. It names the provider by alias
 * and the mapper type, with a string config map. getSyncMode reads the "syncMode" config key.
 */
package org.keycloak.models;

import java.util.HashMap;
import java.util.Map;

/**
 * A mapper of an identity provider: the mapper type and its configuration.
 */
public class IdentityProviderMapperModel {

    private String id;
    private String name;
    private String identityProviderAlias;
    private String identityProviderMapper;
    /**
     * Starts as an empty map, so getSyncMode works on a fresh model and returns INHERIT.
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

    /**
     * Stores the caller's map itself; later changes through either reference show in both places.
     */
    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    /**
     * The mapper's sync mode (config syncMode, INHERIT by default).
     */
    public IdentityProviderMapperSyncMode getSyncMode() {
        // A missing key yields INHERIT. Any other value goes through Enum.valueOf, which is
        // case-sensitive: "FORCE" gives FORCE, while "force" or "" throws
        // IllegalArgumentException.
        String syncMode = config.get("syncMode");
        return syncMode == null ? IdentityProviderMapperSyncMode.INHERIT : IdentityProviderMapperSyncMode.valueOf(syncMode);
    }
}
