package org.keycloak.timer;

import org.keycloak.provider.Provider;

/**
 * Runs periodic background tasks; a task name identifies one scheduled task, scheduling the name again replaces it.
 */
public interface TimerProvider extends Provider {

    void schedule(Runnable runnable, long intervalMillis, String taskName);

    /**
     * Runs the task every interval in a new session whose transaction commits afterwards.
     */
    void scheduleTask(ScheduledTask scheduledTask, long intervalMillis, String taskName);

    void cancelTask(String taskName);
}
