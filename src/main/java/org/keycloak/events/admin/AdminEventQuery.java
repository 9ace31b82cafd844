package org.keycloak.events.admin;

import java.util.Date;
import java.util.stream.Stream;

/**
 * A search of the stored admin events; every criterion narrows it. Newest events come first unless
 * {@link #orderByAscTime()} is called.
 */
public interface AdminEventQuery {

    AdminEventQuery realm(String realmId);

    AdminEventQuery authRealm(String realmId);

    AdminEventQuery authClient(String clientId);

    AdminEventQuery authUser(String userId);

    AdminEventQuery authIpAddress(String ipAddress);

    AdminEventQuery operation(OperationType... operations);

    AdminEventQuery resourceType(ResourceType... resourceTypes);

    /**
     * Events on the resource path; {@code *} in the path matches any characters.
     */
    AdminEventQuery resourcePath(String resourcePath);

    /**
     * Events at or after the time, in milliseconds since the epoch.
     */
    AdminEventQuery fromTime(long fromTime);

    /**
     * Events at or before the time, in milliseconds since the epoch.
     */
    AdminEventQuery toTime(long toTime);

    default AdminEventQuery fromTime(Date fromTime) {
        return fromTime(fromTime.getTime());
    }

    default AdminEventQuery toTime(Date toTime) {
        return toTime(toTime.getTime());
    }

    AdminEventQuery firstResult(int firstResult);

    AdminEventQuery maxResults(int maxResults);

    AdminEventQuery orderByDescTime();

    AdminEventQuery orderByAscTime();

    Stream<AdminEvent> getResultStream();
}
