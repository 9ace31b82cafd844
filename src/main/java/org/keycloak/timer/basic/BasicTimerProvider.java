/*
 * Schedules named periodic tasks on the Timer owned by the factory. Every task is recorded in the
 * factory's name map, so a later schedule or cancel through any provider finds it and cancels it.
 * scheduleTask wraps a ScheduledTask so that each run gets a fresh session and transaction.
 * Failures are then logged by the wrapper that schedule adds.
 */
package org.keycloak.timer.basic;

import java.util.Timer;
import java.util.TimerTask;

import org.jboss.logging.Logger;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.timer.ScheduledTask;
import org.keycloak.timer.TimerProvider;

public class BasicTimerProvider implements TimerProvider {

    private static final Logger logger = Logger.getLogger(BasicTimerProvider.class);

    private final KeycloakSession session;
    private final Timer timer;
    private final BasicTimerProviderFactory factory;

    public BasicTimerProvider(KeycloakSession session, Timer timer, BasicTimerProviderFactory factory) {
        this.session = session;
        this.timer = timer;
        this.factory = factory;
    }

    @Override
    public void schedule(Runnable runnable, long intervalMillis, String taskName) {
        // Runtime exceptions are logged and swallowed, because one escaping a TimerTask would end
        // the Timer thread and stop every other task.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    logger.errorf(e, "Failed to run scheduled task %s", taskName);
                }
            }
        };
        // The task is registered before it is scheduled. Any task already under the same name is
        // replaced and cancelled, so the old copy stops running.
        TimerTask existing = factory.putTask(taskName, task);
        if (existing != null) {
            logger.debugf("Existing timer task '%s' found. Cancelling it", taskName);
            existing.cancel();
        }
        logger.debugf("Starting task '%s' with interval '%d'", taskName, intervalMillis);
        // The first run comes after one interval and then repeats at that fixed delay. A zero or
        // negative interval makes Timer.schedule throw IllegalArgumentException.
        timer.schedule(task, intervalMillis, intervalMillis);
    }

    @Override
    public void scheduleTask(ScheduledTask scheduledTask, long intervalMillis, String taskName) {
        // Only the session factory is kept, so each run creates its own session instead of using
        // this provider's session.
        KeycloakSessionFactory sessionFactory = session.getKeycloakSessionFactory();
        schedule(() -> {
            KeycloakSession taskSession = sessionFactory.create();
            try {
                taskSession.getTransactionManager().begin();
                scheduledTask.run(taskSession);
                // Only a transaction marked rollback-only is rolled back here; this block issues
                // no commit.
                if (taskSession.getTransactionManager().getRollbackOnly()) {
                    taskSession.getTransactionManager().rollback();
                }
            } catch (RuntimeException e) {
                // On failure an active transaction is rolled back and the exception rethrown,
                // which the wrapper from schedule then logs.
                if (taskSession.getTransactionManager().isActive()) {
                    taskSession.getTransactionManager().rollback();
                }
                throw e;
            } finally {
                // The session is closed after every run, successful or not.
                taskSession.close();
            }
        }, intervalMillis, taskName);
    }

    @Override
    public void cancelTask(String taskName) {
        // The task is removed from the map first, so cancelling an unknown name does nothing.
        TimerTask existing = factory.removeTask(taskName);
        if (existing != null) {
            logger.debugf("Cancelling task '%s'", taskName);
            existing.cancel();
        }
    }

    @Override
    public void close() {
    }
}
