package org.keycloak.cluster;

import java.util.concurrent.Callable;

import org.keycloak.provider.Provider;

/**
 * Coordinates the nodes of the cluster: tasks that must run on one node only, and events sent to the other nodes.
 */
public interface ClusterProvider extends Provider {

    /**
     * Time (seconds since epoch) when the cluster was started.
     */
    int getClusterStartupTime();

    /**
     * Runs the task unless another run of the same task key is in progress or finished less than the timeout ago.
     */
    <T> ExecutionResult<T> executeIfNotExecuted(String taskKey, int taskTimeoutInSeconds, Callable<T> task);

    void registerListener(String taskKey, ClusterListener task);

    void notify(String taskKey, ClusterEvent event, boolean ignoreSender);
}
