package org.keycloak.cluster;

/**
 * An event sent to the nodes of the cluster.
 */
public interface ClusterEvent {
}
