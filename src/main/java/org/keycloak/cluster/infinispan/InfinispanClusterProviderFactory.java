/*
 * Creates cluster providers that all share one in-memory lock map and call back into this factory
 * for listeners and events, so locking and notification stay inside one process. init stamps the
 * startup time in seconds, which every later provider copies; providers made before init get 0.
 * close empties both maps, which also frees the locks seen by providers already created.
 */
package org.keycloak.cluster.infinispan;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jboss.logging.Logger;
import org.keycloak.Config;
import org.keycloak.cluster.ClusterEvent;
import org.keycloak.cluster.ClusterListener;
import org.keycloak.cluster.ClusterProvider;
import org.keycloak.cluster.ClusterProviderFactory;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

/**
 * The cluster of a single node (local caches): task locks and listeners are kept in memory.
 */
public class InfinispanClusterProviderFactory implements ClusterProviderFactory {

    private static final Logger logger = Logger.getLogger(InfinispanClusterProviderFactory.class);

    private final Map<String, Long> taskLocks = new ConcurrentHashMap<>();
    private final Map<String, List<ClusterListener>> listeners = new ConcurrentHashMap<>();
    private int clusterStartupTime;

    @Override
    public ClusterProvider create(KeycloakSession session) {
        return new InfinispanClusterProvider(clusterStartupTime, taskLocks, this);
    }

    void registerListener(String taskKey, ClusterListener listener) {
        // Listeners per key go into copy-on-write lists, so notify iterates a snapshot and a
        // registration during delivery doesn't disturb it. The same listener added twice is called
        // twice.
        listeners.computeIfAbsent(taskKey, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    // The sender is the only node: with ignoreSender nobody receives the event.
    void notify(String taskKey, ClusterEvent event, boolean ignoreSender) {
        if (ignoreSender) {
            return;
        }
        for (ClusterListener listener : listeners.getOrDefault(taskKey, List.of())) {
            try {
                listener.eventReceived(event);
            } catch (RuntimeException e) {
                // A failing listener is logged and skipped, so the rest still receive the event.
                logger.warnf(e, "Listener of %s failed", taskKey);
            }
        }
    }

    @Override
    public void init(Config.Scope config) {
        clusterStartupTime = (int) (System.currentTimeMillis() / 1000);
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
        listeners.clear();
        taskLocks.clear();
    }

    @Override
    public String getId() {
        return "infinispan";
    }
}
