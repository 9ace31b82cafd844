/*
 * Plain holder for one authentication execution in export form, where a step names its
 * authenticator, an optional config reference, a requirement string, a nullable priority and a
 * flowAlias. It also carries two boolean flags. There are only getters and setters, with nothing
 * validated or derived, and an unset field reads null or false.
 */
package org.keycloak.representations.idm;

public class AuthenticationExecutionExportRepresentation {

    private String authenticatorConfig;
    private String authenticator;
    /**
     * This is a primitive boolean, so it reads false until set. Both accessor pairs below read and
     * write this one field.
     */
    private boolean authenticatorFlow;
    private String requirement;
    /**
     * A boxed Integer keeps an unset priority as null rather than 0, so a reader can tell "not
     * given" from a real zero.
     */
    private Integer priority;
    private String flowAlias;
    /**
     * This is primitive, so it reads false when the value was never set.
     */
    private boolean userSetupAllowed;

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
     * This pair works on the same authenticatorFlow field as isAuthenticatorFlow and
     * setAuthenticatorFlow. A write through either setter is seen by both getters.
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

    public String getFlowAlias() {
        return flowAlias;
    }

    public void setFlowAlias(String flowAlias) {
        this.flowAlias = flowAlias;
    }

    public boolean isUserSetupAllowed() {
        return userSetupAllowed;
    }

    public void setUserSetupAllowed(boolean userSetupAllowed) {
        this.userSetupAllowed = userSetupAllowed;
    }
}
