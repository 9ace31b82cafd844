/*
 * Creates JPA-backed event store providers, one per session, and at startup schedules a recurring
 * timer task that clears expired events. init turns the configured interval from seconds into
 * milliseconds. postInit, which runs after init, uses that value to schedule the task inside a
 * transaction, and schedules nothing when the interval is zero or negative.
 */
package org.keycloak.events.jpa;

import org.keycloak.Config;
import org.keycloak.events.EventStoreProvider;
import org.keycloak.events.EventStoreProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.timer.TimerProvider;

/**
 * The JPA event store; removes expired events every {@code clear-expired-interval} seconds (900 by default).
 */
public class JpaEventStoreProviderFactory implements EventStoreProviderFactory {

    /**
     * Name the recurring task is registered under with the timer provider.
     */
    public static final String CLEAR_EXPIRED_EVENTS_TASK = "ClearExpiredEvents";

    private long clearExpiredInterval;

    @Override
    public JpaEventStoreProvider create(KeycloakSession session) {
        return new JpaEventStoreProvider(session);
    }

    @Override
    public void init(Config.Scope config) {
        // The default of 900 seconds becomes 900000 milliseconds; a configured 0 gives 0, which
        // postInit treats as disabled.
        clearExpiredInterval = config.getLong("clear-expired-interval", 900L) * 1000;
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
        if (clearExpiredInterval <= 0) {
            return;
        }
        KeycloakModelUtils.runJobInTransaction(factory, session -> {
            TimerProvider timer = session.getProvider(TimerProvider.class);
            // With no timer provider in the session, no task is scheduled and this factory never
            // clears expired events.
            if (timer != null) {
                // The task looks up the event store from the session it is run with (s), not from
                // the session of this startup job.
                timer.scheduleTask(s -> s.getProvider(EventStoreProvider.class).clearExpiredEvents(), clearExpiredInterval,
                        CLEAR_EXPIRED_EVENTS_TASK);
            }
        });
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return "jpa";
    }
}
