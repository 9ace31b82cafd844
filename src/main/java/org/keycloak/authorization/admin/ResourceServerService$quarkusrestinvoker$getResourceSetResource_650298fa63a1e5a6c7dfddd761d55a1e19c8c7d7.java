/*
 * Lets the REST layer call ResourceServerService.getResourceSetResource: invoke casts the
 * instance, ignores parameters and returns the method's result unchanged.
 */
package org.keycloak.authorization.admin;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ResourceServerService$quarkusrestinvoker$getResourceSetResource_650298fa63a1e5a6c7dfddd761d55a1e19c8c7d7 implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((ResourceServerService)instance).getResourceSetResource();
    }
}
