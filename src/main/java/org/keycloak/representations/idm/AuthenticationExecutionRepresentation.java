/*
 * Plain holder for one authentication execution, with its own id and the string references flowId
 * and parentFlow next to the authenticator, config reference, requirement and priority. Unlike the
 * export form above, it has no flowAlias or userSetupAllowed field. Every member is a bare getter
 * or setter, so consistency between the references is up to callers.
 */
package org.keycloak.representations.idm;

public class AuthenticationExecutionRepresentation {

    private String authenticatorConfig;
    private String authenticator;
    /**
     * This primitive defaults to false and is shared by both accessor pairs below.
     */
    private boolean authenticatorFlow;
    private String requirement;
    /**
     * A boxed Integer stays null when unset, which keeps "absent" distinct from priority 0.
     */
    private Integer priority;
    private String id;
    private String flowId;
    private String parentFlow;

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

    public boolean isAuthenticatorFlow() {
        return authenticatorFlow;
    }

    public void setAuthenticatorFlow(boolean authenticatorFlow) {
        this.authenticatorFlow = authenticatorFlow;
    }

    /**
     * This pair uses the same field as isAuthenticatorFlow, so setting through either pair changes
     * what both getters return.
     */
    public boolean isAutheticatorFlow() {
        return authenticatorFlow;
    }

    public void setAutheticatorFlow(boolean autheticatorFlow) {
        this.authenticatorFlow = autheticatorFlow;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getParentFlow() {
        return parentFlow;
    }

    public void setParentFlow(String parentFlow) {
        this.parentFlow = parentFlow;
    }
}
