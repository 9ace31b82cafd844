package org.keycloak.representations;

import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The logout token of OpenID Connect Back-Channel Logout 1.0: who logs out (sub, sid) and the back-channel logout
 * event.
 */
public class LogoutToken extends JsonWebToken {

    public static final String BACKCHANNEL_LOGOUT_EVENT = "http://schemas.openid.net/event/backchannel-logout";

    @JsonProperty("sid")
    private String sid;

    @JsonProperty("events")
    private Map<String, Object> events = new HashMap<>();

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public Map<String, Object> getEvents() {
        return events;
    }

    public void putEvents(String name, Object value) {
        events.put(name, value);
    }
}
