package org.keycloak.services.resources;

import jakarta.ws.rs.core.Application;

import org.jboss.logging.Logger;
import org.keycloak.models.KeycloakSessionFactory;

/**
 * The REST application of the server; starts and stops the session factory with the server.
 */
public abstract class KeycloakApplication extends Application {

    private static final Logger logger = Logger.getLogger(KeycloakApplication.class);

    private static KeycloakSessionFactory sessionFactory;

    public static KeycloakSessionFactory getSessionFactory() {
        return sessionFactory;
    }

    protected void startup(KeycloakSessionFactory factory) {
        sessionFactory = factory;
        logger.debug("Session factory started");
    }

    protected void shutdown() {
        if (sessionFactory != null) {
            sessionFactory.close();
            sessionFactory = null;
        }
    }
}
