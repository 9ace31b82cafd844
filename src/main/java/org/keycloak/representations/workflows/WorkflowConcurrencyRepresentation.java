/*
 * Holds two optional text settings for a workflow, exposed in JSON as cancel-in-progress and
 * restart-in-progress through the getter annotations. Both are null until set.
 */
package org.keycloak.representations.workflows;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WorkflowConcurrencyRepresentation {

    private String cancelInProgress;
    private String restartInProgress;

    @JsonProperty("cancel-in-progress")
    public String getCancelInProgress() {
        return cancelInProgress;
    }

    public void setCancelInProgress(String cancelInProgress) {
        this.cancelInProgress = cancelInProgress;
    }

    @JsonProperty("restart-in-progress")
    public String getRestartInProgress() {
        return restartInProgress;
    }

    public void setRestartInProgress(String restartInProgress) {
        this.restartInProgress = restartInProgress;
    }
}
