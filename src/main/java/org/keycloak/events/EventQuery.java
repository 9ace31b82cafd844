package org.keycloak.events;

import java.util.Date;
import java.util.stream.Stream;

/**
 * A search of the stored user events; every criterion narrows it. Newest events come first unless
 * {@link #orderByAscTime()} is called.
 */
public interface EventQuery {

    EventQuery type(EventType... types);

    EventQuery realm(String realmId);

    EventQuery client(String clientId);

    EventQuery user(String userId);

    /**
     * Events at or after the time, in milliseconds since the epoch.
     */
    EventQuery fromDate(long fromDate);

    /**
     * Events at or before the time, in milliseconds since the epoch.
     */
    EventQuery toDate(long toDate);

    default EventQuery fromDate(Date fromDate) {
        return fromDate(fromDate.getTime());
    }

    default EventQuery toDate(Date toDate) {
        return toDate(toDate.getTime());
    }

    EventQuery ipAddress(String ipAddress);

    EventQuery firstResult(int firstResult);

    EventQuery maxResults(int maxResults);

    EventQuery orderByDescTime();

    EventQuery orderByAscTime();

    Stream<Event> getResultStream();
}
