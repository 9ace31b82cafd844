/*
 * Maps a required action configured in a realm: its alias, display name, provider id, enabled and
 * default flags, priority and a free-form config map. Rows are identified by a string id, while
 * the table constraint keeps each alias unique within its realm. Config entries live in a separate
 * table joined on the action's id, and equality goes by id alone.
 */
package org.keycloak.models.jpa.entities;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

/**
 * Inserting a second action with the same alias into the same realm fails at the database through
 * this constraint.
 */
@Entity
@Table(name = "REQUIRED_ACTION_PROVIDER", uniqueConstraints = {
        @UniqueConstraint(name = "UK_REQUIRED_ACTION_ALIAS", columnNames = {"REALM_ID", "ALIAS"})
})
public class RequiredActionProviderEntity {

    // No generation strategy is declared, so the id, at most 36 characters, must be set before the
    // entity is persisted.
    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "ALIAS")
    protected String alias;

    @Column(name = "NAME")
    protected String name;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "REALM_ID")
    protected RealmEntity realm;

    @Column(name = "PROVIDER_ID")
    protected String providerId;

    @Column(name = "ENABLED")
    protected boolean enabled;

    @Column(name = "DEFAULT_ACTION")
    protected boolean defaultAction;

    @Column(name = "PRIORITY")
    protected int priority;

    // Each entry becomes a row in REQUIRED_ACTION_CONFIG keyed by the action id and NAME, with
    // values up to 4000 characters; the field starts empty so a new entity can add entries without
    // a null check.
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Column(name = "VALUE", length = 4000)
    @CollectionTable(name = "REQUIRED_ACTION_CONFIG", joinColumns = @JoinColumn(name = "REQUIRED_ACTION_ID"))
    protected Map<String, String> config = new HashMap<>();

    public RequiredActionProviderEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RealmEntity getRealm() {
        return realm;
    }

    public void setRealm(RealmEntity realm) {
        this.realm = realm;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDefaultAction() {
        return defaultAction;
    }

    public void setDefaultAction(boolean defaultAction) {
        this.defaultAction = defaultAction;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RequiredActionProviderEntity)) return false;
        RequiredActionProviderEntity that = (RequiredActionProviderEntity) o;
        // An entity with a null id equals only itself, and since Objects.hashCode gives 0 for
        // null, unsaved entities all share that hash.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
