/*
 * Supplies the JAX-RS runtime with one shared Jackson mapper for every type it asks about. The
 * mapper leaves out null-valued properties and, through the Jdk8 module, handles Optional and
 * other JDK 8 types.
 */
package org.keycloak.services.util;

import jakarta.inject.Singleton;
import jakarta.ws.rs.ext.ContextResolver;
import jakarta.ws.rs.ext.Provider;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jdk8.Jdk8Module;

/**
 * The JSON mapping of the REST API: properties with a null value are left out.
 */
@Provider
@Singleton
public class ObjectMapperResolver implements ContextResolver<ObjectMapper> {

    /**
     * Built once per resolver instance and returned for every requested type.
     */
    private final ObjectMapper mapper = createObjectMapper();

    public static ObjectMapper createObjectMapper() {
        return new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL).registerModule(new Jdk8Module());
    }

    @Override
    public ObjectMapper getContext(Class<?> type) {
        return mapper;
    }
}
