/*
 * Maps one row of the WORKFLOW_STATE table as a JPA entity, keyed by execution id, that ties a
 * resource and its type to a workflow along with a scheduled step id and its timestamp. Equality
 * and hashing rest on the execution id alone.
 */
package org.keycloak.models.workflow;

import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

/**
 * The unique constraint allows at most one row per pair of workflow id and resource id, so storing
 * a second state for the same resource in the same workflow fails in the database.
 */
@Entity
@Table(name = "WORKFLOW_STATE", uniqueConstraints = {
        @UniqueConstraint(name = "UK_WORKFLOW_STATE", columnNames = {"WORKFLOW_ID", "RESOURCE_ID"})
})
public class WorkflowStateEntity {

    @Id
    @Column(name = "EXECUTION_ID", length = 36)
    protected String executionId;

    @Column(name = "RESOURCE_ID")
    protected String resourceId;

    @Column(name = "WORKFLOW_ID", length = 36)
    protected String workflowId;

    @Column(name = "RESOURCE_TYPE", length = 36)
    protected String resourceType;

    @Column(name = "SCHEDULED_STEP_ID", length = 36)
    protected String scheduledStepId;

    // A primitive long, so a new entity holds 0 here until the setter is called.
    @Column(name = "SCHEDULED_STEP_TIMESTAMP")
    protected long scheduledStepTimestamp;

    public WorkflowStateEntity() {
    }

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getScheduledStepId() {
        return scheduledStepId;
    }

    public void setScheduledStepId(String scheduledStepId) {
        this.scheduledStepId = scheduledStepId;
    }

    public long getScheduledStepTimestamp() {
        return scheduledStepTimestamp;
    }

    public void setScheduledStepTimestamp(long scheduledStepTimestamp) {
        this.scheduledStepTimestamp = scheduledStepTimestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkflowStateEntity)) return false;
        WorkflowStateEntity that = (WorkflowStateEntity) o;
        // Two distinct instances are equal only when this one has a non-null execution id equal to
        // the other's; an entity without an id equals only itself.
        return executionId != null && executionId.equals(that.getExecutionId());
    }

    @Override
    public int hashCode() {
        // Hashes the execution id alone to stay consistent with equals; a null id hashes to 0.
        return Objects.hashCode(executionId);
    }
}
