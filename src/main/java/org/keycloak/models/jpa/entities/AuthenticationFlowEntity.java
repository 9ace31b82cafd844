/*
 * Maps one row of AUTHENTICATION_FLOW: a realm-scoped flow with an alias, a provider id, a
 * description and two flags. It also holds the AuthenticationExecutionEntity rows that point back
 * at it through parentFlow. Removing a flow also removes its executions, and equality follows the
 * same id-only rule as the execution entity.
 */
package org.keycloak.models.jpa.entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

@Entity
@Table(name = "AUTHENTICATION_FLOW")
public class AuthenticationFlowEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    @Column(name = "ALIAS")
    protected String alias;

    @Column(name = "PROVIDER_ID", length = 36)
    protected String providerId;

    @Column(name = "DESCRIPTION")
    protected String description;

    /**
     * Primitive booleans, so both flags default to false on a newly constructed flow.
     */
    @Column(name = "TOP_LEVEL")
    protected boolean topLevel;

    @Column(name = "BUILT_IN")
    protected boolean builtIn;

    /**
     * Inverse side: each execution's parentFlow field decides FLOW_ID, not this collection. With
     * orphanRemoval, an execution taken out of this collection is deleted when the context
     * flushes, and CascadeType.REMOVE deletes all of them when the flow itself is removed. The
     * field starts as an empty ArrayList, so a newly constructed flow returns a non-null
     * collection.
     */
    @OneToMany(cascade = CascadeType.REMOVE, orphanRemoval = true, mappedBy = "parentFlow")
    protected Collection<AuthenticationExecutionEntity> executions = new ArrayList<>();

    public AuthenticationFlowEntity() {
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isTopLevel() {
        return topLevel;
    }

    public void setTopLevel(boolean topLevel) {
        this.topLevel = topLevel;
    }

    public boolean isBuiltIn() {
        return builtIn;
    }

    public void setBuiltIn(boolean builtIn) {
        this.builtIn = builtIn;
    }

    public Collection<AuthenticationExecutionEntity> getExecutions() {
        return executions;
    }

    public void setExecutions(Collection<AuthenticationExecutionEntity> executions) {
        this.executions = executions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthenticationFlowEntity)) return false;
        AuthenticationFlowEntity that = (AuthenticationFlowEntity) o;
        // Same id-only equality as AuthenticationExecutionEntity: an unsaved flow with a null id
        // equals only itself.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
