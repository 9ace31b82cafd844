package org.keycloak.quarkus.runtime.integration.cdi;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.Disposes;
import jakarta.enterprise.inject.Produces;

import org.keycloak.models.KeycloakSession;
import org.keycloak.quarkus.runtime.transaction.TransactionalSessionHandler;

import io.quarkus.arc.Arc;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.vertx.ext.web.RoutingContext;

/**
 * Produces the session of the current request: the one the request filter opened, its transaction begun on the thread
 * that first asks for it.
 */
@ApplicationScoped
public class KeycloakBeanProducer extends TransactionalSessionHandler {

    @Produces
    @RequestScoped
    public KeycloakSession getKeycloakSession() {
        RoutingContext context = Arc.container().instance(CurrentVertxRequest.class).get().getCurrent();
        KeycloakSession session = context == null ? null : context.get(KeycloakSession.class.getName());
        if (session == null) {
            return create();
        }
        beginTransaction(session);
        return session;
    }

    public void dispose(@Disposes KeycloakSession session) {
        close(session);
    }
}
