/*
 * Maps a protocol mapper in PROTOCOL_MAPPER: a display name, a protocol, a mapper type name and a
 * string-to-string config. It can reference a ClientEntity, a ClientScopeEntity or both through
 * lazily loaded foreign keys. Equality and hashing follow the id only.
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
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapKeyColumn;
import jakarta.persistence.Table;

@Entity
@Table(name = "PROTOCOL_MAPPER")
public class ProtocolMapperEntity {

    @Id
    @Column(name = "ID", length = 36)
    protected String id;

    @Column(name = "NAME")
    protected String name;

    @Column(name = "PROTOCOL")
    protected String protocol;

    /**
     * The protocolMapper field is stored in the PROTOCOL_MAPPER_NAME column, not in NAME, which
     * holds the display name.
     */
    @Column(name = "PROTOCOL_MAPPER_NAME")
    protected String protocolMapper;

    /**
     * Each config entry becomes one row of PROTOCOL_MAPPER_CONFIG keyed by PROTOCOL_MAPPER_ID and
     * NAME, with the value in a LOB column. A key therefore appears at most once per mapper.
     */
    @ElementCollection
    @MapKeyColumn(name = "NAME")
    @Lob
    @Column(name = "VALUE")
    @CollectionTable(name = "PROTOCOL_MAPPER_CONFIG", joinColumns = @JoinColumn(name = "PROTOCOL_MAPPER_ID"))
    protected Map<String, String> config = new HashMap<>();

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CLIENT_ID")
    protected ClientEntity client;

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CLIENT_SCOPE_ID")
    protected ClientScopeEntity clientScope;

    public ProtocolMapperEntity() {
    }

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

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getProtocolMapper() {
        return protocolMapper;
    }

    public void setProtocolMapper(String protocolMapper) {
        this.protocolMapper = protocolMapper;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        // Replaces the whole map instance. Entries absent from the new map are removed from the
        // collection table when the entity is flushed.
        this.config = config;
    }

    public ClientEntity getClient() {
        return client;
    }

    public void setClient(ClientEntity client) {
        this.client = client;
    }

    public ClientScopeEntity getClientScope() {
        return clientScope;
    }

    public void setClientScope(ClientScopeEntity clientScope) {
        this.clientScope = clientScope;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProtocolMapperEntity)) return false;
        ProtocolMapperEntity that = (ProtocolMapperEntity) o;
        // An instance that has no id yet equals only itself, and its hashCode is 0.
        return id != null && id.equals(that.getId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
