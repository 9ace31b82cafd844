/*
 * Holds the parameters of a single LDAP connection test request as nine nullable strings. This
 * includes values that are numeric or boolean in meaning, such as the timeout and the StartTLS
 * flag. Nothing is parsed or validated here: each setter stores its argument, and each getter
 * returns it unchanged.
 */
package org.keycloak.representations.idm;

public class TestLdapConnectionRepresentation {

    private String action;
    private String connectionUrl;
    private String bindDn;
    /**
     * Returned exactly as stored; the getter does not mask or transform it.
     */
    private String bindCredential;
    private String useTruststoreSpi;
    /**
     * Kept as text rather than a number, so any value round-trips unchanged and conversion errors
     * appear only where it is later parsed.
     */
    private String connectionTimeout;
    private String componentId;
    private String startTls;
    private String authType;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getConnectionUrl() {
        return connectionUrl;
    }

    public void setConnectionUrl(String connectionUrl) {
        this.connectionUrl = connectionUrl;
    }

    public String getBindDn() {
        return bindDn;
    }

    public void setBindDn(String bindDn) {
        this.bindDn = bindDn;
    }

    public String getBindCredential() {
        return bindCredential;
    }

    public void setBindCredential(String bindCredential) {
        this.bindCredential = bindCredential;
    }

    public String getUseTruststoreSpi() {
        return useTruststoreSpi;
    }

    public void setUseTruststoreSpi(String useTruststoreSpi) {
        this.useTruststoreSpi = useTruststoreSpi;
    }

    public String getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(String connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getStartTls() {
        return startTls;
    }

    public void setStartTls(String startTls) {
        this.startTls = startTls;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }
}
