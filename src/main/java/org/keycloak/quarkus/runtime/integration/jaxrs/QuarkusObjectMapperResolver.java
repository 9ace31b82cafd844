package org.keycloak.quarkus.runtime.integration.jaxrs;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Produces;
import jakarta.ws.rs.ext.ContextResolver;
import jakarta.ws.rs.ext.Provider;

import org.keycloak.services.util.ObjectMapperResolver;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Gives Quarkus' JSON readers and writers, and the beans that inject an ObjectMapper, the mapping of the REST API.
 */
@Provider
@ApplicationScoped
public class QuarkusObjectMapperResolver implements ContextResolver<ObjectMapper> {

    private final ObjectMapper objectMapper = ObjectMapperResolver.createObjectMapper();

    @Produces
    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    @Override
    public ObjectMapper getContext(Class<?> type) {
        return objectMapper;
    }
}
