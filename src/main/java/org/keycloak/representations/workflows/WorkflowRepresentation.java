/*
 * Plain bean for a workflow definition: an id and name, an on value, a condition string, an
 * enabled flag, and nested concurrency, schedule, steps and state objects. Only the condition
 * needs a rename, because its JSON key if is a Java keyword. Every other key is the default
 * property name.
 */
package org.keycloak.representations.workflows;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class WorkflowRepresentation {

    private String id;
    private String name;
    private String on;
    private String conditions;
    /**
     * A boxed Boolean, so a workflow that never set enabled reads null rather than false, and the
     * serializer omits the key.
     */
    private Boolean enabled;
    private WorkflowConcurrencyRepresentation concurrency;
    private WorkflowScheduleRepresentation schedule;
    private List<WorkflowStepRepresentation> steps;
    private WorkflowStateRepresentation state;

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

    public String getOn() {
        return on;
    }

    public void setOn(String on) {
        this.on = on;
    }

    /**
     * Jackson applies this name to the setter as well, so JSON input under if also reaches
     * setConditions.
     */
    @JsonProperty("if")
    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public WorkflowConcurrencyRepresentation getConcurrency() {
        return concurrency;
    }

    public void setConcurrency(WorkflowConcurrencyRepresentation concurrency) {
        this.concurrency = concurrency;
    }

    public WorkflowScheduleRepresentation getSchedule() {
        return schedule;
    }

    public void setSchedule(WorkflowScheduleRepresentation schedule) {
        this.schedule = schedule;
    }

    public List<WorkflowStepRepresentation> getSteps() {
        return steps;
    }

    public void setSteps(List<WorkflowStepRepresentation> steps) {
        this.steps = steps;
    }

    public WorkflowStateRepresentation getState() {
        return state;
    }

    public void setState(WorkflowStateRepresentation state) {
        this.state = state;
    }
}
