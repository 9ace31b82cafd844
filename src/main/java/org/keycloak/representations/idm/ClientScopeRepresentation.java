/*
 * Holds one scope's id, name, description, protocol, string attributes and a list of protocol
 * mapper entries as a mutable bean; accessors read or replace fields without validation. The
 * attributes map and the mapper list start as null here, unlike the config map inside each mapper
 * entry, and both are kept by the reference passed to their setters.
 */
package org.keycloak.representations.idm;

import java.util.List;
import java.util.Map;

public class ClientScopeRepresentation {

    private String id;
    private String name;
    private String description;
    private String protocol;
    private Map<String, String> attributes;
    private List<ProtocolMapperRepresentation> protocolMappers;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public List<ProtocolMapperRepresentation> getProtocolMappers() {
        return protocolMappers;
    }

    public void setProtocolMappers(List<ProtocolMapperRepresentation> protocolMappers) {
        this.protocolMappers = protocolMappers;
    }
}
