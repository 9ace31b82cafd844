package org.keycloak.representations.adapters.action;

/**
 * A signed request of the server to a client application's admin URL: its id, expiration (seconds since the
 * epoch), the client it is for, and the action.
 */
public abstract class AdminAction {

    protected String id;
    protected int expiration;
    protected String resource;
    protected String action;

    protected AdminAction(String id, int expiration, String resource, String action) {
        this.id = id;
        this.expiration = expiration;
        this.resource = resource;
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public int getExpiration() {
        return expiration;
    }

    public String getResource() {
        return resource;
    }

    public String getAction() {
        return action;
    }
}
