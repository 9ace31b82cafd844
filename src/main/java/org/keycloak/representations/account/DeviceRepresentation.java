/*
 * Plain bean describing one device seen for a user. It holds the network address, operating system
 * and browser text, a last-access value, flags for the current and mobile cases, and the sessions
 * on that device. It has no logic of its own. The serializer in this package calls these exact
 * getters, so renaming one means changing that serializer too.
 */
package org.keycloak.representations.account;

import java.util.List;

public class DeviceRepresentation {

    private String id;
    private String ipAddress;
    private String os;
    private String osVersion;
    private String browser;
    private String device;
    /**
     * Primitive fields, so lastAccess reads as 0 and both flags read as false until set; none of
     * them can be null.
     */
    private int lastAccess;
    private boolean current;
    private boolean mobile;
    /**
     * Null until set; the setter stores the list passed in as given, without copying it.
     */
    private List<SessionRepresentation> sessions;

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

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(int lastAccess) {
        this.lastAccess = lastAccess;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public boolean isMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public List<SessionRepresentation> getSessions() {
        return sessions;
    }

    public void setSessions(List<SessionRepresentation> sessions) {
        this.sessions = sessions;
    }
}
