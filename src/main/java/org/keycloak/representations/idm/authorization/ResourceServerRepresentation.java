/*
 * Mutable bean describing a resource server: its id, client id and name, its enforcement settings,
 * and the resources, policies and scopes it holds. There is no constructor logic and no
 * validation. Every field starts null except the flag, which starts false, and the getters hand
 * back stored references. The serializer and deserializer in this package name each property by
 * hand, so a new field appears in JSON only once both are extended.
 */
package org.keycloak.representations.idm.authorization;

import java.util.List;

public class ResourceServerRepresentation {

    private String id;
    private String clientId;
    private String name;
    /**
     * Primitive, so JSON input that omits or nulls this key leaves false, and a reader cannot tell
     * absent from explicitly false.
     */
    private boolean allowRemoteResourceManagement;
    /**
     * Stays null when not given; no default mode is set here.
     */
    private PolicyEnforcementMode policyEnforcementMode;
    /**
     * The list is stored as given, not copied, so later changes by the caller show through this
     * object.
     */
    private List<ResourceRepresentation> resources;
    private List<PolicyRepresentation> policies;
    private List<ScopeRepresentation> scopes;
    private DecisionStrategy decisionStrategy;
    /**
     * Filled by the deserializer as a nested object through the context's own AuthorizationSchema
     * deserializer.
     */
    private AuthorizationSchema authorizationSchema;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAllowRemoteResourceManagement() {
        return allowRemoteResourceManagement;
    }

    public void setAllowRemoteResourceManagement(boolean allowRemoteResourceManagement) {
        this.allowRemoteResourceManagement = allowRemoteResourceManagement;
    }

    public PolicyEnforcementMode getPolicyEnforcementMode() {
        return policyEnforcementMode;
    }

    public void setPolicyEnforcementMode(PolicyEnforcementMode policyEnforcementMode) {
        this.policyEnforcementMode = policyEnforcementMode;
    }

    public List<ResourceRepresentation> getResources() {
        return resources;
    }

    public void setResources(List<ResourceRepresentation> resources) {
        this.resources = resources;
    }

    public List<PolicyRepresentation> getPolicies() {
        return policies;
    }

    public void setPolicies(List<PolicyRepresentation> policies) {
        this.policies = policies;
    }

    public List<ScopeRepresentation> getScopes() {
        return scopes;
    }

    public void setScopes(List<ScopeRepresentation> scopes) {
        this.scopes = scopes;
    }

    public DecisionStrategy getDecisionStrategy() {
        return decisionStrategy;
    }

    public void setDecisionStrategy(DecisionStrategy decisionStrategy) {
        this.decisionStrategy = decisionStrategy;
    }

    public AuthorizationSchema getAuthorizationSchema() {
        return authorizationSchema;
    }

    public void setAuthorizationSchema(AuthorizationSchema authorizationSchema) {
        this.authorizationSchema = authorizationSchema;
    }
}
