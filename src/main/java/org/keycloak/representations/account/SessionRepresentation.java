/*
 * Plain bean for one login session. It holds an id and an address, three int timing values, the
 * clients reached in the session, the browser text and whether it is the current session. The
 * session serializer in this package reads it through these getters, and DeviceRepresentation
 * holds a list of these objects.
 */
package org.keycloak.representations.account;

import java.util.List;

public class SessionRepresentation {

    private String id;
    private String ipAddress;
    /**
     * Three primitive ints, each 0 until set; this class does not fix their unit.
     */
    private int started;
    private int lastAccess;
    private int expires;
    /**
     * Stored by reference, so later changes to the caller's list show up in this object.
     */
    private List<ClientRepresentation> clients;
    private String browser;
    private boolean current;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getStarted() {
        return started;
    }

    public void setStarted(int started) {
        this.started = started;
    }

    public int getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(int lastAccess) {
        this.lastAccess = lastAccess;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public List<ClientRepresentation> getClients() {
        return clients;
    }

    public void setClients(List<ClientRepresentation> clients) {
        this.clients = clients;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
