package org.keycloak.representations.workflows;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WorkflowStepRepresentation {

    private String uses;
    private Long scheduledAt;

    public String getUses() {
        return uses;
    }

    public void setUses(String uses) {
        this.uses = uses;
    }

    /**
     * Jackson joins this getter with setScheduledAt into one property, so the name "scheduled-at"
     * applies when reading JSON as well as when writing it.
     */
    @JsonProperty("scheduled-at")
    public Long getScheduledAt() {
        return scheduledAt;
    }

    public void setScheduledAt(Long scheduledAt) {
        this.scheduledAt = scheduledAt;
    }
}
