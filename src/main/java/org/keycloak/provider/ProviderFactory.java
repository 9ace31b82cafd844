/*
 * Declares the lifecycle of an SPI implementation's factory: init with its config scope, postInit
 * with the session factory once all are initialised, create per session, then close. The defaults
 * give order zero, no config metadata and no dependencies.
 */
package org.keycloak.provider;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

/**
 * Creates the providers of one SPI implementation. One instance per server, initialised once at start.
 */
public interface ProviderFactory<T extends Provider> {

    T create(KeycloakSession session);

    void init(Config.Scope config);

    void postInit(KeycloakSessionFactory factory);

    void close();

    String getId();

    /**
     * A positive order lets the session factory pick this factory as the default when nothing else
     * decides, and among ready factories it is post-initialised earlier.
     */
    default int order() {
        return 0;
    }

    default List<ProviderConfigProperty> getConfigMetadata() {
        return Collections.emptyList();
    }

    default Set<Class<? extends ProviderFactory>> dependsOn() {
        return Collections.emptySet();
    }
}
