/*
 * Owns the single Timer and the name-to-task map behind every BasicTimerProvider it creates. init
 * must run before create, because providers get the timer reference it has at that moment. close
 * cancels the timer, which stops all tasks, and then empties the map.
 */
package org.keycloak.timer.basic;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.timer.TimerProvider;
import org.keycloak.timer.TimerProviderFactory;

/**
 * One java.util.Timer thread for the server, shared by all sessions.
 */
public class BasicTimerProviderFactory implements TimerProviderFactory {

    private final Map<String, TimerTask> scheduledTasks = new ConcurrentHashMap<>();
    /**
     * Stays null until init assigns it.
     */
    private Timer timer;

    @Override
    public TimerProvider create(KeycloakSession session) {
        return new BasicTimerProvider(session, timer, this);
    }

    TimerTask putTask(String taskName, TimerTask task) {
        return scheduledTasks.put(taskName, task);
    }

    TimerTask removeTask(String taskName) {
        return scheduledTasks.remove(taskName);
    }

    @Override
    public void init(Config.Scope config) {
        // A daemon thread, so the timer never keeps the JVM alive on its own.
        timer = new Timer("kc-timer", true);
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
        // A cancelled Timer accepts no further schedules.
        timer.cancel();
        scheduledTasks.clear();
    }

    @Override
    public String getId() {
        return "basic";
    }
}
