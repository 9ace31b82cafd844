/*
 * Maps one row of RESOURCE_SERVER: the authorization settings of a resource server, keyed by an id
 * of at most 36 characters, with its enforcement mode and decision strategy stored by name.
 * Identity rests on the id alone, so equals and hashCode agree with what the persistence layer
 * treats as one row.
 */
package org.keycloak.authorization.jpa.entities;

import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.keycloak.representations.idm.authorization.DecisionStrategy;
import org.keycloak.representations.idm.authorization.PolicyEnforcementMode;

@Entity
@Table(name = "RESOURCE_SERVER")
public class ResourceServerEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "ALLOW_RS_REMOTE_MGMT")
    protected boolean allowRemoteResourceManagement;

    /**
     * Stored as the constant's name rather than its ordinal, so reordering the enum keeps existing
     * rows readable while renaming a constant does not; every name must fit in 20 characters.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "POLICY_ENFORCE_MODE", length = 20)
    protected PolicyEnforcementMode policyEnforcementMode;

    @Enumerated(EnumType.STRING)
    @Column(name = "DECISION_STRATEGY", length = 20)
    protected DecisionStrategy decisionStrategy;

    public ResourceServerEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setDecisionStrategy(DecisionStrategy decisionStrategy) {
        this.decisionStrategy = decisionStrategy;
    }

    public DecisionStrategy getDecisionStrategy() {
        return decisionStrategy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResourceServerEntity)) return false;
        ResourceServerEntity that = (ResourceServerEntity) o;
        // A null id matches nothing but the same instance, which is caught above, so two entities
        // not yet given an id stay distinct.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, and equal entities share an id, so they always share a hash.
        return Objects.hashCode(id);
    }
}
