/*
 * Starts and stops the server with the Quarkus lifecycle. At startup it initializes the singleton
 * session factory and then passes it to the inherited startup. At shutdown it calls the inherited
 * shutdown.
 */
package org.keycloak.quarkus.runtime.integration.jaxrs;

import jakarta.enterprise.event.Observes;
import jakarta.inject.Singleton;
import jakarta.ws.rs.ApplicationPath;

import org.keycloak.quarkus.runtime.integration.QuarkusKeycloakSessionFactory;
import org.keycloak.services.resources.KeycloakApplication;

import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

/**
 * The application path is the root, so resource classes such as the realm resources are served
 * with no extra prefix.
 */
@ApplicationPath("/")
@Singleton
public class QuarkusKeycloakApplication extends KeycloakApplication {

    void onStartupEvent(@Observes StartupEvent event) {
        QuarkusKeycloakSessionFactory factory = QuarkusKeycloakSessionFactory.getInstance();
        // The factory is initialized before startup receives it, so startup works against a ready
        // factory.
        factory.init();
        startup(factory);
    }

    void onShutdownEvent(@Observes ShutdownEvent event) {
        shutdown();
    }
}
