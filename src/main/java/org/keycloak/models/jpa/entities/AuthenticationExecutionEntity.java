/*
 * Maps one row of AUTHENTICATION_EXECUTION, an entry owned by a parent AuthenticationFlowEntity.
 * It holds lazy many-to-one links to its realm and to that parent flow, plus plain columns for the
 * authenticator, a config reference, the requirement, the priority and a nested-flow flag.
 * Identity rests on id alone, so equals and hashCode only become meaningful once an id has been
 * set.
 */
package org.keycloak.models.jpa.entities;

import java.util.Objects;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "AUTHENTICATION_EXECUTION")
public class AuthenticationExecutionEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    /**
     * Lazy: reading realm may yield a proxy that loads the realm row on first access, so use it
     * only while the persistence context is still open.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    /**
     * Owning side of AuthenticationFlowEntity.executions (mappedBy "parentFlow"). FLOW_ID is
     * written from this field, so adding an execution to a flow's collection without also setting
     * parentFlow leaves the column unset.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FLOW_ID")
    protected AuthenticationFlowEntity parentFlow;

    @Column(name = "AUTHENTICATOR", length = 36)
    protected String authenticator;

    /**
     * Kept as a plain string of up to 36 characters rather than a relation, so this mapping does
     * not check that the referenced config exists.
     */
    @Column(name = "AUTH_CONFIG", length = 36)
    protected String authenticatorConfig;

    @Column(name = "REQUIREMENT", length = 20)
    protected String requirement;

    /**
     * Primitive int, so a new entity starts at 0 and the field can never hold null.
     */
    @Column(name = "PRIORITY")
    protected int priority;

    @Column(name = "AUTHENTICATOR_FLOW")
    protected boolean authenticatorFlow;

    /**
     * Separate from parentFlow. parentFlow is the flow that contains this row, while this is a
     * bare id string with no relation mapping.
     */
    @Column(name = "AUTH_FLOW_ID", length = 36)
    protected String flowId;

    public AuthenticationExecutionEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmEntity getRealm() {
        return realm;
    }

    public void setRealm(RealmEntity realm) {
        this.realm = realm;
    }

    public AuthenticationFlowEntity getParentFlow() {
        return parentFlow;
    }

    public void setParentFlow(AuthenticationFlowEntity parentFlow) {
        this.parentFlow = parentFlow;
    }

    public String getAuthenticator() {
        return authenticator;
    }

    public void setAuthenticator(String authenticator) {
        this.authenticator = authenticator;
    }

    public String getAuthenticatorConfig() {
        return authenticatorConfig;
    }

    public void setAuthenticatorConfig(String authenticatorConfig) {
        this.authenticatorConfig = authenticatorConfig;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isAuthenticatorFlow() {
        return authenticatorFlow;
    }

    public void setAuthenticatorFlow(boolean authenticatorFlow) {
        this.authenticatorFlow = authenticatorFlow;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthenticationExecutionEntity)) return false;
        AuthenticationExecutionEntity that = (AuthenticationExecutionEntity) o;
        // Uses instanceof and that.getId() rather than getClass and that.id, so a proxy subclass
        // whose getter supplies the id can still match. A null id makes distinct objects unequal:
        // two new entities without ids differ, while x.equals(x) stays true through the identity
        // check above.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode yields 0 for a null id, and the hash changes once an id is set. Set the
        // id before adding the entity to a hash-based collection.
        return Objects.hashCode(id);
    }
}
