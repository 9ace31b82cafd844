/*
 * Plain mutable holder of a workflow schedule: an after text and an optional batch size, both null
 * until set.
 */
package org.keycloak.representations.workflows;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WorkflowScheduleRepresentation {

    private String after;
    private Integer batchSize;

    public String getAfter() {
        return after;
    }

    public void setAfter(String after) {
        this.after = after;
    }

    /**
     * Under standard Jackson binding this names the JSON field batch-size.
     */
    @JsonProperty("batch-size")
    public Integer getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(Integer batchSize) {
        this.batchSize = batchSize;
    }
}
