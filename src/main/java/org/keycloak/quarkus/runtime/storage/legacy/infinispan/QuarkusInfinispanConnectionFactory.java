/*
 * Reuses the default Infinispan connection provider factory unchanged and only registers it under
 * the id quarkus.
 */
package org.keycloak.quarkus.runtime.storage.legacy.infinispan;

import org.keycloak.connections.infinispan.DefaultInfinispanConnectionProviderFactory;

public class QuarkusInfinispanConnectionFactory extends DefaultInfinispanConnectionProviderFactory {

    @Override
    public String getId() {
        return "quarkus";
    }
}
