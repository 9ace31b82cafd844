/*
 * Plain mutable bean: id, name, protocol and protocolMapper start as null, and config starts as an
 * empty HashMap.
 */
package org.keycloak.models;

import java.util.HashMap;
import java.util.Map;

/**
 * A protocol mapper of a client or client scope: which mapper type ({@code protocolMapper}) of which protocol, and its config.
 */
public class ProtocolMapperModel {

    private String id;
    private String name;
    private String protocol;
    private String protocolMapper;
    /**
     * getConfig returns this map itself, not a copy, so callers edit the model through it;
     * setConfig swaps in the caller's map, null included, after which getConfig returns null.
     */
    private Map<String, String> config = new HashMap<>();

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
        this.config = config;
    }
}
