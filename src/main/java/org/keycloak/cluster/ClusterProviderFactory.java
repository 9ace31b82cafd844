/*
 * Factory type for ClusterProvider instances, adding nothing to ProviderFactory.
 */
package org.keycloak.cluster;

import org.keycloak.provider.ProviderFactory;

public interface ClusterProviderFactory extends ProviderFactory<ClusterProvider> {
}
