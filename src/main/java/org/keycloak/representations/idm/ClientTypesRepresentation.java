/*
 * Holds two lists of client types that appear in JSON under hyphenated keys.
 */
package org.keycloak.representations.idm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ClientTypesRepresentation {

    @JsonProperty("client-types")
    private List<ClientTypeRepresentation> realmClientTypes;
    /**
     * In the same way, this field maps to the JSON key global-client-types.
     */
    @JsonProperty("global-client-types")
    private List<ClientTypeRepresentation> globalClientTypes;

    public List<ClientTypeRepresentation> getRealmClientTypes() {
        return realmClientTypes;
    }

    public void setRealmClientTypes(List<ClientTypeRepresentation> realmClientTypes) {
        this.realmClientTypes = realmClientTypes;
    }

    public List<ClientTypeRepresentation> getGlobalClientTypes() {
        return globalClientTypes;
    }

    public void setGlobalClientTypes(List<ClientTypeRepresentation> globalClientTypes) {
        this.globalClientTypes = globalClientTypes;
    }
}
