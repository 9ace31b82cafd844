/*
 * Lets the REST runtime call preflight on an AdminCorsPreflightService instance and return its
 * result unchanged. The parameterValues array is not read.
 */
package org.keycloak.services.resources.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AdminCorsPreflightService$quarkusrestinvoker$preflight_71fd327789ef988864853c604d15b1146539f226 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameterValues) {
        AdminCorsPreflightService bean = (AdminCorsPreflightService) instance;
        return bean.preflight();
    }
}
