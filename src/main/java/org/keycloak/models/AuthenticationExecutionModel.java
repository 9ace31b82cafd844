/*
 * Holds one flow step as a mutable bean. The step is either an authenticator or, when
 * authenticatorFlow is true, a nested flow named by flowId. Its requirement, priority and
 * parentFlow describe how it sits in its enclosing flow.
 */
package org.keycloak.models;

/**
 * One step of an authentication flow: an authenticator, or a sub-flow when {@code authenticatorFlow} is set.
 */
public class AuthenticationExecutionModel {

    /**
     * How strongly the step counts toward its flow. The constants are REQUIRED, CONDITIONAL,
     * ALTERNATIVE and DISABLED.
     */
    public enum Requirement {
        REQUIRED,
        CONDITIONAL,
        ALTERNATIVE,
        DISABLED
    }

    private String id;
    private String authenticatorConfig;
    private String authenticator;
    /**
     * Names the sub-flow that this step runs, and is read together with authenticatorFlow.
     */
    private String flowId;
    /**
     * Chooses the meaning of the step: when true the step is the sub-flow named by flowId,
     * otherwise it is the authenticator named by authenticator.
     */
    private boolean authenticatorFlow;
    /**
     * Stays null until it is set; nothing here supplies a default requirement.
     */
    private Requirement requirement;
    /**
     * A primitive int, so an unset priority reads as 0.
     */
    private int priority;
    /**
     * The flow that contains this step, as opposed to flowId, which is the flow the step itself
     * runs.
     */
    private String parentFlow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthenticatorConfig() {
        return authenticatorConfig;
    }

    public void setAuthenticatorConfig(String authenticatorConfig) {
        this.authenticatorConfig = authenticatorConfig;
    }

    public String getAuthenticator() {
        return authenticator;
    }

    public void setAuthenticator(String authenticator) {
        this.authenticator = authenticator;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public boolean isAuthenticatorFlow() {
        return authenticatorFlow;
    }

    public void setAuthenticatorFlow(boolean authenticatorFlow) {
        this.authenticatorFlow = authenticatorFlow;
    }

    public Requirement getRequirement() {
        return requirement;
    }

    public void setRequirement(Requirement requirement) {
        this.requirement = requirement;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getParentFlow() {
        return parentFlow;
    }

    public void setParentFlow(String parentFlow) {
        this.parentFlow = parentFlow;
    }
}
