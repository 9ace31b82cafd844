/*
 * Holds two separate lists of ClientPolicyRepresentation, policies and globalPolicies.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class ClientPoliciesRepresentation {

    /**
     * Both lists are null until set, and the getters return the stored lists themselves, so
     * changes made through them affect this object.
     */
    private List<ClientPolicyRepresentation> policies;
    private List<ClientPolicyRepresentation> globalPolicies;

    public List<ClientPolicyRepresentation> getPolicies() {
        return policies;
    }

    public void setPolicies(List<ClientPolicyRepresentation> policies) {
        this.policies = policies;
    }

    public List<ClientPolicyRepresentation> getGlobalPolicies() {
        return globalPolicies;
    }

    public void setGlobalPolicies(List<ClientPolicyRepresentation> globalPolicies) {
        this.globalPolicies = globalPolicies;
    }
}
