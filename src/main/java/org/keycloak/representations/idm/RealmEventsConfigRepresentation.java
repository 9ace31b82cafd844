/*
 * Holds a realm's event settings: whether events are on, how long they are kept, listener names,
 * enabled event types and two admin-event switches.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class RealmEventsConfigRepresentation {

    /**
     * Primitive here but boxed in RealmRepresentation; copying an unset realm value,
     * setEventsEnabled(realm.isEventsEnabled()) with null, throws NullPointerException on
     * unboxing.
     */
    private boolean eventsEnabled;
    /**
     * A Long rather than an Integer, so it can exceed 2147483647; the class attaches no unit to
     * it.
     */
    private Long eventsExpiration;
    private List<String> eventsListeners;
    private List<String> enabledEventTypes;
    /**
     * The admin switches stay boxed, so null, false and true are three separate states, unlike
     * eventsEnabled.
     */
    private Boolean adminEventsEnabled;
    private Boolean adminEventsDetailsEnabled;

    public boolean isEventsEnabled() {
        return eventsEnabled;
    }

    public void setEventsEnabled(boolean eventsEnabled) {
        this.eventsEnabled = eventsEnabled;
    }

    public Long getEventsExpiration() {
        return eventsExpiration;
    }

    public void setEventsExpiration(Long eventsExpiration) {
        this.eventsExpiration = eventsExpiration;
    }

    public List<String> getEventsListeners() {
        return eventsListeners;
    }

    public void setEventsListeners(List<String> eventsListeners) {
        this.eventsListeners = eventsListeners;
    }

    public List<String> getEnabledEventTypes() {
        return enabledEventTypes;
    }

    public void setEnabledEventTypes(List<String> enabledEventTypes) {
        this.enabledEventTypes = enabledEventTypes;
    }

    public Boolean isAdminEventsEnabled() {
        return adminEventsEnabled;
    }

    public void setAdminEventsEnabled(Boolean adminEventsEnabled) {
        this.adminEventsEnabled = adminEventsEnabled;
    }

    public Boolean isAdminEventsDetailsEnabled() {
        return adminEventsDetailsEnabled;
    }

    public void setAdminEventsDetailsEnabled(Boolean adminEventsDetailsEnabled) {
        this.adminEventsDetailsEnabled = adminEventsDetailsEnabled;
    }
}
