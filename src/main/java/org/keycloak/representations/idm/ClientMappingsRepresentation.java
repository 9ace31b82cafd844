/*
 * Groups role mappings under one client, holding an id, a client string and a list of
 * RoleRepresentation entries.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class ClientMappingsRepresentation {

    private String id;
    private String client;
    /**
     * This stays null until set. The getter returns the stored list itself, not a copy.
     */
    private List<RoleRepresentation> mappings;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public List<RoleRepresentation> getMappings() {
        return mappings;
    }

    public void setMappings(List<RoleRepresentation> mappings) {
        this.mappings = mappings;
    }
}
