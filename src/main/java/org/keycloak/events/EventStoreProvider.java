package org.keycloak.events;

import org.keycloak.events.admin.AdminEventQuery;
import org.keycloak.models.RealmModel;

/**
 * Keeps the user and admin events it receives as a listener, for the admin API to search and clear.
 */
public interface EventStoreProvider extends EventListenerProvider {

    EventQuery createQuery();

    AdminEventQuery createAdminQuery();

    void clear();

    void clear(RealmModel realm);

    /**
     * Removes the realm's events older than the time, in milliseconds since the epoch.
     */
    void clear(RealmModel realm, long olderThan);

    /**
     * Removes, in each realm with an events expiration, the events older than the expiration.
     */
    void clearExpiredEvents();

    void clearAdmin();

    void clearAdmin(RealmModel realm);

    /**
     * Removes the realm's admin events older than the time, in milliseconds since the epoch.
     */
    void clearAdmin(RealmModel realm, long olderThan);
}
