/*
 * Describes one role as the role lists show it. ClientRoles.toClientRole fills it, and
 * ClientRole$quarkusjacksonserializer writes it.
 */
package org.keycloak.admin.ui.rest.model;

public class ClientRole {

    private String id;
    private String role;
    /**
     * Internal id of the owning client; null for a realm role.
     */
    private String client;
    /**
     * The owning client's clientId. It is null for a realm role, which makes ClientRoles sort
     * realm roles first.
     */
    private String clientId;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
