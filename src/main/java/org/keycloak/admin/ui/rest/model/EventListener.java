/*
 * Holds one event listener, identified only by its id.
 */
package org.keycloak.admin.ui.rest.model;

public class EventListener {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
