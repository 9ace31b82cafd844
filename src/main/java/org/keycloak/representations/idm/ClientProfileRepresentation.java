/*
 * Groups a name and a description with an ordered list of executor entries; accessors only read or
 * replace fields, and the executors list is kept by reference and starts as null.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class ClientProfileRepresentation {

    private String name;
    private String description;
    private List<ClientPolicyExecutorRepresentation> executors;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ClientPolicyExecutorRepresentation> getExecutors() {
        return executors;
    }

    public void setExecutors(List<ClientPolicyExecutorRepresentation> executors) {
        this.executors = executors;
    }
}
