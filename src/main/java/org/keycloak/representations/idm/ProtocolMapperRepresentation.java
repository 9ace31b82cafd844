/*
 * Describes one mapper by id, name, protocol and mapper type, with a consent flag, consent text
 * and string key/value config; accessors only read or replace fields.
 */
package org.keycloak.representations.idm;

import java.util.HashMap;
import java.util.Map;

public class ProtocolMapperRepresentation {

    private String id;
    private String name;
    private String protocol;
    private String protocolMapper;
    /**
     * Primitive boolean, so it defaults to false and can never be null, unlike the boxed flags in
     * the client class.
     */
    private boolean consentRequired;
    private String consentText;
    /**
     * Initialised to an empty HashMap, so getConfig on a new instance is non-null and can be
     * filled directly; setConfig replaces it with the caller's map, null included.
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

    public boolean isConsentRequired() {
        return consentRequired;
    }

    public void setConsentRequired(boolean consentRequired) {
        this.consentRequired = consentRequired;
    }

    public String getConsentText() {
        return consentText;
    }

    public void setConsentText(String consentText) {
        this.consentText = consentText;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }
}
