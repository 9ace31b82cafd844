package org.keycloak.quarkus.runtime.services.health;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Produces;

import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Readiness;
import org.keycloak.services.resources.KeycloakApplication;

import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.mutiny.Uni;

/**
 * The readiness check of the node: up once the session factory of the server is started.
 */
@ApplicationScoped
public class KeycloakClusterReadyHealthCheckProducer {

    @Produces
    @Readiness
    public AsyncHealthCheck createHealthCheck() {
        return () -> Uni.createFrom().item(() -> HealthCheckResponse.named("Keycloak cluster health check")
                .status(KeycloakApplication.getSessionFactory() != null).build());
    }
}
