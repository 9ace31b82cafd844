/*
 * Callback for cluster events, registered under a task key through
 * ClusterProvider.registerListener.
 */
package org.keycloak.cluster;

public interface ClusterListener {

    void eventReceived(ClusterEvent event);
}
