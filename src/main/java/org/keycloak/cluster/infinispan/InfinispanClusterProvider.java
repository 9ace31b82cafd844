/*
 * Runs a task at most once at a time per key on this node, using a map of lock expiry times that
 * every provider from one factory shares. Listener registration and event sending go straight to
 * that factory. executeIfNotExecuted claims the key atomically, runs the task, then releases only
 * its own claim. The startup time is the value the factory stamped at init.
 */
package org.keycloak.cluster.infinispan;

import java.util.Map;
import java.util.concurrent.Callable;

import org.keycloak.cluster.ClusterEvent;
import org.keycloak.cluster.ClusterListener;
import org.keycloak.cluster.ClusterProvider;
import org.keycloak.cluster.ExecutionResult;

public class InfinispanClusterProvider implements ClusterProvider {

    private final int clusterStartupTime;
    private final Map<String, Long> taskLocks;
    private final InfinispanClusterProviderFactory factory;

    public InfinispanClusterProvider(int clusterStartupTime, Map<String, Long> taskLocks, InfinispanClusterProviderFactory factory) {
        this.clusterStartupTime = clusterStartupTime;
        this.taskLocks = taskLocks;
        this.factory = factory;
    }

    @Override
    public int getClusterStartupTime() {
        return clusterStartupTime;
    }

    @Override
    public <T> ExecutionResult<T> executeIfNotExecuted(String taskKey, int taskTimeoutInSeconds, Callable<T> task) {
        // Worked case: a 30 s timeout at now 1,000,000 ms gives expiry 1,030,000. A call on the
        // same key at 1,020,000 gets notExecuted, while one after 1,030,000 takes the lock even if
        // the first task is still running.
        long now = System.currentTimeMillis();
        long expiry = now + taskTimeoutInSeconds * 1000L;
        // A one-element array because the compute lambda can't assign a local; it is set only when
        // this call wrote its own expiry.
        boolean[] locked = new boolean[1];
        taskLocks.compute(taskKey, (key, existing) -> {
            if (existing != null && existing > now) {
                return existing;
            }
            locked[0] = true;
            return expiry;
        });
        if (!locked[0]) {
            return ExecutionResult.notExecuted();
        }
        try {
            return ExecutionResult.executed(task.call());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Unexpected exception when executed task " + taskKey, e);
        } finally {
            // Removes the entry only if it still holds this call's expiry, so a caller that took
            // over an expired lock keeps it.
            taskLocks.remove(taskKey, expiry);
        }
    }

    @Override
    public void registerListener(String taskKey, ClusterListener task) {
        factory.registerListener(taskKey, task);
    }

    @Override
    public void notify(String taskKey, ClusterEvent event, boolean ignoreSender) {
        factory.notify(taskKey, event, ignoreSender);
    }

    @Override
    public void close() {
    }
}
