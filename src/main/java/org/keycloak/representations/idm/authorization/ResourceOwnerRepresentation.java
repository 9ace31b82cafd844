package org.keycloak.representations.idm.authorization;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The owner of a resource: a user or the resource server's client, by id and name; a plain string on input.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResourceOwnerRepresentation {

    private String id;
    private String name;

    public ResourceOwnerRepresentation() {
    }

    public ResourceOwnerRepresentation(String id) {
        this.id = id;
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
}
