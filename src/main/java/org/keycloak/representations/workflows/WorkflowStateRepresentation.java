/*
 * Holder of a workflow state's error messages; the setter keeps the given list itself, and errors
 * stays null until set.
 */
package org.keycloak.representations.workflows;

import java.util.List;

public class WorkflowStateRepresentation {

    private List<String> errors;

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }
}
